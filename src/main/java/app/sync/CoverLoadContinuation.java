/*
 * Suspension frame for MediaSyncManager.handleMediaUri, holding a nullable cachedId. On resume it
 * stores the value in input, sets label's sign bit, and re-enters handleMediaUri with null and
 * this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class CoverLoadContinuation extends ContextualContinuation {

    public final MediaSyncManager owner;

    public Long cachedId;

    public Object input;

    public int label;

    public CoverLoadContinuation(MediaSyncManager owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleMediaUri(null, this);
    }
}
