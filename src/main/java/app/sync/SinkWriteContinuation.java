/*
 * Suspension frame for MusicRepository2.getPlaylistSongs, with a long slot and a
 * VisibleSongQueryOptions slot. Resuming stores the value in result, sets label's sign bit, and
 * re-enters getPlaylistSongs with 0L and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class SinkWriteContinuation extends ContextualContinuation {

    public long J$0;

    public VisibleSongQueryOptions L$1;

    public final MusicRepository2 owner;

    public Object result;

    public int label;

    public SinkWriteContinuation(MusicRepository2 owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getPlaylistSongs(0L, this);
    }
}
