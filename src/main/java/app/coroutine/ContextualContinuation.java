/*
 * Base for a continuation that carries a coroutine context, taken from the completion unless one
 * is passed in; on release it hands its intercepted continuation back to the context's
 * interceptor.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextualContinuation extends BaseContinuation {
    public transient Continuation intercepted;
    public final CoroutineContext context;

    public ContextualContinuation(Continuation completion) {
        // A null completion leaves the context null, which getContext then rejects.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContextualContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        // getClass() here acts as a null check, so a null context throws instead of being
        // returned.
        context.getClass();
        return context;
    }

    @Override
    public void releaseIntercepted() {
        super.releaseIntercepted();
        Continuation intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            // The context must hold a ContinuationInterceptor element, or this throws.
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            interceptor.getClass();
            interceptor.releaseInterceptedContinuation(intercepted);
        }

        // Replaces the reference with the shared released marker, so the old continuation is no
        // longer held.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
