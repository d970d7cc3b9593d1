package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the app's continuation frames and suspend lambdas. It is the stdlib's ContinuationImpl, so
 * frames resume, intercept and dispatch the way kotlinc's own do; completion is kept for the
 * subclasses' toString, and create(completion, value) is the app's form of create(value, completion).
 */
public abstract class BaseContinuation extends ContinuationImpl {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        super(completion);
        this.completion = completion;
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
