/*
 * Suspension frame for MusicRepository.wasPlayedWithin. Resuming stores the value in result, sets
 * label's sign bit, and re-enters wasPlayedWithin with 0L, null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class StoreQueryContinuation extends ContextualContinuation {

    public final MusicRepository owner;

    public Object result;

    public int label;

    public StoreQueryContinuation(MusicRepository owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.wasPlayedWithin(0L, null, this);
    }
}
