/*
 * Maps the palette numbers 0 to 7 to their palette specs, in insertion order. Palette 0 is the
 * only one not fixed to dark. Lookups fall back to palette 0 for unknown numbers, so
 * getPaletteSpec is asked only for a key that the map holds.
 */
package app.theme4;

import cb.z_2;

import com.pelnotra.arcmusic.R;

import java.util.LinkedHashMap;

public abstract class ThemePalettes {

    public static final LinkedHashMap palettes;

    static {
        kotlin.Pair[] pairs = {
            new kotlin.Pair(0, new ThemePaletteSpec(0, R.style.Theme_App_MainApp, false)),
            new kotlin.Pair(1, new ThemePaletteSpec(1, R.style.Theme_App_Blue, true)),
            new kotlin.Pair(2, new ThemePaletteSpec(2, R.style.Theme_App_Green, true)),
            new kotlin.Pair(3, new ThemePaletteSpec(3, R.style.Theme_App_Red, true)),
            new kotlin.Pair(4, new ThemePaletteSpec(4, R.style.Theme_App_Purple, true)),
            new kotlin.Pair(5, new ThemePaletteSpec(5, R.style.Theme_App_Cyan, true)),
            new kotlin.Pair(6, new ThemePaletteSpec(6, R.style.Theme_App_Orange, true)),
            new kotlin.Pair(7, new ThemePaletteSpec(7, R.style.Theme_App_PureBlack, true))
        };
        // Filled from the pair table in order, so iteration runs from 0 to 7.
        LinkedHashMap linkedHashMap = new LinkedHashMap(z_2.v(8));
        for (int i = 0; i < 8; i++) {
            kotlin.Pair pair = pairs[i];
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        palettes = linkedHashMap;
    }

    public static int getPaletteId(Integer num) {
        ThemePaletteSpec spec = (ThemePaletteSpec) palettes.get(num);
        // An unknown or null palette number yields 0; for example, 9 gives 0 while 3 gives 3.
        return spec != null ? spec.id : 0;
    }

    public static ThemePaletteSpec getPaletteSpec(int palette) {
        // Turns an out-of-range palette into 0 before the lookup, so the key is always one of the
        // eight entries.
        Integer key = getPaletteId(palette);
        return (ThemePaletteSpec) z_2.u(palettes, key);
    }
}
