/*
 * `Drawable.ConstantState` holding the settings that `i_2` drawables are created from: shape
 * model, colours, tint mode, stroke, elevation, scale, insets, alpha, paint style and padding. One
 * constructor starts from a shape model with defaults. The other copies every field of an existing
 * state, sharing reference fields such as the shape model and colour lists but giving padding its
 * own `Rect`. `newDrawable` wraps this state in a new `i_2` and sets its `u` and `v` flags.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.shape.i_2;
import app.shape.l_2;

public class ShapeDrawableState extends Drawable.ConstantState {
    public float elevation;
    public ColorStateList fillColor = null;
    public int insetLeft;
    public int insetTop;
    public float interpolation;
    public Paint.Style paintStyle;
    public Rect padding = null;
    public l_2 shapeModel;
    public m6.a_2 shadowHelper;
    public float scaleX;
    public float scaleY;
    public ColorStateList strokeColor = null;
    public float strokeWidth;
    public ColorStateList rippleColor = null;
    /**
     * Defaults to `SRC_IN` in both constructors; the copy constructor overwrites it.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Channel alpha in the range 0 to 255; both constructors start at 255, fully opaque.
     */
    public int alpha;

    /**
     * The defaults assigned first are all overwritten below, because every field is copied from
     * the source.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.strokeWidth = 0.0f;
        this.elevation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeDrawableState.shapeModel;
        this.shadowHelper = shapeDrawableState.shadowHelper;
        this.interpolation = shapeDrawableState.interpolation;
        this.fillColor = shapeDrawableState.fillColor;
        this.strokeColor = shapeDrawableState.strokeColor;
        this.tintMode = shapeDrawableState.tintMode;
        this.rippleColor = shapeDrawableState.rippleColor;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetTop = shapeDrawableState.insetTop;
        this.scaleY = shapeDrawableState.scaleY;
        this.strokeWidth = shapeDrawableState.strokeWidth;
        this.elevation = shapeDrawableState.elevation;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.paintStyle = shapeDrawableState.paintStyle;
        // Padding gets its own `Rect`, so later edits to one state's padding do not reach the
        // other; a null padding stays null.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // No configuration change is reported as affecting drawables built from this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The drawable is built on this same state object, so every drawable made here shares it.
        i_2 drawable = new i_2(this);
        drawable.u = true;
        drawable.v = true;
        return drawable;
    }

    /**
     * Fresh state for a shape model: scale 1, alpha 255, no stroke width or elevation, zero
     * insets, `FILL_AND_STROKE`, no shadow helper and interpolation at Java's default 0.
     */
    public ShapeDrawableState(l_2 shapeAppearanceModel) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.strokeWidth = 0.0f;
        this.elevation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeAppearanceModel;
        this.shadowHelper = null;
    }
}
