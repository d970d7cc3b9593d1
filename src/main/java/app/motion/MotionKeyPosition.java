/*
 * Reads one key-position element from an XML resource into public fields, lets callers turn the
 * anchor and end-target views into rectangles, and flips start/end entries for right-to-left
 * layouts. The constructor maps each attribute index to a field. Position and curve indexes are
 * looked up in the two static tables to fill percentX/percentY and rotationX/rotationY. Those
 * tables are static and shared, so mirrorForRtl changes what every instance, and every later
 * constructor, reads from them.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.styles.StyleableAttrs;

public final class MotionKeyPosition {
  /**
   * Seven (x, y) fraction pairs indexed by positionIndex; the field defaults of 0.5, 0.5 equal
   * entry 4.
   */
  public static final float[][] POSITION_PAIRS = {
    { 0.5f, 0.0f }, { 0.0f, 0.5f }, { 1.0f, 0.5f }, { 0.5f, 1.0f }, { 0.5f, 0.5f }, { 0.0f, 0.5f }, { 1.0f, 0.5f }
  };
  /**
   * Six (x, y) direction pairs indexed by curveType; the defaults rotationX 0, rotationY 1 equal
   * entry 1.
   */
  public static final float[][] ROTATION_PAIRS = {
    { 0.0f, -1.0f }, { 0.0f, 1.0f }, { -1.0f, 0.0f }, { 1.0f, 0.0f }, { -1.0f, 0.0f }, { 1.0f, 0.0f }
  };

  public int positionIndex = 0;
  public int curveType = 0;
  public int transitionEasing = 0;
  public int targetId = -1;
  public int endTargetId = -1;
  public int anchorId = -1;
  public float percentY = 0.5f;
  public float percentX = 0.5f;
  public int relativeId = -1;
  public boolean isCustomCurve = false;
  public float rotationX = 0.0f;
  public float rotationY = 1.0f;
  public boolean isAnimated = false;
  public final float[] positionBuffer = new float[2];
  public final int[] locationBuffer = new int[2];
  public float pathScale = 4.0f;
  public float pathDamping = 1.2f;
  public boolean keepsPathVisible = true;
  public float percentWidth = 1.0f;
  public final MotionLayout motionLayout;
  public int transitionType = 0;
  public float offsetX;
  public float offsetY;
  public float offsetRadiusX = 10.0f;
  public float offsetRadiusY = 10.0f;
  public float scale = 1.0f;
  public float startPercent = Float.NaN;
  public float endPercent = Float.NaN;
  public int fadeDirection = 0;
  public int fadeMode = 0;

  public MotionKeyPosition(Context context, MotionLayout motionLayout, XmlResourceParser parser) {
    this.motionLayout = motionLayout;
    // Attribute values are keyed by their position in StyleableAttrs.MOTION_KEY_POSITION, which
    // the numeric cases below compare against; the array is recycled on the loop's only exit.
    TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.MOTION_KEY_POSITION);
    int indexCount = array.getIndexCount();
    int i = 0;

    while (true) {
      if (i >= indexCount) {
        array.recycle();
        return;
      }

      // getIndex walks only the attributes present in the XML, so any field without an attribute
      // keeps its initializer.
      int j = array.getIndex(i);
      if (j == 16) {
        this.targetId = array.getResourceId(j, this.targetId);
      } else if (j == 17) {
        // positionIndex must lie in 0..6 or the lookup throws ArrayIndexOutOfBoundsException; for
        // example, 2 selects {1.0, 0.5}, giving percentX 1.0 and percentY 0.5.
        this.positionIndex = array.getInt(j, this.positionIndex);
        float[] fArr = POSITION_PAIRS[this.positionIndex];
        this.percentX = fArr[0];
        this.percentY = fArr[1];
      } else if (j == 1) {
        int k = array.getInt(j, this.curveType);
        this.curveType = k;
        // Values 0..5 pick a table row, so 3 gives rotation (1, 0); 6 and above mark a custom
        // curve with NaN rotations, which toString reports as "rotation".
        if (k < 6) {
          float[] fArr2 = ROTATION_PAIRS[k];
          this.rotationX = fArr2[0];
          this.rotationY = fArr2[1];
        } else {
          this.isCustomCurve = true;
          this.rotationY = Float.NaN;
          this.rotationX = Float.NaN;
        }
      } else if (j == 6) {
        this.pathScale = array.getFloat(j, this.pathScale);
      } else if (j == 5) {
        this.pathDamping = array.getFloat(j, this.pathDamping);
      } else if (j == 7) {
        this.keepsPathVisible = array.getBoolean(j, this.keepsPathVisible);
      } else if (j == 2) {
        this.percentWidth = array.getFloat(j, this.percentWidth);
      } else if (j == 3) {
        this.offsetRadiusX = array.getFloat(j, this.offsetRadiusX);
      } else if (j == 18) {
        this.endTargetId = array.getResourceId(j, this.endTargetId);
      } else if (j == 9) {
        this.transitionEasing = array.getInt(j, this.transitionEasing);
      } else if (j == 8) {
        this.transitionType = array.getInteger(j, 0);
      } else if (j == 4) {
        // Unlike the other id fields, a missing resource here falls back to 0 rather than to the
        // -1 initializer.
        this.anchorId = array.getResourceId(j, 0);
      } else if (j == 10) {
        this.relativeId = array.getResourceId(j, this.relativeId);
      } else if (j == 12) {
        this.offsetRadiusY = array.getFloat(j, this.offsetRadiusY);
      } else if (j == 13) {
        this.scale = array.getFloat(j, this.scale);
      } else if (j == 14) {
        this.startPercent = array.getFloat(j, this.startPercent);
      } else if (j == 15) {
        this.endPercent = array.getFloat(j, this.endPercent);
      } else if (j == 11) {
        this.fadeDirection = array.getInt(j, this.fadeDirection);
      } else if (j == 0) {
        this.fadeMode = array.getInt(j, this.fadeMode);
      }

      i++;
    }
  }

  /**
   * Fills the caller's rect with the anchor view's bounds relative to its parent and returns it;
   * returns null and leaves the rect untouched when anchorId is -1 or viewGroup has no such view.
   */
  public final RectF getAnchorRect(ViewGroup viewGroup, RectF rectF) {
    View view;
    int i = this.anchorId;
    if (i != -1 && (view = viewGroup.findViewById(i)) != null) {
      rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      return rectF;
    }
    return null;
  }

  public final RectF getEndTargetRect(ViewGroup viewGroup, RectF rectF) {
    View view;
    int i = this.endTargetId;
    if (i != -1 && (view = viewGroup.findViewById(i)) != null) {
      rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      return rectF;
    }
    return null;
  }

  // Points the start/end entries of the shared tables at the left or right pairs, then reapplies them.
  public final void mirrorForRtl(boolean rtl) {
    float[][] positionPairs = POSITION_PAIRS;
    float[][] rotationPairs = ROTATION_PAIRS;

    // With rtl true, rotation rows 4 and 5 become (1, 0) and (-1, 0) and position rows 5 and 6
    // become (1.0, 0.5) and (0.0, 0.5); false restores the originals, since rows 0 to 3 are never
    // reassigned, so calls can toggle.
    if (rtl) {
      rotationPairs[4] = rotationPairs[3];
      rotationPairs[5] = rotationPairs[2];
      positionPairs[5] = positionPairs[2];
      positionPairs[6] = positionPairs[1];
    } else {
      rotationPairs[4] = rotationPairs[2];
      rotationPairs[5] = rotationPairs[3];
      positionPairs[5] = positionPairs[1];
      positionPairs[6] = positionPairs[2];
    }

    // The fields are reread because the constructor copied values from the tables before they
    // changed; a curve type of 6 or more keeps its NaN rotations.
    float[] pair = positionPairs[this.positionIndex];
    this.percentX = pair[0];
    this.percentY = pair[1];

    int type = this.curveType;
    if (type < 6) {
      float[] rotationPair = rotationPairs[type];
      this.rotationX = rotationPair[0];
      this.rotationY = rotationPair[1];
    }
  }

  @Override
  public final String toString() {
    if (Float.isNaN(this.rotationX)) {
      return "rotation";
    }
    return this.rotationX + " , " + this.rotationY;
  }
}
