/*
 * Carries the paused state of AlbumRepository.deleteAlbumRows between suspensions: the repository,
 * an iterator and an index for its loop, plus the resume result.
 */
package app.library;

import java.util.Iterator;

public final class AlbumContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AlbumRepository outer;

    public AlbumRepository owner;
    public Iterator iterator;
    public int index;
    public int label;

    public AlbumContinuation(AlbumRepository albumRepo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = albumRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumption, so the re-entered suspend function
        // reuses it rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.deleteAlbumRows(null, this);
    }

    public Object result;
}
