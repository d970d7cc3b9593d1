package app.settings

import app.rating.AppearanceDefaults
import app.theme4.ThemeMode

/** The theme mode stored under "theme_mode". */
object ThemeModeMapper {
    /** The mode with the stored value; a value never stored, or unknown, gives the default mode. */
    @JvmStatic
    fun fromValue(value: Int?): ThemeMode {
        if (value != null) {
            for (mode in ThemeMode.values()) {
                if (mode.value == value) return mode
            }
        }
        return AppearanceDefaults.defaultTheme.mode
    }
}
