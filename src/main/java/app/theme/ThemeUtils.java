package app.theme;

import android.content.Context;
import android.content.res.Configuration;

import android.view.ContextThemeWrapper;

import app.theme4.ThemeChoice;
import app.theme4.ThemePaletteSpec;
import app.theme4.ThemePalettes;

/** Contexts that show a theme choice without applying it to the app (theme previews). */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * context themed with the choice's palette, in the night mode the choice stands for: a palette
     * that is always dark, or the dark mode, is night; light is day; follow system keeps the
     * system's.
     */
    public static ContextThemeWrapper themedContext(Context context, ThemeChoice choice) {
        ThemePaletteSpec spec = ThemePalettes.getPaletteSpec(ThemePalettes.getPaletteId(choice.palette));
        int nightMode = spec.fixedDark ? 2 : choice.mode.nightMode;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, spec.themeResId);
        if (nightMode == 1 || nightMode == 2) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            int night = nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            wrapper.applyOverrideConfiguration(configuration);
        }
        return wrapper;
    }
}
