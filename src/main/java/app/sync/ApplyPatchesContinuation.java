/*
 * Resume frame for ComponentRuntime.loadSongs that keeps a List and a PreparedIngestBatch across a
 * suspension. On resume it stores the delivered result, sets the sign bit of label and calls
 * loadSongs again with itself as the continuation.
 */
package app.sync;

import java.util.List;

import app.coroutine.ContextualContinuation;
import app.motion.ComponentRuntime;

public final class ApplyPatchesContinuation extends ContextualContinuation {
    public List L$0;
    public PreparedIngestBatch L$1;
    public Object result;
    public int label;
    public final ComponentRuntime this$0;

    public ApplyPatchesContinuation(ComponentRuntime componentRuntime, ContextualContinuation completion) {
        super(completion);
        this.this$0 = componentRuntime;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSongs(null, this);
    }
}
