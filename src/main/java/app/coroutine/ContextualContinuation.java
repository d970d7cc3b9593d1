package app.coroutine;

import tasks.CancellableHandle;
import tasks.Job;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.CoroutineElement;
import coroutines.JobKey;

import dispatch.CoroutineSingletons;
import dispatch.SafeContinuation;

/**
 * Continuation that carries a coroutine context, taken from the completion when none is passed.
 */
public abstract class ContextualContinuation extends BaseContinuation {
    public transient Continuation intercepted;
    public final CoroutineContext context;

    public ContextualContinuation(Continuation completion) {
        // A null completion leaves the context null, and getContext then throws a
        // NullPointerException.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContextualContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        context.getClass();
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            // The context must hold a Job element, or this throws.
            CoroutineElement element = getContext().get(JobKey.key);
            element.getClass();
            Job job = (Job) element;
            SafeContinuation continuation = (SafeContinuation) intercepted;

            // Spin until the state is no longer claimed
            while (SafeContinuation.resultUpdater.get(continuation) == CoroutineSingletons.CLAIMED) {
            }

            // After the claim clears, the state is read again; only a CancellableHandle is
            // released, and any other state is ignored.
            Object state = SafeContinuation.resultUpdater.get(continuation);
            CancellableHandle handle;
            if (state instanceof CancellableHandle) {
                handle = (CancellableHandle) state;
            } else {
                handle = null;
            }

            if (handle != null) {
                handle.release();
            }
        }

        // Set on every call, including when nothing needed releasing.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
