/*
 * Suspension frame for SuspendDispatcher.invoke. It keeps the resume value and state label, and
 * invokeSuspend re-enters invoke with this frame as the continuation.
 */
package app.sync;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class ArtworkContinuation3 extends ContextualContinuation {
    public final SuspendDispatcher owner;
    public Object result;
    public int label;

    public ArtworkContinuation3(SuspendDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
