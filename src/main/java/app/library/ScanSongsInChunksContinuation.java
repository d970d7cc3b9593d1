/*
 * Holds the state of a suspended scanSongsInChunks call in the library repository, keeping the
 * owner, the iterator and the current index across each suspension.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;

public final class ScanSongsInChunksContinuation extends ContextualContinuation {
    public final LibraryRepository repository;
    public Object result;
    public int label;
    public LibraryRepository owner;
    public Iterator iterator;
    public int index;

    public ScanSongsInChunksContinuation(LibraryRepository repository, ContextualContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // Re-enters scanSongsInChunks with a null first argument and this object as its
        // continuation, and returns whatever that call yields.
        return repository.scanSongsInChunks(null, this);
    }
}
