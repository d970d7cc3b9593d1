/*
 * Continuation for a suspension inside SuspendDispatch.b, whose owner is SuspendDispatch rather
 * than SuspendDispatcher. Resuming stores the incoming value and re-enters b with this object.
 */
package app.collection;

import app.background.SuspendDispatch;

public final class ContinuationState4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SuspendDispatch owner;
    public Object result;
    public int stateFlags;

    public ContinuationState4(SuspendDispatch dispatch, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = dispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of stateFlags to mark the resumption; the other bits stay as they
        // were.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
