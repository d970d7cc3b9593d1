/*
 * Holds a list of swatches and picks as dominant the one with the largest population, keeping the
 * earliest when several tie. swatchesByTarget starts empty, and getSwatchForTarget only reads from
 * it.
 */
package ui.palette;

import android.util.SparseBooleanArray;

import collection.CompactMap;

import java.util.ArrayList;
import java.util.List;

public final class Palette {

    public static final ColorPixel DEFAULT_FILTER = new ColorPixel();
    public final ColorSample dominantSwatch;
    public final CompactMap swatchesByTarget;
    public final List swatches;
    public final SparseBooleanArray usedIds;

    public Palette(ArrayList arrayList, List list) {
        this.swatches = list;
        this.usedIds = new SparseBooleanArray();
        this.swatchesByTarget = new CompactMap(0);
        int size = list.size();
        int i = Integer.MIN_VALUE;
        ColorSample dominant = null;
        for (int i6 = 0; i6 < size; i6++) {
            ColorSample swatch = (ColorSample) list.get(i6);
            if (swatch.population > i) {
                i = swatch.population;
                dominant = swatch;
            }
        }
        // Stays null when the swatch list is empty.
        this.dominantSwatch = dominant;
    }

    public final ColorSample getSwatchForTarget(ColorSwatch colorSwatch) {
        return (ColorSample) this.swatchesByTarget.get(colorSwatch);
    }
}
