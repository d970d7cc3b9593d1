/*
 * Plays a song and opens settings from the toolbar, then turns on crossfade and gapless and steps
 * the crossfade slider once with a key press. It checks the playing session's transition settings
 * and the values stored in the playback_settings preferences. The session check waits, polling the
 * playback controller's state until the new values arrive. The preference reads follow once it
 * holds.
 */
package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import app.playback3.PlaybackConnector;
import app.playback3.QueueTransitionSettings;
import com.pelnotra.arcmusic.PlayerProgram;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 47: with a song playing, the settings screen's crossfade and gapless rows store their switches in "playback_settings" and the playing session takes them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class CrossfadeGaplessTest {
    private final PlayerProgram program = new PlayerProgram("Morning");

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void rowsToggleAndStoreCrossfadeAndGaplessForThePlayingSession() {
        // play(0) starts the only song, "Morning", so there is a playing session for the settings
        // to reach.
        program.play(0);
        Toolbar toolbar = program.screen().requireView().findViewById(R.id.topToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuSettings, 0);
        program.await("settings screen", () -> program.screen() instanceof MusicSettingsFragment);
        MusicSettingsFragment settings = (MusicSettingsFragment) program.screen();
        // Row 5 turns crossfade on and row 6 turns gapless on; the stored true values read below
        // show both switches flipped from off.
        settings.getBinding().settingRow5.performClick();
        settings.getBinding().settingRow6.performClick();
        // The user steps the 1-12 s slider up by one from its default of 6 s.
        settings.getBinding().crossfadeSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // 7 is the default 6 s plus the one key step, with both switches on.
        program.await("the playing session takes the settings", () ->
                new QueueTransitionSettings(7, true, true).equals(PlaybackConnector.INSTANCE.getPlaybackController().stateHolder.getState().getValue().player.transitionSettings));

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = program.getActivity().getSharedPreferences("playback_settings", 0);
        assertTrue(prefs.getBoolean("crossfade_enabled", false));
        assertTrue(prefs.getBoolean("gapless_playback_enabled", false));
        // The default 6 applies only when the key is missing, so reading 7 shows the stepped value
        // was stored.
        assertEquals(7, prefs.getInt("crossfade_duration_seconds", 6));
        // The crossfade options stay visible while crossfade is on.
        assertEquals(View.VISIBLE, settings.getBinding().crossfadeOptions.getVisibility());
    }
}
