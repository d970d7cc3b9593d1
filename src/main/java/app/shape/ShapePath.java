/*
 * Records a shape outline as a list of path steps plus a separate list of shadow steps, tracking
 * the current point and heading angle as steps are added. lineTo appends a line step; on the
 * shadow side it adds a corner arc turning toward the new edge's angle, followed by the line.
 * applyToPath replays only the path steps onto an Android Path. reset clears both lists and sets
 * the start point and angles.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath {

  public float endAngle;
  public float currentAngle;
  public float currentX;
  public float currentY;
  public float startY;

  public final ArrayList<PathOperation> operations = new ArrayList<>();
  public final ArrayList<Object> shadowOperations = new ArrayList<>();

  public ShapePath() {
    reset(0, 270, 0);
  }

  public void arcTo(float endAngle) {
    if (currentAngle == endAngle) {
      return;
    }
    // Turn in degrees from the current heading, kept in the range 0 to below 360. For example,
    // current 270 and end 0 give 90.
    float sweep = (endAngle - currentAngle + 360) % 360;
    // A turn wider than 180 degrees adds no arc and leaves currentAngle unchanged.
    if (sweep > 180) {
      return;
    }
    PathArcOperation operation =
        new PathArcOperation(
            currentX, currentY,
            currentX, currentY);
    operation.startAngle = currentAngle;
    operation.sweepAngle = sweep;
    shadowOperations.add(new ShadowArcOperation(operation));
    currentAngle = endAngle;
  }

  public void lineTo(float x, float y) {
    PathLineOperation operation = new PathLineOperation();
    operation.x = x;
    operation.y = y;
    operations.add(operation);

    ShadowLineOperation shadow = new ShadowLineOperation(operation, currentX, currentY);
    float shadowAngle = shadow.getAngle() + 270;
    float edgeAngle = shadow.getAngle() + 270;
    arcTo(shadowAngle);
    shadowOperations.add(shadow);
    this.currentAngle = edgeAngle;
    currentX = x;
    currentY = y;
  }

  public void applyToPath(Matrix transformMatrix, Path path) {
    for (int i = 0; i < operations.size(); i++) {
      PathOperation operation = operations.get(i);
      operation.applyToPath(transformMatrix, path);
    }
  }

  public void reset(float startY, float startAngle, float sweepAngle) {
    this.startY = startY;
    currentX = 0;
    currentY = startY;
    currentAngle = startAngle;
    endAngle = (startAngle + sweepAngle) % 360;
    operations.clear();
    shadowOperations.clear();
  }
}
