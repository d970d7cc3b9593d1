/*
 * Saves a playback speed to the settings data store after clamping it to the range 0.25 to 4, so a
 * speed of 5 is stored as 4.
 */
package app.playback3

import androidx.datastore.preferences.core.edit
import app.coroutines3.MusicSettings as BillingSettings

class ScaleClamper {
    suspend fun clamp(minScale: Float) {
        var event = minScale
        event = event.coerceIn(0.25f, 4f)
        BillingSettings.dataStore.edit { preferences ->
            preferences[BillingSettings.playbackSpeed] = event
        }
    }
}
