/*
 * Draws one bitmap stretched to fill the view, without keeping its aspect ratio.
 * PlayerSurfaceArtworkView sets snapshotBitmap directly and recycles that bitmap itself, so onDraw
 * skips both a missing bitmap and a recycled one.
 */
package com.pelnotra.arcmusic.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class PlayerSurfaceArtworkSnapshotView extends View {
    /**
     * Reused on every draw rather than allocating new rectangles inside onDraw.
     */
    public final Rect srcRect;
    public final Rect dstRect;
    public final Paint bitmapPaint;
    public Bitmap snapshotBitmap;

    public PlayerSurfaceArtworkSnapshotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        // Bitmap filtering smooths the image when its size differs from the view's size.
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public final Bitmap getSnapshotBitmap$app() {
        return this.snapshotBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = snapshotBitmap;
        if (bitmap == null) return;

        if (bitmap.isRecycled()) return;

        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
    }

    public PlayerSurfaceArtworkSnapshotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSurfaceArtworkSnapshotView(Context context) {
        this(context, null, 0);
    }
}
