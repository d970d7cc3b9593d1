/*
 * Drives the app's own screens through a FromStart helper: it opens settings, taps a row to reach
 * the theme list, picks the card at index 5, applies it from the preview, and then reads the
 * stored values straight from the theme_settings preferences.
 */
package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import app.rating.ThemeCardView;
import app.theme4.ThemePalettes;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 51: settings -> theme -> the Green card -> preview -> Apply stores dark mode with the green palette. */
@RunWith(RobolectricTestRunner.class)
public class ThemeChoiceTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void applyingAPreviewedThemeStoresIt() {
        app.settings().getBinding().settingRow8.performClick();
        MusicThemeFragment themes = (MusicThemeFragment) app.screen();
        // The card is picked by position, and the next line checks its key, so a reordered list
        // fails there instead of applying some other theme.
        ThemeCardView green = themes.themeCards.get(5);
        assertEquals("green", green.option.key);
        green.root.performClick();
        MusicThemePreviewFragment preview = (MusicThemePreviewFragment) app.screen();
        preview.getBinding().applyButton.performClick();
        // Applying makes the activity again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        SharedPreferences prefs = app.activity.getSharedPreferences("theme_settings", 0);
        assertEquals(2, prefs.getInt("theme_mode", -1));
        assertEquals(ThemePalettes.getPaletteId(2), prefs.getInt("theme_palette", -1));
    }
}
