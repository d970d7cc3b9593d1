/*
 * Listens for changes to the stored preferences and reacts only to the keys "theme_mode" and
 * "theme_palette". For either key it re-reads the full theme settings and passes the resulting
 * state, together with the channel given at construction, to ThemeController.applyState.
 */
package app.theme4;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.common.AppHelpers;
import app.state.ThemeController;

import kotlinx.coroutines.channels.SendChannel;

public final class ThemePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SendChannel controller;

    public final Context context;

    public ThemePreferenceListener(SendChannel themeController, Context context) {
        this.controller = themeController;
        this.context = context;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key produces no action.
        if (str != null) {
            // Compares the hash first and then confirms with equals, so any other key returns
            // early without re-reading the settings.
            int hashCode = str.hashCode();
            if (hashCode == -788866555) {
                if (!str.equals("theme_palette")) return;
            } else if (hashCode != 549040729) {
                return;
            } else {
                if (!str.equals("theme_mode")) return;
            }
            Context context = this.context;
            // Reads both settings again rather than only the changed key, so the state sent out
            // always carries the current mode and palette together.
            StoredThemeState state = AppHelpers.readThemeSettings(context);
            ThemeController.applyState(this.controller, state);
        }
    }
}
