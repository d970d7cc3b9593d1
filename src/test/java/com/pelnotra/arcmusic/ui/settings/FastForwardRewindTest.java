/*
 * Opens the fast-forward and rewind screen from settings and checks that the default rows are
 * checked. It then picks new rows and reads the steps playback uses straight after the clicks,
 * with no wait in between.
 */
package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.coroutines3.PlaybackSettings;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: settings -> fast-forward / rewind step; the rows picked are the steps playback reads. */
@RunWith(RobolectricTestRunner.class)
public class FastForwardRewindTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void pickedStepsAreStored() {
        app.settings().getBinding().settingRow7.performClick();
        FastForwardRewindTimeFragment screen = (FastForwardRewindTimeFragment) app.screen();
        // Defaults: 30 s forward, 15 s back.
        assertTrue(screen.getBinding().radio4.isChecked() && screen.getBinding().radio8.isChecked());

        // row6 sets forward to 60 s and row11 sets back to 5 s, as the millisecond values show.
        // radio4 unchecking shows that the forward group keeps a single choice.
        screen.getBinding().row6.performClick();
        screen.getBinding().row11.performClick();
        assertEquals(60_000L, PlaybackSettings.fastForwardStepMilliseconds());
        assertEquals(5_000L, PlaybackSettings.rewindStepMilliseconds());
        assertTrue(screen.getBinding().radio6.isChecked() && !screen.getBinding().radio4.isChecked());
    }
}
