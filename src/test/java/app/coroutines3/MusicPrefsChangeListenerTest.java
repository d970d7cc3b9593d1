package app.coroutines3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.Unit;

/** Job 47: only the crossfade and gapless settings reach the playback's change callback. */
public class MusicPrefsChangeListenerTest {
    private int calls;

    private MusicPrefsChangeListener listener() {
        return new MusicPrefsChangeListener(() -> {
            calls++;
            return Unit.INSTANCE;
        });
    }

    @Test
    public void crossfadeAndGaplessKeysNotify() {
        MusicPrefsChangeListener listener = listener();
        listener.onSharedPreferenceChanged(null, "crossfade_enabled");
        listener.onSharedPreferenceChanged(null, "crossfade_duration_seconds");
        listener.onSharedPreferenceChanged(null, "gapless_playback_enabled");
        assertEquals(3, calls);
    }

    @Test
    public void otherKeysAreIgnoredAndClearedPrefsNotify() {
        MusicPrefsChangeListener listener = listener();
        listener.onSharedPreferenceChanged(null, "fast_forward_step_seconds");
        listener.onSharedPreferenceChanged(null, "crossfade");
        assertEquals(0, calls);
        // A null key means the preferences were cleared.
        listener.onSharedPreferenceChanged(null, null);
        assertEquals(1, calls);
    }
}
