package ui.palette;

/**
 * The palette's default colour filter. ColorCutQuantizer applies one fixed rule whenever any
 * filter is given (too light, too dark, or a weak skin tone is left out), so the filter itself
 * holds nothing.
 */
public final class ColorPixel {
}
