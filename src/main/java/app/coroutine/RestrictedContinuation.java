/*
 * Base for restricted-suspension continuations: construction fails unless the completion is null
 * or uses the empty context, and the reported context is always empty.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import diagnostics.Logger;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            Logger.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // Throws a NullPointerException if fail returns.
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
