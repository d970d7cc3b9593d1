/*
 * Stores a path, a PlaylistType entry, an id and a list for the static
 * SongRepository2.importPlaylist between suspensions, and re-enters it with itself when resumed.
 */
package app.library;

import app.db.model.PlaylistType;

import java.util.List;

public final class SaveEntryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SongRepository2 outer;
    public SongRepository2 owner;
    public String path;
    public PlaylistType entry;
    public long id;
    public List list;


    public SaveEntryContinuation(SongRepository2 outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        // The sign bit tells importPlaylist that this is its own continuation being resumed, not a
        // new caller's.
        this.label |= Integer.MIN_VALUE;
        return SongRepository2.importPlaylist(this.outer, null, null, this);
    }

    public Object result;
    public int label;
}
