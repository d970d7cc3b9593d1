package app.rating

import android.content.Context
import app.background.AppBackgroundSettings
import app.background.ImageFileSource
import app.theme4.StoredThemeState
import app.theme4.ThemePreferenceListener
import app.ui.common.AppHelpers
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The stored theme (mode and palette of "theme_settings"): the theme as it is now, then again each
 * time the mode or the palette changes, until the collector stops.
 */
fun themeSettingsFlow(context: Context): Flow<StoredThemeState> = callbackFlow {
    val prefs = context.applicationContext.getSharedPreferences("theme_settings", 0)
    val listener = ThemePreferenceListener(channel, context)
    trySend(AppHelpers.readThemeSettings(context))
    prefs.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}

/**
 * What the settings and theme screens show: the stored theme, the background settings and, when the
 * background is an image file that is still there, its path.
 */
suspend fun appearanceState(theme: StoredThemeState, background: Any?): MusicAppearanceState {
    val settings = background as AppBackgroundSettings
    val path = (settings.activeSource as? ImageFileSource)?.filePath?.takeIf { File(it).isFile }
    return MusicAppearanceState(theme, settings, path)
}
