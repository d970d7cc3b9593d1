/*
 * Continuation for the static SongRepository2.pruneSongs. Its public fields hold the repository,
 * track list, iterator, offset, count and index that the pruning keeps across each suspension.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;
import java.util.List;

public final class PruneSongsContinuation extends ContextualContinuation {
    public final SongRepository2 owner;
    public Object result;
    public int label;
    public SongRepository2 repository;
    public List trackList;
    public Iterator iterator;
    public long offset;
    public int count;
    public int index;

    public PruneSongsContinuation(SongRepository2 owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // Passes 0L and null for the other parameters and hands itself over as the continuation.
        // The result is returned unchanged.
        return SongRepository2.pruneSongs(owner, 0L, null, this);
    }
}
