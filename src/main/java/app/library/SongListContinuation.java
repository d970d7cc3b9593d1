/*
 * Keeps the song list, iterator, collected results and index of
 * AlbumRepository.findArtworkForAlbums, so its loop resumes after each suspension.
 */
package app.library;

import java.util.Iterator;
import java.util.List;

public final class SongListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AlbumRepository outer;
    public AlbumRepository owner;
    public List songs;
    public Iterator iterator;
    public List collected;
    public int index;

    public SongListContinuation(AlbumRepository outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The result stored just before is what
        // findArtworkForAlbums reads.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findArtworkForAlbums(null, this);
    }

    public Object result;
    public int label;
}
