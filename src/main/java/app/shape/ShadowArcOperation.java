package app.shape;

/**
 * The shadow record ShapePath keeps for a corner arc: the arc it was queued for.
 */
public final class ShadowArcOperation {
  public final PathArcOperation operation;

  public ShadowArcOperation(PathArcOperation operation) {
    this.operation = operation;
  }
}
