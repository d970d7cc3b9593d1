/*
 * Keeps the input list, its iterator, the collected results and an index for
 * LibraryRepository.getSongsByAlbumIds, so the gathering loop can resume after each suspension.
 */
package app.library;

import java.util.Iterator;
import java.util.List;

public final class IdListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    public List items;
    public Iterator iterator;
    public List collected;
    public int index;

    public IdListContinuation(LibraryRepository repo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption. The stored result is what the re-entered method picks
        // up.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getSongsByAlbumIds(null, this);
    }

    public Object result;
    public int label;
}
