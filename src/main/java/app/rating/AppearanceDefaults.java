/*
 * Exposes one shared default ThemeChoice, built once at class load from ThemeMode.DARK and 0.
 */
package app.rating;

import app.theme4.ThemeChoice;
import app.theme4.ThemeMode;

public abstract class AppearanceDefaults {

    public static final ThemeChoice defaultTheme;

    static {
        defaultTheme = new ThemeChoice(ThemeMode.DARK, 0);
    }

}
