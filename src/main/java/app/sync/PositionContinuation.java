/*
 * Suspension frame for MusicRepository2.loadRecentSongs, with one long slot. Resuming stores the
 * value in result, sets label's sign bit, and calls loadRecentSongs with 0L and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class PositionContinuation extends ContextualContinuation {

    public long J$0;

    public final MusicRepository2 owner;

    public Object result;

    public int label;

    public PositionContinuation(MusicRepository2 owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadRecentSongs(0L, this);
    }
}
