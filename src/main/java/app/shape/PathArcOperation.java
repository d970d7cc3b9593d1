/*
 * Path step that appends an arc inside a stored bounding box, starting at startAngle and sweeping
 * sweepAngle degrees.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathArcOperation extends PathOperation {

  public static final RectF tempRect = new RectF();

  public final float left;
  public final float top;
  public final float right;
  public final float bottom;
  public float sweepAngle;
  public float startAngle;

  public PathArcOperation(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public void applyToPath(Matrix transform, Path path) {
    // Undoes the transform, adds the arc in the shape's local coordinates, then reapplies the
    // transform, so the bounds and angles need not be pre-transformed.
    Matrix inverse = invertedMatrix;
    transform.invert(inverse);
    path.transform(inverse);
    tempRect.set(left, top, right, bottom);
    path.arcTo(tempRect, startAngle, sweepAngle, false);
    path.transform(transform);
  }
}
