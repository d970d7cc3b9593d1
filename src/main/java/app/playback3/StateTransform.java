/*
 * Three-argument suspend function whose behaviour is chosen by kind. Each invoke builds a fresh
 * instance of the same kind, stores the two inputs in L$0 and Z$0, and runs invokeSuspend at once
 * with Unit, so it never suspends. Kind 0 returns a new Pair; any other kind rebuilds a
 * PositionState.
 */
package app.playback3;

import android.os.SystemClock;
import library3.PositionState;

// Kind 0 pairs a value with a flag; other kinds update a position state from a playing flag.
public final class StateTransform extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean Z$0;
    public Object L$0;
    public final int kind;

    public StateTransform(int arity, kotlin.coroutines.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (this.kind) {
            case 0:
                kotlin.Pair pair = (kotlin.Pair) first;
                boolean booleanValue = (Boolean) second;
                // A new instance per call keeps the inputs of overlapping calls separate; the
                // arity is 3 and the kind is copied over.
                StateTransform stateTransform = new StateTransform(3, (kotlin.coroutines.Continuation) continuation, 0);
                stateTransform.L$0 = pair;
                stateTransform.Z$0 = booleanValue;
                return stateTransform.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                PositionState positionState = (PositionState) first;
                boolean booleanValue2 = (Boolean) second;
                StateTransform stateTransform2 = new StateTransform(3, (kotlin.coroutines.Continuation) continuation, 1);
                stateTransform2.L$0 = positionState;
                stateTransform2.Z$0 = booleanValue2;
                return stateTransform2.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.Pair pair = (kotlin.Pair) this.L$0;
                boolean flag = this.Z$0;
                // Rethrows if the resume value is a failure result; the Unit passed by invoke goes
                // through unchanged.
                kotlin.ResultKt.throwOnFailure(obj);
                // The result nests, giving ((a, b), flag), because the first input is already a
                // Pair.
                return new kotlin.Pair(pair, Boolean.valueOf(flag));
            default:
                PositionState positionState = (PositionState) this.L$0;
                boolean playing = this.Z$0;
                kotlin.ResultKt.throwOnFailure(obj);
                if (playing) {
                    // When playing, the old timestamp is kept if useNow is set, otherwise the
                    // current SystemClock.elapsedRealtime is used. Example: useNow false at
                    // elapsed time 90000 gives PositionState(true, 90000).
                    return new PositionState(true, positionState.useNow ? positionState.timestampMs : SystemClock.elapsedRealtime());
                }
                // When not playing, the first argument becomes false and the timestamp is carried
                // over unchanged.
                return new PositionState(false, positionState.timestampMs);
        }
    }
}
