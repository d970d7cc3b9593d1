/*
 * Continuation for RoomPagingSource.loadWindow. resume saves the incoming value in result, sets
 * the sign bit of state, then calls loadWindow again with null and zero placeholders and this
 * object. anchor, items and the int fields are storage for that method.
 */
package app.paging;

import app.coroutine.ContextualContinuation;

import java.util.List;

public final class SongKeysetListContinuation extends ContextualContinuation {
    public int state;
    public SongKeysetAnchor anchor;
    public Object value;
    public List items;
    public int index;
    public int count;
    public int limit;
    public int offset;
    public Object result;
    public final RoomPagingSource repo;

    public SongKeysetListContinuation(RoomPagingSource repo, ContextualContinuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repo.loadWindow(null, 0, 0, this);
    }
}
