/*
 * Describes one box of the median-cut quantizer: a contiguous range lowerIndex..upperIndex of the
 * quantizer's colors array, with its total pixel count and the minimum and maximum of each 5-bit
 * channel. computeBounds has to be rerun whenever the range changes, as ColorCutQuantizer does
 * after a split, and volume ranks boxes for splitting.
 */
package ui.palette;

public final class ColorBox {
    public final ColorCutQuantizer quantizer;

    public final int lowerIndex;

    /**
     * Not final because a split shrinks this box to the lower half of its range.
     */
    public int upperIndex;

    public int population;

    public int minRed;

    public int maxRed;

    public int minGreen;

    public int maxGreen;

    public int minBlue;

    public int maxBlue;

    public ColorBox(ColorCutQuantizer colorCutQuantizer, int i6, int i7) {
        this.quantizer = colorCutQuantizer;
        this.lowerIndex = i6;
        this.upperIndex = i7;
        computeBounds();
    }

    // Recomputes the population and the channel ranges of the colors in this box
    public final void computeBounds() {
        ColorCutQuantizer colorCutQuantizer = this.quantizer;
        int[] iArr = colorCutQuantizer.colors;
        int[] iArr2 = colorCutQuantizer.histogram;
        int i6 = this.lowerIndex;
        int i7 = Integer.MAX_VALUE;
        int i8 = Integer.MIN_VALUE;
        int i9 = Integer.MIN_VALUE;
        int i10 = 0;
        int i11 = Integer.MAX_VALUE;
        int i12 = Integer.MIN_VALUE;
        int i13 = Integer.MAX_VALUE;
        while (i6 <= this.upperIndex) {
            // Each entry is a packed 15-bit color with red in bits 10-14, green in 5-9 and blue in
            // 0-4, e.g. 0x7C1F gives red 31, green 0, blue 31; its histogram count adds to the
            // population.
            int i14 = iArr[i6];
            i10 += iArr2[i14];
            int i15 = (i14 >> 10) & 31;
            int i16 = (i14 >> 5) & 31;
            int i17 = i14 & 31;
            if (i15 > i8) {
                i8 = i15;
            }
            if (i15 < i7) {
                i7 = i15;
            }
            if (i16 > i9) {
                i9 = i16;
            }
            if (i16 < i11) {
                i11 = i16;
            }
            if (i17 > i12) {
                i12 = i17;
            }
            if (i17 < i13) {
                i13 = i17;
            }
            i6++;
        }
        this.minRed = i7;
        this.maxRed = i8;
        this.minGreen = i11;
        this.maxGreen = i9;
        this.minBlue = i13;
        this.maxBlue = i12;
        this.population = i10;
    }

    public final int volume() {
        // Counts inclusive channel values, e.g. red 2..5, green 0..0 and blue 1..3 give 4 * 1 * 3
        // = 12.
        return ((this.maxRed - this.minRed) + 1) * ((this.maxGreen - this.minGreen) + 1) * ((this.maxBlue - this.minBlue) + 1);
    }
}
