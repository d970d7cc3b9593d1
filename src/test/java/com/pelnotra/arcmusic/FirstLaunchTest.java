/*
 * Runs MainApplication.onCreate directly and checks three things: the preferences written on a
 * first start, that a later start keeps a theme the user changed, and that MainActivity opens in
 * the saved night mode. start clears AppGlobals.appContext before each onCreate so the call
 * behaves as it would in a new process. The theme is read from the "theme_settings" preferences
 * and the install version from "appsp".
 */
package com.pelnotra.arcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;

import app.coroutines.AppGlobals;
import app.rating.AppearanceDefaults;
import app.theme4.ThemePalettes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the manifest's MainApplication stores the first-launch defaults once. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    private static MainApplication start() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // AppGlobals outlives one test's application in this JVM; a new process starts with it unset.
        AppGlobals.appContext = null;
        app.onCreate();
        return (MainApplication) app;
    }

    @Test
    public void firstStartStoresTheInstallVersionAndTheDefaultTheme() {
        MainApplication app = start();
        // The expected install version is 108; the default 0 would mean nothing was stored.
        assertEquals(108, app.getSharedPreferences("appsp", 0).getInt("userFromVersion", 0));
        SharedPreferences theme = app.getSharedPreferences("theme_settings", 0);
        // theme_mode 2 is the default a first start stores; the other tests write 1, which the
        // activity test maps to light mode (MODE_NIGHT_NO).
        assertEquals(2, theme.getInt("theme_mode", -1));
        assertEquals(ThemePalettes.getPaletteId(AppearanceDefaults.defaultTheme.palette), theme.getInt("theme_palette", -1));
    }

    @After
    public void finish() {
        program.finish();
    }

    private final ProgramStart program = new ProgramStart();

    /** The launcher's activity opens in the saved theme (light here) with its nav host. */
    @Test
    public void theActivityStartsInTheSavedTheme() {
        RuntimeEnvironment.getApplication().getSharedPreferences("theme_settings", 0).edit().putInt("theme_mode", 1).commit();
        program.start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(program.controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof NavHostFragment);
    }

    @Test
    public void laterStartKeepsTheChosenTheme() {
        MainApplication app = start();
        app.getSharedPreferences("theme_settings", 0).edit().putInt("theme_mode", 1).commit();
        // Clearing appContext again makes the second onCreate take the start path anew, and the
        // stored theme_mode 1 must survive it rather than being reset to 2.
        AppGlobals.appContext = null;
        app.onCreate();
        assertEquals(1, app.getSharedPreferences("theme_settings", 0).getInt("theme_mode", -1));
    }
}
