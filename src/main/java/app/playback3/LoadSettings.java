/*
 * Suspend block that reads the transition preferences and builds a QueueTransitionSettings from
 * the crossfade duration, the gapless flag and the crossfade flag. The body never suspends, so
 * invoke runs it at once and returns the settings directly.
 */
package app.playback3;

import app.coroutines3.PlaybackSettings;

public final class LoadSettings extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public LoadSettings(int n, kotlin.coroutines.Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) obj;

        // Each call builds a fresh instance bound to the given continuation, so no state carries
        // over from one load to the next.
        return new LoadSettings(1, cont).invokeSuspend(
                kotlin.Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result.
        kotlin.ResultKt.throwOnFailure(obj);

        PlaybackSettings musicSettings = PlaybackSettings.INSTANCE;

        boolean gapless = PlaybackSettings.getPlaybackPrefs().getBoolean(
                "gapless_playback_enabled",
                false
        );

        boolean crossfade = PlaybackSettings.getPlaybackPrefs().getBoolean(
                "crossfade_enabled",
                false
        );

        // The duration is clamped to 1..12 seconds. A missing key gives 6, a stored 0 becomes 1
        // and a stored 30 becomes 12.
        return new QueueTransitionSettings(
                kotlin.ranges.RangesKt.coerceIn(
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
