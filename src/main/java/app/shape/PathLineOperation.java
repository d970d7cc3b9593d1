/*
 * Path step that adds a line to (x, y) in local coordinates, undoing the transform before the
 * lineTo call and reapplying it after.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineOperation extends PathOperation {
  public float x;
  public float y;

  @Override
  public void applyToPath(Matrix transform, Path path) {
    Matrix inverse = invertedMatrix;
    transform.invert(inverse);
    path.transform(inverse);
    path.lineTo(x, y);
    path.transform(transform);
  }
}
