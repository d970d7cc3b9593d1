package app.coroutines3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import app.coroutines.AppGlobals;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 49: the fast-forward / rewind steps stored in "playback_settings" are read back as options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeekStepSettingsTest {
    @After
    public void reset() {
        AppGlobals.appContext = null;
    }

    @Test
    public void storedStepsAreReadAndUnknownOrMissingGiveTheDefaults() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        assertEquals(30_000L, PlaybackSettings.fastForwardStepMilliseconds());
        assertEquals(15_000L, PlaybackSettings.rewindStepMilliseconds());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("playback_settings", 0);
        prefs.edit().putInt("fast_forward_step_seconds", 60).putInt("rewind_step_seconds", 45).commit();
        assertEquals(60_000L, PlaybackSettings.fastForwardStepMilliseconds());
        // 45 s is no option: the default stays.
        assertEquals(15_000L, PlaybackSettings.rewindStepMilliseconds());
    }
}
