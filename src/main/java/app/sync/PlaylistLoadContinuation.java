/*
 * Suspension frame for MusicRepository2.toggleFavorite, with slots for a PlaylistEntity, a boolean
 * and a long. Resuming stores the value in result, sets label's sign bit, and re-enters
 * toggleFavorite with 0L and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.PlaylistEntity;

public final class PlaylistLoadContinuation extends ContextualContinuation {

    public PlaylistEntity L$0;

    public boolean Z$0;

    public final MusicRepository2 owner;

    public long J$0;

    public Object result;

    public int label;

    public PlaylistLoadContinuation(MusicRepository2 owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.toggleFavorite(0L, this);
    }
}
