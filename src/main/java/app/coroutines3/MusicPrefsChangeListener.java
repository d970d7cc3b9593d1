/*
 * Preference listener that runs its callback only when the crossfade duration, gapless playback or
 * crossfade switch key changes, or when the key is null.
 */
package app.coroutines3;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;

public final class MusicPrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Function0 onChanged;

    public MusicPrefsChangeListener(Function0 onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key (preferences cleared) also triggers the callback.
        if (key != null) {
            // The switch tests the key's hash first and then confirms with equals, so another key
            // that happens to share a hash still returns without calling back; each of the three
            // confirmed keys breaks out to the callback.
            switch (key.hashCode()) {
                case -1942794761:
                    if (key.equals("crossfade_duration_seconds")) {
                        break;
                    }
                    return;
                case -1827867155:
                    if (key.equals("gapless_playback_enabled")) {
                        break;
                    }
                    return;
                case -905640770:
                    if (key.equals("crossfade_enabled")) {
                        break;
                    }
                    return;
                default:
                    return;
            }
        }
        // Called directly inside the preference callback, so onChanged runs on the thread that
        // delivers SharedPreferences changes.
        this.onChanged.invoke();
    }
}
