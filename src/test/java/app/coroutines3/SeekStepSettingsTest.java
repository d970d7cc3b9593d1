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
        SharedPreferences prefs = PlaybackSettings.getPlaybackPrefs();
        assertEquals(SeekInterval.THIRTY_SECONDS, PlaybackSettings.readSeekInterval(prefs, "fast_forward_step_seconds", PlaybackSettings.defaultSeekForward));
        assertEquals(SeekInterval.FIFTEEN_SECONDS, PlaybackSettings.readSeekInterval(prefs, "rewind_step_seconds", PlaybackSettings.defaultSeekBack));

        prefs.edit().putInt("fast_forward_step_seconds", 60).putInt("rewind_step_seconds", 45).commit();
        SharedPreferences again = RuntimeEnvironment.getApplication().getSharedPreferences("playback_settings", 0);
        assertEquals(SeekInterval.SIXTY_SECONDS, PlaybackSettings.readSeekInterval(again, "fast_forward_step_seconds", PlaybackSettings.defaultSeekForward));
        // 45 s is no option: the default stays.
        assertEquals(SeekInterval.FIFTEEN_SECONDS, PlaybackSettings.readSeekInterval(again, "rewind_step_seconds", PlaybackSettings.defaultSeekBack));
    }
}
