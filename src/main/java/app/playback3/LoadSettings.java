package app.playback3;

import app.coroutines3.PlaybackSettings;

public final class LoadSettings extends hb.i_2 implements pb.l_2 {
    public LoadSettings(int n, fb.c_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object h(Object obj) {
        fb.c_2 cont = (fb.c_2) obj;

        // Builds a new instance bound to the given continuation and runs it at once with the unit
        // value.
        return new LoadSettings(1, cont).s(
                bb.x_2.a
        );
    }

    @Override
    public final Object s(Object obj) {
        bb.a_2.d(obj);

        PlaybackSettings musicSettings = PlaybackSettings.INSTANCE;

        // Both switches default to false when their keys are absent.
        boolean gapless = PlaybackSettings.getPlaybackPrefs().getBoolean(
                "gapless_playback_enabled",
                false
        );

        boolean crossfade = PlaybackSettings.getPlaybackPrefs().getBoolean(
                "crossfade_enabled",
                false
        );

        // The stored crossfade duration, 6 when absent, goes through cb.l_2.c with bounds 1 and
        // 12.
        return new QueueTransitionSettings(
                cb.l_2.c(
                        PlaybackSettings.getPlaybackPrefs().getInt(
                                "crossfade_duration_seconds",
                                6
                        ),
                        1,
                        12
                ),
                gapless,
                crossfade
        );
    }
}
