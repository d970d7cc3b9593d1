/*
 * Holds the suspended state of LibraryRepository.updateAlbumName, including two IntRef boxes, an
 * iterator, a name and two ints, so the method can resume mid-loop.
 */
package app.library;

import java.util.Iterator;

public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    /**
     * IntRef boxes let lambdas change these counts and have the change still visible after a
     * suspension.
     */
    public kotlin.jvm.internal.Ref.IntRef first;
    public kotlin.jvm.internal.Ref.IntRef second;
    public Iterator iterator;
    public String name;
    public int index;
    public int count;
    public int label;

    public ClearContinuation(LibraryRepository libraryRepo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = libraryRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, the re-entered updateAlbumName treats this object as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateAlbumName(null, null, this);
    }

    public Object result;
}
