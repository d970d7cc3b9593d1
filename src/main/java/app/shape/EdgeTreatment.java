/*
 * Base for drawing one shape edge onto a canvas. tempMatrix is static and shared, while edgeMatrix
 * belongs to each instance.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import ui.shadow.ShadowPainter;

public abstract class EdgeTreatment {

  public static final Matrix tempMatrix = new Matrix();

  public final Matrix edgeMatrix = new Matrix();

  public EdgeTreatment() {
  }

  public abstract void drawEdge(Matrix xform, ShadowPainter shadowInterp, int from, Canvas canvas);
}
