/*
 * Holds the state of a suspended hideSongsInChunks call in the library repository, keeping its
 * owner, iterator and index fields between suspensions so the call can resume where it stopped.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;

public final class HideSongsInChunksContinuation extends ContextualContinuation {
    public final LibraryRepository repository;
    public int label;
    public Object result;
    public LibraryRepository owner;
    public Iterator iterator;
    public int index;

    public HideSongsInChunksContinuation(LibraryRepository repository, ContextualContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // Re-enters hideSongsInChunks with a null first argument and this object as its
        // continuation, and returns whatever that call yields.
        return repository.hideSongsInChunks(null, this);
    }
}
