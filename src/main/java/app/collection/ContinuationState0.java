/*
 * Holds the resumption state for a suspension inside SuspendDispatcher.b. When resumed, it stores
 * the incoming value in result and calls b again, passing itself as the continuation.
 */
package app.collection;

import app.artist.SuspendDispatcher;

public final class ContinuationState0 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SuspendDispatcher owner;
    public Object result;
    public int stateFlags;

    public ContinuationState0(SuspendDispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this call as a resumption while keeping the lower bits of
        // stateFlags.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
