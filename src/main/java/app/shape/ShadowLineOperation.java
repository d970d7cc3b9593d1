package app.shape;

/**
 * The shadow record ShapePath keeps for a line: the line and the point it starts from.
 */
public final class ShadowLineOperation {
  public final PathLineOperation operation;
  public final float startX;
  public final float startY;

  public ShadowLineOperation(PathLineOperation operation, float startX, float startY) {
    this.operation = operation;
    this.startX = startX;
    this.startY = startY;
  }

  /** The line's direction in degrees, from its start to its end point. */
  public float getAngle() {
    return (float) Math.toDegrees(Math.atan2(operation.y - startY, operation.x - startX));
  }
}
