package app.playback3;

import android.os.SystemClock;
import library3.PositionState;

// Kind 0 pairs a value with a flag; other kinds update a position state from a playing flag.
public final class StateTransform extends hb.i_2 implements pb.q_2 {
    public boolean Z$0;
    public Object L$0;
    public final int kind;

    public StateTransform(int arity, fb.c_2 completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * Each call builds a fresh instance holding the two inputs and runs s at once, so instances
     * are never shared between calls.
     */
    @Override
    public final Object f(Object first, Object second, Object continuation) {
        switch (this.kind) {
            case 0:
                bb.i_2 pair = (bb.i_2) first;
                boolean booleanValue = (Boolean) second;
                StateTransform stateTransform = new StateTransform(3, (fb.c_2) continuation, 0);
                stateTransform.L$0 = pair;
                stateTransform.Z$0 = booleanValue;
                return stateTransform.s(bb.x_2.a);
            default:
                PositionState positionState = (PositionState) first;
                boolean booleanValue2 = (Boolean) second;
                StateTransform stateTransform2 = new StateTransform(3, (fb.c_2) continuation, 1);
                stateTransform2.L$0 = positionState;
                stateTransform2.Z$0 = booleanValue2;
                return stateTransform2.s(bb.x_2.a);
        }
    }

    @Override
    public final Object s(Object obj) {
        switch (this.kind) {
            case 0:
                bb.i_2 pair = (bb.i_2) this.L$0;
                boolean flag = this.Z$0;
                bb.a_2.d(obj);
                // The result nests the incoming pair with the flag: (pair, flag).
                return new bb.i_2(pair, Boolean.valueOf(flag));
            default:
                PositionState positionState = (PositionState) this.L$0;
                boolean playing = this.Z$0;
                bb.a_2.d(obj);
                // While playing, a state with useNow set keeps its timestamp; otherwise it takes
                // the current elapsedRealtime. For example, 120000 ms since boot gives
                // PositionState(true, 120000).
                if (playing) {
                    return new PositionState(true, positionState.useNow ? positionState.timestampMs : SystemClock.elapsedRealtime());
                }
                // When not playing, the stored timestamp is kept and the flag is cleared.
                return new PositionState(false, positionState.timestampMs);
        }
    }
}
