package ui.palette;

/**
 * What a palette looks for (a palette target): the saturation and lightness range (minimum,
 * target, maximum) and the weights of saturation, lightness and population when swatches are
 * scored. TARGET_1 to TARGET_6 are light vibrant, vibrant, dark vibrant, light muted, muted and
 * dark muted.
 */
public final class ColorSwatch {
    public final float[] saturationBounds;
    public final float[] lightnessBounds;
    public final float[] weights;

    public ColorSwatch(float[] saturationBounds, float[] lightnessBounds) {
        this.saturationBounds = saturationBounds;
        this.lightnessBounds = lightnessBounds;
        this.weights = new float[]{0.24f, 0.52f, 0.24f};
    }

    private static final float[] VIBRANT_SATURATION = {0.35f, 1.0f, 1.0f};
    private static final float[] MUTED_SATURATION = {0.0f, 0.3f, 0.4f};

    public static final ColorSwatch TARGET_1 = new ColorSwatch(VIBRANT_SATURATION.clone(), new float[]{0.55f, 0.74f, 1.0f});
    public static final ColorSwatch TARGET_2 = new ColorSwatch(VIBRANT_SATURATION.clone(), new float[]{0.3f, 0.5f, 0.7f});
    public static final ColorSwatch TARGET_3 = new ColorSwatch(VIBRANT_SATURATION.clone(), new float[]{0.0f, 0.26f, 0.45f});
    public static final ColorSwatch TARGET_4 = new ColorSwatch(MUTED_SATURATION.clone(), new float[]{0.55f, 0.74f, 1.0f});
    public static final ColorSwatch TARGET_5 = new ColorSwatch(MUTED_SATURATION.clone(), new float[]{0.3f, 0.5f, 0.7f});
    public static final ColorSwatch TARGET_6 = new ColorSwatch(MUTED_SATURATION.clone(), new float[]{0.0f, 0.26f, 0.45f});

    /** The widget's accent: the vibrant colour, else the muted one. */
    public static final ColorSwatch PREFERRED = TARGET_2;
    public static final ColorSwatch FALLBACK = TARGET_5;
    /** The player's background: the dark muted colour, else the dark vibrant one. */
    public static final ColorSwatch BACKGROUND_PRIMARY = TARGET_6;
    public static final ColorSwatch BACKGROUND_SECONDARY = TARGET_3;
}
