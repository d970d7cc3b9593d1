/*
 * Suspension frame for QueueResult.resume, taking a plain Continuation as its completion. Resuming
 * stores the value in result, sets label's sign bit, and calls resume with null and this frame.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class TrackUpdateContinuation extends ContextualContinuation {

    public final QueueResult owner;

    public Object result;

    public int label;

    public TrackUpdateContinuation(QueueResult owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
