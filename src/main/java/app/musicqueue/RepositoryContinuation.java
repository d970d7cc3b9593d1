/*
 * Holds resume state for a SuspendDispatch call. On resume it stores the delivered value, sets the
 * sign bit of label to mark a resumption, and calls handleResult on the captured repository with a
 * null first argument and itself.
 */
package app.musicqueue;

import app.background.SuspendDispatch;
import app.coroutine.ContextualContinuation;
import continuations.Continuation;

public final class RepositoryContinuation extends ContextualContinuation {

    public int label;

    public Object result;

    public final SuspendDispatch repository;

    public RepositoryContinuation(
            final SuspendDispatch musicQueueRepository,
            final Continuation $continuation
    ) {
        super($continuation);
        this.repository = musicQueueRepository;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.handleResult(null, this);
    }
}
