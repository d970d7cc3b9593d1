/*
 * Draws a translucent dark circle centred on the left edge for rewind or on the right edge for
 * forward, marking the seek side. The control view's seek() sets the direction, and nothing is
 * drawn while it is null.
 */
package com.pelnotra.arcmusic.ui.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.main.SeekDirection;

public final class PlayerSurfaceArtworkSeekScrimView extends View {
    public final Paint scrimPaint;
    public SeekDirection direction;

    public PlayerSurfaceArtworkSeekScrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at 0x66 alpha, about 40 percent opacity.
        paint.setColor(0x66000000);
        this.scrimPaint = paint;
    }

    public final SeekDirection getDirection() {
        return this.direction;
    }

    public final void setDirection(SeekDirection direction) {
        // Redraws only when the direction actually changes.
        if (this.direction == direction) {
            return;
        }
        this.direction = direction;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SeekDirection direction = this.direction;
        if (direction == null) {
            return;
        }
        // Half circle on the left edge for rewind, on the right edge for forward.
        float radius = (float)this.getHeight() / 2.0F;
        float centerX = direction == SeekDirection.REWIND ? 0.0F : (float) this.getWidth();
        float centerY = radius;
        canvas.drawCircle(centerX, centerY, radius, this.scrimPaint);
    }

    public PlayerSurfaceArtworkSeekScrimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSurfaceArtworkSeekScrimView(Context context) {
        this(context, null, 0);
    }
}
