/*
 * Continuation passed back into RoomPagingSource.loadAround. resume stores the incoming value in
 * result, sets the sign bit of state (0x80000000), then calls loadAround again with null and zero
 * placeholders and this object. The other fields are storage for that method.
 */
package app.paging;

import app.coroutine.ContextualContinuation;
import app.db.model.SongArtworkItem;

public final class SongKeysetAnchorContinuation extends ContextualContinuation {
    public Object result;
    public int state;
    public SongKeysetAnchor anchor;
    public SongArtworkItem query;
    public SongKeysetAnchor lastAnchor;
    public Object value;
    public int position;
    public int rowCount;
    public int remaining;
    public int pageIndex;
    public final RoomPagingSource repo;

    public SongKeysetAnchorContinuation(RoomPagingSource repo, ContextualContinuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public Object resume(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.repo.loadAround(null, 0, 0, this);
    }
}
