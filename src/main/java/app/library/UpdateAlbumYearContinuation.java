/*
 * Continuation for the repository's updateAlbumYear call. It keeps the album id, an iterator, a
 * count, an index and two Ref.ObjectRef boxes across suspensions.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;
import kotlin.jvm.internal.Ref;

public final class UpdateAlbumYearContinuation extends ContextualContinuation {
    public final LibraryRepository repository;
    public Object result;
    public int label;
    public LibraryRepository owner;
    public Integer albumId;
    /**
     * A Ref.ObjectRef is a mutable holder, so the list it boxes can be swapped while the call is
     * suspended without replacing this field.
     */
    public Ref.ObjectRef currentList;
    public Iterator iterator;
    public Ref.ObjectRef nextList;
    public int count;
    public int index;

    public UpdateAlbumYearContinuation(LibraryRepository repository, ContextualContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // Resumes by calling updateAlbumYear with both leading arguments null and this object as
        // its continuation.
        return repository.updateAlbumYear(null, null, this);
    }
}
