/*
 * Holds the suspended state of MusicRepository2.addSongsToPlaylist: the fields keep locals across
 * a suspension, and invokeSuspend re-enters that method with this object as its continuation.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

import app.coroutine.ContextualContinuation;

public final class AlbumLoadContinuation extends ContextualContinuation {
    public final MusicRepository2 owner;
    public int label;
    public int index;
    public Object result;
    public List songIds;
    public ArrayList items;
    public long playlistId;

    public AlbumLoadContinuation(MusicRepository2 owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the re-entered method sees a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.addSongsToPlaylist(0L, null, this);
    }
}
