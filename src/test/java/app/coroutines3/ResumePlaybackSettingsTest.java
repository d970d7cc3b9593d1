package app.coroutines3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 48: resume playback is on by default for audio of 10 minutes or more; a stored duration picks its option. */
public class ResumePlaybackSettingsTest {
    @Test
    public void defaultIsOnAtTenMinutesAndStoredSecondsPickTheirOption() {
        assertTrue(ResumePlaybackSettings.DEFAULT.enabled);
        assertEquals(SleepTimerDuration.TEN_MINUTES, MusicPrefsHelper.getMinuteOption(ResumePlaybackSettings.DEFAULT.minDurationSeconds));
        assertEquals(SleepTimerDuration.THIRTY_MINUTES, MusicPrefsHelper.getMinuteOption(1800));
        // A stored value that is no option falls back to the default.
        assertEquals(SleepTimerDuration.TEN_MINUTES, MusicPrefsHelper.getMinuteOption(45));
    }
}
