/*
 * Continuation for the static SongRepository2.updatePositions. It carries the repository, an
 * iterator, an offset, a count and an index from one suspension to the next.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;

public final class UpdatePositionsContinuation extends ContextualContinuation {
    public final SongRepository2 owner;
    public Object result;
    public int label;
    public SongRepository2 repository;
    public Iterator iterator;
    public long offset;
    public int count;
    public int index;

    public UpdatePositionsContinuation(SongRepository2 owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // Calls updatePositions with the owner, an offset of 0L and this object, and returns that
        // call's result directly.
        return SongRepository2.updatePositions(owner, 0L, this);
    }
}
