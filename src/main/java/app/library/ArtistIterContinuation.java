/*
 * Saves the iterator, index and repository of LibraryRepository.refreshSongsInChunks so its chunk
 * loop can continue after a suspension.
 */
package app.library;

import java.util.Iterator;

public final class ArtistIterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    public Iterator iterator;


    public ArtistIterContinuation(LibraryRepository libraryRepo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = libraryRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. invokeSuspend stores the result first so the re-entered
        // method can read it.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshSongsInChunks(null, this);
    }

    public Object result;

    public int index;
    public int label;
}
