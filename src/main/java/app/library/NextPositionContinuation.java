/*
 * Continuation for the repository's getNextPosition call, keeping the resumed result and the label
 * between suspensions.
 */
package app.library;

import app.coroutine.ContextualContinuation;

public final class NextPositionContinuation extends ContextualContinuation {
    public final SongRepository2 repository;
    public Object result;
    public int label;

    public NextPositionContinuation(SongRepository2 repository, ContextualContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // Resumes by calling getNextPosition again with this object. For example, a label of 1
        // becomes -2147483647 after the sign bit is set.
        return repository.getNextPosition(null, this);
    }
}
