/*
 * Continuation for RoomPagingSource.load. resume saves the incoming value in result, sets the sign
 * bit of state, then calls load again with a null placeholder and itself.
 */
package app.paging;

import app.coroutine.ContextualContinuation;

public final class SongKeysetPageContinuation extends ContextualContinuation {
    public int state;
    public Object result;
    public final RoomPagingSource repo;

    public SongKeysetPageContinuation(RoomPagingSource repo, ContextualContinuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repo.load(null, this);
    }
}
