/*
 * Continuation for SuspendDispatcher's suspending invoke: on resume it stores the result, sets the
 * sign bit of label, and calls owner.invoke with itself so that call continues from its saved
 * state.
 */
package app.artist;

import app.coroutine.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public ResumeContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
