/*
 * Keeps AlbumRepository.loadAlbumsByIds resumable: the input items, the iterator and index of its
 * loop and a collected list survive each suspension in these fields.
 */
package app.library;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArtistContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AlbumRepository outer;
    public AlbumRepository owner;
    public ArrayList items;
    public Iterator iterator;
    public ArrayList collected;
    public int index;

    public ArtistContinuation(AlbumRepository albumRepo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = albumRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, loadAlbumsByIds sees a continuation it owns and resumes from the
        // saved label instead of treating the call as new.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAlbumsByIds(null, this);
    }

    public Object result;
    public int label;
}
