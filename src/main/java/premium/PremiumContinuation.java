/*
 * Continuation state for a suspend call made through a SuspendDispatcher: it keeps the last result
 * and a label counter, and on resumption hands itself back to the dispatcher.
 */
package premium;

import app.artist.SuspendDispatcher;

import app.coroutine.ContextualContinuation;

import kotlin.coroutines.Continuation;

public final class PremiumContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final SuspendDispatcher repository;

    public PremiumContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.repository = suspendDispatcher;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters
        // repository.invoke with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.invoke(null, this);
    }
}
