/*
 * Holds the paints and colors for drawing a shadow, deriving ambient, spot and outline colors from
 * one base color with different alphas. The static color and stop arrays are shared by every
 * instance. The color arrays start zeroed, and the stops sit at 0, 0.5 and 1, with the four-stop
 * set repeating 0.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorAlpha;

public final class ShadowPainter {
    public int ambientColor;
    public final Paint blurPaint;
    public final Paint clearPaint;
    public final Paint colorPaint;
    public int outlineColor;
    public final Path path = new Path();
    public final Paint shadowPaint;
    public static final int[] threeColors = new int[3];
    public static final float[] threeStops = {0.0f, 0.5f, 1.0f};
    public static final int[] fourColors = new int[4];
    public static final float[] fourStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public int spotColor;

    public ShadowPainter() {
        Paint paint = new Paint();
        this.clearPaint = paint;
        this.colorPaint = new Paint();
        // setColor must run after colorPaint is created, because it writes the ambient color into
        // that paint.
        setColor(-16777216);
        paint.setColor(0);
        Paint blur = new Paint(4);
        this.blurPaint = blur;
        blur.setStyle(Paint.Style.FILL);
        // The Paint copy constructor captures blurPaint's flags and FILL style as they are now;
        // later changes to blurPaint do not reach shadowPaint.
        this.shadowPaint = new Paint(blur);
    }

    public final void setColor(int color) {
        this.ambientColor = ColorAlpha.withAlpha(color, 68);
        this.spotColor = ColorAlpha.withAlpha(color, 20);
        this.outlineColor = ColorAlpha.withAlpha(color, 0);
        // Only the ambient color goes into colorPaint; the spot and outline values are just kept
        // in their fields.
        this.colorPaint.setColor(this.ambientColor);
    }
}
