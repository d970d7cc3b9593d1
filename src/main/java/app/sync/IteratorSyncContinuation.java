/*
 * Suspension frame for MusicRepository.insertSongsBatched, holding an Iterator, the ints
 * chunkSize, i and I$0, and the state label. Resuming stores the value in result, sets label's
 * sign bit, and re-enters insertSongsBatched with null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;

public final class IteratorSyncContinuation extends ContextualContinuation {
    public Iterator _iterator;
    public int chunkSize;
    public int i;
    public int I$0;
    public final MusicRepository owner;
    public Object result;
    public int label;

    public IteratorSyncContinuation(MusicRepository musicRepository, ContextualContinuation continuation) {
        super(continuation);
        this.owner = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertSongsBatched(null, this);
    }
}
