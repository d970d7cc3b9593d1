/*
 * Runs once at process start. It stores the application context in AppGlobals unless one is
 * already set. If the appsp preferences hold no positive userFromVersion, it writes 108 there and
 * saves a default theme mode and palette to theme_settings. Then it initializes Firebase with that
 * context.
 */
package com.pelnotra.arcmusic;

import app.coroutines.AppGlobals;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import app.theme4.ThemePalettes;

import app.rating.AppearanceDefaults;

public final class MainApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        if (AppGlobals.appContext == null) {
            AppGlobals.appContext = getApplicationContext();
        }
        SharedPreferences prefs = AppGlobals.getAppContext().getSharedPreferences("appsp", 0);
        // First launch: remember the install version and set up the default theme
        if (prefs.getInt("userFromVersion", 0) <= 0) {
            SharedPreferences prefsToUpdate = AppGlobals.getAppContext().getSharedPreferences("appsp", 0);
            prefsToUpdate.edit().putInt("userFromVersion", 108).apply();
            int palette = ThemePalettes.getPaletteId(AppearanceDefaults.defaultTheme.palette);
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("theme_settings", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("theme_mode", 2);
            edit.putInt("theme_palette", palette);
            edit.apply();
        }
        FirebaseApp.initializeApp(AppGlobals.getAppContext());
    }
}
