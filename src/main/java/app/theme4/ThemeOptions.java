/*
 * Static tables of the theme entries that can be chosen. The base entries (follow system, dark,
 * light, pure black) are in the DEFAULT section, and the color entries are in the COLOR section.
 * allOptions joins the two tables, base entries first.
 */
package app.theme4;

import com.pelnotra.arcmusic.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeOptions {
    public static final ArrayList allOptions;
    public static final List baseOptions;
    public static final List colorOptions;

    static {
        // Only pure_black requires premium. It uses DARK mode with palette 7, while the other base
        // entries use palette 0.
        baseOptions = cb.l_2.o(new ThemeOption[]{new ThemeOption("follow_system", new ThemeChoice(ThemeMode.FOLLOW_SYSTEM, 0), R.string.follow_system, ThemeSection.DEFAULT, new DrawableVisual(), false), new ThemeOption("dark", new ThemeChoice(ThemeMode.DARK, 0), R.string.dark_theme, ThemeSection.DEFAULT, new SolidVisual(-14737633), false), new ThemeOption("light", new ThemeChoice(ThemeMode.LIGHT, 0), R.string.light_theme, ThemeSection.DEFAULT, new SolidVisual(-526345), false), new ThemeOption("pure_black", new ThemeChoice(ThemeMode.DARK, 7), R.string.pure_black_theme, ThemeSection.DEFAULT, new SolidVisual(-16777216), true)});
        // The color entries all use DARK mode with palettes 1 to 6, matching the keys in
        // ThemePalettes, and each has a gradient visual.
        colorOptions = cb.l_2.o(new ThemeOption[]{new ThemeOption("blue", new ThemeChoice(ThemeMode.DARK, 1), R.string.blue, ThemeSection.COLOR, new GradientVisual(-16754791, -15782835), false), new ThemeOption("green", new ThemeChoice(ThemeMode.DARK, 2), R.string.green, ThemeSection.COLOR, new GradientVisual(-16751036, -15781081), false), new ThemeOption("red", new ThemeChoice(ThemeMode.DARK, 3), R.string.red, ThemeSection.COLOR, new GradientVisual(-6750208, -11725037), false), new ThemeOption("purple", new ThemeChoice(ThemeMode.DARK, 4), R.string.purple, ThemeSection.COLOR, new GradientVisual(-12775527, -14014899), false), new ThemeOption("cyan", new ThemeChoice(ThemeMode.DARK, 5), R.string.cyan, ThemeSection.COLOR, new GradientVisual(-16746624, -15781581), false), new ThemeOption("orange", new ThemeChoice(ThemeMode.DARK, 6), R.string.orange, ThemeSection.COLOR, new GradientVisual(-6730496, -11718633), false)});
        // Built with Kotlin's plus, so the base entries come before the color entries in the
        // result.
        allOptions = (ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) baseOptions, (Iterable) colorOptions);
    }
}
