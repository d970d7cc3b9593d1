/*
 * Holds the repository and a PlaylistEntity for the static SongRepository2.getFavoritesPlaylist
 * while it is suspended, and re-enters that method with itself on resumption.
 */
package app.library;

import app.db.model.PlaylistEntity;

public final class SongStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SongRepository2 outer;
    public SongRepository2 owner;
    public PlaylistEntity state;

    public SongStateContinuation(SongRepository2 songRepository2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = songRepository2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set so getFavoritesPlaylist recognises the resumption.
        this.label |= Integer.MIN_VALUE;
        return SongRepository2.getFavoritesPlaylist(this.outer, this);
    }

    public Object result;
    public int label;
}
