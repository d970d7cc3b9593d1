/*
 * Draws the app background for an image style by loading the file through Glide at the view's
 * exact size. createDrawable separately turns any style into a Drawable. loadKey identifies the
 * load in flight, target is its Glide target, and bitmap with bitmapKey hold the last image passed
 * to setBitmap. onDraw starts a load whenever the size or file differs from loadKey. It paints the
 * bitmap only when bitmapKey matches the current size and file. Size changes and detaching reset
 * all of this through clearBackground.
 */
package com.pelnotra.arcmusic.ui.background;

import app.core.AppContext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.background.BitmapBlur;
import app.background.AppBackgroundSettings;
import app.background.ImageWithFallback;
import app.background.SolidColor;
import app.background.TopGradientBackground;
import app.background.BackgroundStyle;
import app.background.BackgroundDependencyFactory;
import app.background.ImageKey;
import app.background.AppBackgroundImageTarget;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundView extends View {
    public static final int DEFAULT_FLAGS = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Object glideLazy;

    public Bitmap bitmap;
    public ImageKey bitmapKey;
    public ImageKey loadKey;
    public AppBackgroundImageTarget target;

    public BackgroundStyle backgroundStyle;

    public AppBackgroundView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AppBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of i replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example, the
     * one-argument constructor passes 6 (2|4), so both defaults apply, while the two-argument one
     * passes 4 and keeps attrs.
     */
    public AppBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public AppBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The RequestManager is built on first use; LazyThreadSafetyMode.NONE does no locking, so
        // getGlide must stay on one thread.
        this.glideLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BackgroundDependencyFactory(context, 0));
        this.backgroundStyle = BitmapBlur.resolveBackgroundStyle(context, AppBackgroundSettings.DEFAULT);
    }

    /**
     * An image style is drawn as its fallback style, recursing until a color or gradient is
     * reached; any other type is an internal error.
     */
    public static Drawable createDrawable(BackgroundStyle backgroundStyle) {
        if (backgroundStyle instanceof SolidColor) {
            return new ColorDrawable(((SolidColor) backgroundStyle).color);
        }
        if (backgroundStyle instanceof TopGradientBackground) {
            TopGradientBackground g = (TopGradientBackground) backgroundStyle;
            ColorDrawable base = new ColorDrawable(g.baseColor);
            // The gradient runs from top-right to bottom-left over the opaque base color;
            // dithering softens banding.
            GradientDrawable overlay = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{g.startColor, g.endColor});
            overlay.setDither(true);
            return new LayerDrawable(new Drawable[]{base, overlay});
        }
        if (backgroundStyle instanceof ImageWithFallback) {
            return createDrawable(((ImageWithFallback) backgroundStyle).fallback);
        }
        AppContext.throwInternalError();
        return null;
    }

    private final RequestManager getGlide() {
        return (RequestManager) ((Lazy) this.glideLazy).getValue();
    }

    /**
     * Cancels the pending load and forgets loadKey, so the next onDraw starts a fresh one. It then
     * frees the bitmap and redraws.
     */
    public final void clearBackground() {
        AppBackgroundImageTarget target2 = this.target;
        if (target2 != null) {
            getGlide().clear(target2);
        }
        this.target = null;
        this.loadKey = null;
        setBitmap(null, null);
    }

    /**
     * The previous bitmap is recycled before being replaced, so a bitmap handed to this view
     * belongs to it and must not be used once another one replaces it.
     */
    public final void setBitmap(Bitmap bitmap2, ImageKey bitmapKey2) {
        Bitmap bitmap3 = this.bitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        this.bitmap = bitmap2;
        this.bitmapKey = bitmapKey2;
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        clearBackground();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BackgroundStyle backgroundStyle = this.backgroundStyle;
        if (backgroundStyle instanceof ImageWithFallback) {
            String filePath = ((ImageWithFallback) backgroundStyle).filePath;
            // A view with no size yet neither loads nor draws; onSizeChanged clears and
            // invalidates, which brings another pass once a size exists.
            if (getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            ImageKey imageKey = new ImageKey(getWidth(), getHeight(), filePath);
            // A new load starts only when the size or the file changed.
            if (!Intrinsics.areEqual(this.loadKey, imageKey)) {
                AppBackgroundImageTarget target2 = this.target;
                if (target2 != null) {
                    // Clearing the old target cancels its request, so a late result for the
                    // previous key cannot arrive after the new load starts.
                    getGlide().clear(target2);
                }
                this.loadKey = imageKey;
                AppBackgroundImageTarget target3 = new AppBackgroundImageTarget(this, imageKey);
                this.target = target3;
                // centerCrop with override decodes the file cropped to exactly the view's size, so
                // a 1080x1920 view gets a 1080x1920 bitmap drawn at 0,0 unscaled.
                RequestBuilder<Bitmap> request = getGlide().asBitmap().load(new File(filePath)).centerCrop().override(getWidth(), getHeight());
                request.into(target3);
            }
            Bitmap bitmap2 = this.bitmap;
            // Until the delivered bitmap's key equals the current size and file, nothing is drawn,
            // so an image for an older size or file stays hidden.
            if (bitmap2 == null || this.bitmapKey == null || !this.bitmapKey.equals(imageKey)) {
                return;
            }
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, this.paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only an actual change of size resets the image; clearBackground invalidates, and the
        // next onDraw loads at the new size.
        if (w == oldw && h == oldh) {
            return;
        }
        clearBackground();
    }
}
