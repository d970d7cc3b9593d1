/*
 * Stores the value it is resumed with and flags label, then re-enters SuspendDispatcher.invoke
 * with a null first argument and itself as the continuation.
 */
package app.playback3;

import app.artist.SuspendDispatcher;

// Suspended state of SuspendDispatcher.invoke.
public final class ClearContinuation extends hb.c_2 {
    public int label;
    public Object result;
    public final SuspendDispatcher this$0;

    public ClearContinuation(SuspendDispatcher dispatcher, fb.c_2 completion) {
        super(completion);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption of this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
