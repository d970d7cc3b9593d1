/*
 * Resume frame for SongSortTask.run. invokeSuspend saves the result, flags the label and calls run
 * again with this frame as its continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class SongWriteContinuation extends ContextualContinuation {
    public final SongSortTask owner;
    public int label;
    public Object result;

    public SongWriteContinuation(SongSortTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
