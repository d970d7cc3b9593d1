/*
 * Resume frame for MusicRepository2.addToPlaylist. invokeSuspend stores the incoming result, flags
 * the label as resumed and re-enters addToPlaylist with this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class PersistenceContinuation0 extends ContextualContinuation {
    public final MusicRepository2 owner;
    public Object result;
    public int label;

    public PersistenceContinuation0(MusicRepository2 owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.addToPlaylist(0L, 0L, this);
    }
}
