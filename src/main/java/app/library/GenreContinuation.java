package app.library;

import java.util.Iterator;

/**
 * Saves the repository, iterator and index of AlbumRepository.deleteAlbums across suspensions, and
 * re-enters that method with this object on resumption.
 */
public final class GenreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AlbumRepository outer;

    public AlbumRepository owner;
    public Iterator iterator;
    public int index;
    public int label;

    public GenreContinuation(AlbumRepository albumRepo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = albumRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells deleteAlbums that the continuation is being resumed rather
        // than freshly passed in.
        this.label |= Integer.MIN_VALUE;
        return this.outer.deleteAlbums(null, this);
    }

    public Object result;
}
