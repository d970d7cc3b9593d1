package graphics;

import androidx.core.graphics.ColorUtils;

/** Colour space conversion (androidx ColorUtils). */
public final class ColorConversions {
    /** A scratch array per thread for conversions. */
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    private ColorConversions() {
    }

    /** Hue, saturation and lightness of an RGB colour into hsl. */
    public static void rgbToHsl(int red, int green, int blue, float[] hsl) {
        ColorUtils.RGBToHSL(red, green, blue, hsl);
    }
}
