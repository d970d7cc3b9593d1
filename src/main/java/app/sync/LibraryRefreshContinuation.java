/*
 * Suspension frame for MediaSyncManager.loadCachedEntries, which takes only a continuation.
 * Resuming stores the value in result, sets label's sign bit, and calls loadCachedEntries with
 * this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class LibraryRefreshContinuation extends ContextualContinuation {

    public final MediaSyncManager owner;

    public Object result;

    public int label;

    public LibraryRefreshContinuation(MediaSyncManager owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadCachedEntries(this);
    }
}
