package app.main;

import app.playback2.PlaybackConnection;

import app.playback3.PlaybackConnector;
import app.playback3.Seek;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * adapter holds the last seek anchor (PlayerCallbackAdapter.resolveScrubTime). delay clamps negative input to 0 and sends it as a Seek. It returns COROUTINE_SUSPENDED when
 * that call suspends, and Unit otherwise.
 */
public abstract class DelayHelper {
    public static final PlayerCallbackAdapter adapter = new PlayerCallbackAdapter();

    public static Object delay(long delayMs, Continuation continuation) {
        // Negative input becomes 0, so Seek never receives a negative value.
        if (delayMs < 0L) {
            delayMs = 0L;
        }
        PlaybackConnection connection = PlaybackConnection.INSTANCE;
        Object outcome = PlaybackConnector.INSTANCE.getPlaybackController().dispatch(new Seek(delayMs), continuation);
        Unit result = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (outcome != coroutineSingletons) {
            outcome = result;
        }
        if (outcome == coroutineSingletons) {
            return outcome;
        }
        return result;
    }
}
