/*
 * Saves the resume value and label for SuspendDispatcher.invoke. When resumed, it calls invoke
 * again, passing this object as its continuation.
 */
package app.sync;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class ArtworkWriteContinuation extends ContextualContinuation {
    public final SuspendDispatcher owner;
    public Object result;
    public int label;

    public ArtworkWriteContinuation(SuspendDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this entry as a resume rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
