/*
 * Continuation for RoomPagingSource.loadPrevious. resume saves the incoming value in result, sets
 * the sign bit of state, then calls loadPrevious again with null and 0 placeholders, passing
 * itself as the continuation.
 */
package app.paging;

import app.coroutine.ContextualContinuation;

public final class SongKeysetCountContinuation extends ContextualContinuation {
    public int label;
    public Object result;
    public int state;
    public final RoomPagingSource repo;

    public SongKeysetCountContinuation(RoomPagingSource repo, ContextualContinuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repo.loadPrevious(null, 0, this);
    }
}
