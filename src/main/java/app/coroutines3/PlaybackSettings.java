/*
 * Reads the seek step settings from the "playback_settings" SharedPreferences file, maps the
 * stored second counts onto SeekInterval values and converts them to milliseconds. A stored value
 * outside SeekInterval.options falls back to the caller's default, so playback never receives an
 * unknown step.
 */
package app.coroutines3;

import android.content.SharedPreferences;

import app.coroutines.AppGlobals;

import java.util.Iterator;

public final class PlaybackSettings {
    public static final PlaybackSettings INSTANCE = new PlaybackSettings();
    public static final SeekInterval defaultSeekForward = SeekInterval.THIRTY_SECONDS;
    public static final SeekInterval defaultSeekBack = SeekInterval.FIFTEEN_SECONDS;
    /** The settings screens' names for the two defaults. */
    public static final SeekInterval DEFAULT_FAST_FORWARD_STEP = defaultSeekForward;
    public static final SeekInterval DEFAULT_REWIND_STEP = defaultSeekBack;

    public static SharedPreferences getPlaybackPrefs() {
        // Mode 0 is MODE_PRIVATE; each call asks the context for the preferences again instead of
        // keeping a reference.
        return AppGlobals.getAppContext().getSharedPreferences("playback_settings", 0);
    }

    /** Same as getPlaybackPrefs. */
    public static SharedPreferences getPreferences() {
        return getPlaybackPrefs();
    }

    /** Same as readSeekInterval. */
    public static SeekInterval readSeekStep(SharedPreferences prefs, String key, SeekInterval defaultValue) {
        return readSeekInterval(prefs, key, defaultValue);
    }

    /** The fast-forward step (artwork taps, the session's fast forward) in milliseconds; 30 s unless set. */
    public static long fastForwardStepMilliseconds() {
        // Example: with nothing stored this gives THIRTY_SECONDS, so 30 * 1000 = 30000 ms.
        return readSeekInterval(getPlaybackPrefs(), "fast_forward_step_seconds", defaultSeekForward).seconds * 1000L;
    }

    /** The rewind step in milliseconds; 15 s unless set. */
    public static long rewindStepMilliseconds() {
        return readSeekInterval(getPlaybackPrefs(), "rewind_step_seconds", defaultSeekBack).seconds * 1000L;
    }

    public static SeekInterval readSeekInterval(SharedPreferences prefs, String key, SeekInterval defaultValue) {
        // The default's seconds serve as the fallback for getInt, so a missing key matches the
        // default in the loop below.
        int seconds = prefs.getInt(key, defaultValue.seconds);
        SeekInterval interval = null;
        Iterator iterator = SeekInterval.options.iterator();
        while (iterator.hasNext()) {
            SeekInterval candidate = (SeekInterval) iterator.next();
            if (candidate.seconds == seconds) {
                interval = candidate;
                break;
            }
        }
        // This branch is reached when the stored count is not an option. For example, 45 stored
        // under the rewind key yields FIFTEEN_SECONDS, and rewindStepMilliseconds returns 15000.
        if (interval == null) {
            interval = defaultValue;
        }
        return interval;
    }
}
