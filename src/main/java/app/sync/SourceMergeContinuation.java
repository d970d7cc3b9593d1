/*
 * On resume the frame saves the value in result, sets the sign bit of label while keeping the low
 * state bits, and re-enters measureCache with only this frame as its argument.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.coroutines3.IgnoreRuleSnapshot;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Frame for MediaSyncManager.measureCache, typed for four IntRef counters, an IgnoreRuleSnapshot,
 * four longs and two ints.
 */
public final class SourceMergeContinuation extends ContextualContinuation {

    public long J$0;

    public long J$1;

    public long J$2;

    public long J$3;

    public IntRef L$0;

    public IntRef L$1;

    public IntRef L$2;

    public IgnoreRuleSnapshot L$3;

    public IntRef L$4;

    public final MediaSyncManager owner;

    public int I$0;

    public int I$1;

    public Object result;

    public int label;

    public SourceMergeContinuation(MediaSyncManager owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, a label of 3 becomes 0x80000003, which is -2147483645, and masking off the
        // sign bit gives back 3.
        this.label |= Integer.MIN_VALUE;
        return owner.measureCache(this);
    }
}
