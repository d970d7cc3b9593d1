package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;

import app.coroutines3.MusicSettings;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 50: settings -> audio filter; leaving the screen stores the picked limits, the settings row sums them up. */
@RunWith(RobolectricTestRunner.class)
public class AudioFilterTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void pickedLimitsAreStoredOnLeaving() {
        app.settings().getBinding().settingRow3.performClick();
        MusicAudioFilterFragment screen = (MusicAudioFilterFragment) app.screen();
        app.await(() -> screen.initialized);

        screen.getBinding().rowDuration30.performClick();
        screen.getBinding().rowSize300.performClick();
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.await(() -> Integer.valueOf(300).equals(FromStart.first(MusicSettings.scanMinSize)));
        assertEquals(30, FromStart.first(MusicSettings.scanMinDuration));

        // A DataStore read that starts while the store writes can miss the write (seen under load): the
        // settings screen, made as the write ran, reads the store again when it is shown again.
        app.controller.pause().stop().start().resume();
        MusicSettingsFragment settings = (MusicSettingsFragment) app.screen();
        String summary = settings.getString(com.pelnotra.arcmusic.R.string.duration_less_than_seconds, "30") + ", "
                + settings.getString(com.pelnotra.arcmusic.R.string.size_less_than_kb, "300");
        app.await(() -> summary.equals(settings.getBinding().audioFilterSummary.getText().toString()));
    }
}
