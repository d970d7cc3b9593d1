/*
 * Opens the resume playback screen and waits until its settings are loaded. It turns the switch
 * off and back on, then picks 30 minutes. After each change it reads the first value of
 * MusicSettingsFlow.
 */
package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;

import app.coroutines3.MusicSettingsFlow;
import app.coroutines3.ResumePlaybackSettings;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 48: settings -> resume playback; the stored "on" switch turns off, then on with 30 minutes. */
@RunWith(RobolectricTestRunner.class)
public class ResumePlaybackTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    private Object stored() {
        return FromStart.first(MusicSettingsFlow.musicSettingsFlow);
    }

    @Test
    public void switchAndDurationAreStored() {
        app.settings().getBinding().settingRow4.performClick();
        ResumePlaybackFragment screen = (ResumePlaybackFragment) app.screen();
        // The clicks wait for settingsLoaded, so they start from the stored state.
        app.await(() -> screen.settingsLoaded);

        screen.getBinding().enableRow.performClick();
        app.await(() -> !((ResumePlaybackSettings) stored()).enabled);
        screen.getBinding().enableRow.performClick();
        screen.getBinding().thirtyMinuteRow.performClick();
        // 1800 is 30 minutes in seconds. equals compares the whole stored value: duration and
        // switch.
        app.await(() -> stored().equals(new ResumePlaybackSettings(1800, true)));
        assertEquals(true, screen.getBinding().thirtyMinuteRadio.isChecked());
    }
}
