/*
 * Base for a replayable path step, with its own scratch inverse matrix.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathOperation {
  public final Matrix invertedMatrix = new Matrix();

  public abstract void applyToPath(Matrix transform, Path path);
}
