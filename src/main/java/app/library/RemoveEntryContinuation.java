/*
 * Keeps a key and a PlaylistType entry for the static SongRepository2.createPlaylist across
 * suspensions, and re-enters it with this object on resumption.
 */
package app.library;

import app.db.model.PlaylistType;

public final class RemoveEntryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SongRepository2 outer;
    public SongRepository2 owner;
    public Object key;
    public PlaylistType entry;


    public RemoveEntryContinuation(SongRepository2 songRepo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = songRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set so createPlaylist reuses this continuation. The repository is passed
        // explicitly because the method is static.
        this.label |= Integer.MIN_VALUE;
        return SongRepository2.createPlaylist(this.outer, null, null, this);
    }

    public Object result;
    public int label;
}
