package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 47: the settings screen's crossfade and gapless rows store their switches in "playback_settings". */
@RunWith(RobolectricTestRunner.class)
public class CrossfadeGaplessTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void rowsToggleAndStoreCrossfadeAndGapless() {
        MusicSettingsFragment settings = app.settings();
        settings.getBinding().settingRow5.performClick();
        settings.getBinding().settingRow6.performClick();
        // The user steps the 1-12 s slider up by one from its default of 6 s.
        settings.getBinding().crossfadeSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        app.screen();

        SharedPreferences prefs = app.activity.getSharedPreferences("playback_settings", 0);
        assertTrue(prefs.getBoolean("crossfade_enabled", false));
        assertTrue(prefs.getBoolean("gapless_playback_enabled", false));
        assertEquals(7, prefs.getInt("crossfade_duration_seconds", 6));
        assertEquals(View.VISIBLE, settings.getBinding().crossfadeOptions.getVisibility());
    }
}
