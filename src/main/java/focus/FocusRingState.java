/*
 * Shared constant state for FocusRingDrawable: it stores the drawable's size, padding, stroke,
 * inset, tint and shape settings and builds new drawables on top of itself. The copy constructor
 * duplicates another state, deep-copying the bounds, state set and shape model so the copy can be
 * changed without touching the source, while the delegate state is shared by reference. Numeric
 * settings start at Integer.MIN_VALUE or NaN when no source state is given.
 */
package focus;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.flow.StateListBuilder;
import app.shape.ShapeAppearanceModel;
import app.shape.ShapeModel;
import app.shape.StateListShapeAppearanceModel;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Rect bounds;
    public Drawable.ConstantState delegateState;
    public int heightSpec = Integer.MIN_VALUE;
    public int[] stateSet;
    public int configChanges = 0;
    public boolean hasSavedState = false;
    public int minWidth = Integer.MIN_VALUE;
    public boolean hasAnimation = false;
    public int maxWidth = Integer.MIN_VALUE;
    public int minHeight = Integer.MIN_VALUE;
    public int maxHeight = Integer.MIN_VALUE;
    public int padding = Integer.MIN_VALUE;
    public float alpha = Float.NaN;
    public int radiusIndex = Integer.MIN_VALUE;
    public float cornerRadius = Float.NaN;
    public int strokeWidth = Integer.MIN_VALUE;
    public float strokeAlpha = Float.NaN;
    public int insetLeft = Integer.MIN_VALUE;
    public float insetTop = Float.NaN;
    public int insetRight = Integer.MIN_VALUE;
    public float insetBottom = Float.NaN;
    public int tintColor = Integer.MIN_VALUE;
    public ShapeModel shapeModel = null;
    public int widthSpec = Integer.MIN_VALUE;

    /**
     * A null source leaves every setting at its initial value, with null bounds.
     */
    public FocusRingState(FocusRingState focusRingState) {
        this.bounds = null;
        this.stateSet = FocusRingDrawable.F;
        if (focusRingState != null) {
            this.delegateState = focusRingState.delegateState;
            this.configChanges = focusRingState.configChanges;
            this.hasSavedState = focusRingState.hasSavedState;
            this.minWidth = focusRingState.minWidth;
            this.hasAnimation = focusRingState.hasAnimation;
            this.maxWidth = focusRingState.maxWidth;
            this.minHeight = focusRingState.minHeight;
            this.maxHeight = focusRingState.maxHeight;
            this.padding = focusRingState.padding;
            this.alpha = focusRingState.alpha;
            this.radiusIndex = focusRingState.radiusIndex;
            this.cornerRadius = focusRingState.cornerRadius;
            this.strokeWidth = focusRingState.strokeWidth;
            this.strokeAlpha = focusRingState.strokeAlpha;
            this.insetLeft = focusRingState.insetLeft;
            this.insetTop = focusRingState.insetTop;
            this.insetRight = focusRingState.insetRight;
            this.insetBottom = focusRingState.insetBottom;
            this.tintColor = focusRingState.tintColor;
            this.widthSpec = focusRingState.widthSpec;
            this.heightSpec = focusRingState.heightSpec;
            ShapeModel shapeModel = focusRingState.shapeModel;
            if (shapeModel instanceof ShapeAppearanceModel) {
                // A plain shape model is rebuilt through its builder, so the copy is a separate
                // object.
                this.shapeModel = ((ShapeAppearanceModel) shapeModel).toBuilder().build();
            } else if (shapeModel instanceof StateListShapeAppearanceModel) {
                StateListShapeAppearanceModel stateListShapeAppearanceModel = (StateListShapeAppearanceModel) shapeModel;
                StateListBuilder stateListShapeBuilder = new StateListBuilder();
                stateListShapeBuilder.stateCount = stateListShapeAppearanceModel.stateCount;
                stateListShapeBuilder.defaultShape = stateListShapeAppearanceModel.defaultShape;
                // The new arrays take the source's full lengths, but only the first stateCount
                // entries are copied; for example, arrays of length 10 with stateCount 3 give
                // copies of length 10 with three entries filled. The inner int arrays are copied
                // by reference.
                stateListShapeBuilder.stateSpecs = new int[stateListShapeAppearanceModel.stateSpecs.length][];
                stateListShapeBuilder.shapes = new ShapeAppearanceModel[stateListShapeAppearanceModel.shapes.length];
                System.arraycopy(stateListShapeAppearanceModel.stateSpecs, 0, stateListShapeBuilder.stateSpecs, 0, stateListShapeBuilder.stateCount);
                System.arraycopy(stateListShapeAppearanceModel.shapes, 0, stateListShapeBuilder.shapes, 0, stateListShapeBuilder.stateCount);
                // A state list with no states becomes a null shape model rather than an empty
                // list.
                this.shapeModel = stateListShapeBuilder.stateCount != 0 ? new StateListShapeAppearanceModel(stateListShapeBuilder) : null;
            } else {
                // Any other shape model type, or null, is shared as is.
                this.shapeModel = shapeModel;
            }
            if (focusRingState.bounds != null) {
                // Bounds are copied into a new Rect so resizing one drawable does not move the
                // other.
                this.bounds = new Rect(focusRingState.bounds);
            }
            this.stateSet = Arrays.copyOf(focusRingState.stateSet, focusRingState.stateSet.length);
        }
    }

    @Override 
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.delegateState;
        // The delegate's changing configurations are combined by OR with this state's own; with no
        // delegate, only configChanges counts.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.configChanges;
    }

    @Override
    public final Drawable newDrawable() {
        // The new drawable receives this state object itself, not a copy, with no Resources.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // Same as the no-argument form, but passes the given Resources to the drawable.
        return new FocusRingDrawable(this, resources);
    }
}
