/*
 * Suspension frame for MusicRepository2.changePlaylistCover, with slots for a long, a String, a
 * PlaylistEntity and an int. Resuming stores the value in result, sets label's sign bit, and
 * re-enters changePlaylistCover with 0L, null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.PlaylistEntity;

public final class PlaylistEntryContinuation extends ContextualContinuation {

    public long J$0;

    public String L$0;

    public PlaylistEntity L$1;

    public final MusicRepository2 owner;

    public int I$0;

    public Object result;

    public int label;

    public PlaylistEntryContinuation(MusicRepository2 owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.changePlaylistCover(0L, null, this);
    }
}
