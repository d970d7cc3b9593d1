/*
 * A three-argument suspend lambda that takes a PlaybackStateSnapshot and a float and returns a
 * snapshot, using the float as speed when the snapshot holds no item. Each invoke builds a fresh
 * instance holding both inputs and runs it at once; nothing suspends.
 */
package app.playback2;

import com.pelnotra.arcmusic.playback.core.PlaybackStateSnapshot;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ThemeFloatSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public PlaybackStateSnapshot state;
    public float volume;

    @Override
    public final Object invoke(Object playbackQueue, Object blend, Object continuation) {
        PlaybackStateSnapshot state = (PlaybackStateSnapshot) playbackQueue;
        // The second argument may be any Number; it is narrowed to float before it is stored.
        float fFloatValue = ((Number) blend).floatValue();
        Continuation continuation2 = (Continuation) continuation;
        ThemeFloatSuspend themePlaysuspend = new ThemeFloatSuspend(3, continuation2);
        themePlaysuspend.state = state;
        themePlaysuspend.volume = fFloatValue;
        return themePlaysuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlaybackStateSnapshot playState = this.state;
        float volume = this.volume;
        ResultKt.throwOnFailure(obj);
        playState.getClass();
        // The snapshot is returned unchanged when it has an item or its speed already equals the
        // value, compared exactly as floats. For example, with no item, speed 1.0 and value 1.5,
        // the result is withSpeed(1.5); with speed 1.5 the same object comes back.
        if (playState.state.getItem() != null || playState.speed == volume) {
            return playState;
        }
        return playState.withSpeed(volume);
    }

    /**
     * The arity given here is 3, matching Function3: two inputs plus the continuation.
     */
    public ThemeFloatSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
