/*
 * Resumes a suspended SuspendDispatcher.invoke call. invokeSuspend keeps the value it was resumed
 * with in result, then calls invoke again with a null first argument and this object as
 * continuation.
 */
package app.artist;

import kotlin.coroutines.Continuation;

import app.coroutine.ContinuationImpl;

public final class ArtistSortContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher dispatcher;

    public ArtistSortContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit with OR leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.invoke(null, this);
    }
}
