package ui.palette;

import androidx.core.graphics.ColorUtils;

/** One colour found in an image (a palette swatch): the colour and how many pixels have it. */
public final class ColorSample {
    public final int rgb;
    public final int population;
    /** Identifies the swatch among the palette's swatches: its colour. */
    public final int id;
    private float[] hsl;

    public ColorSample(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
        this.id = rgb;
    }

    /** Hue (0-360), saturation and lightness (0-1) of the colour. */
    public final float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(rgb, hsl);
        }
        return hsl;
    }

    public final float[] hsl() {
        return getHsl();
    }
}
