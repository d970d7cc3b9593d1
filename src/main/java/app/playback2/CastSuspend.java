/*
 * Holds the paused state of a suspending submitEdits call on a MultiCallbackHandler. Each resume
 * stores the incoming value and re-enters submitEdits with this object.
 */
package app.playback2;

import app.ui.adapter.MultiCallbackHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CastSuspend extends ContinuationImpl {
    public final MultiCallbackHandler this$0;
    public int label;
    public Object result;

    public CastSuspend(MultiCallbackHandler castManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = castManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the re-entered submitEdits tell a resume apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        MultiCallbackHandler castManager = this.this$0;
        return castManager.submitEdits(null, this);
    }
}
