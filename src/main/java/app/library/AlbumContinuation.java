package app.library;

import java.util.Iterator;

public final class AlbumContinuation extends hb.c_2 {

    public final AlbumRepository outer;

    public AlbumRepository owner;
    public Iterator iterator;
    public int index;
    public int label;

    public AlbumContinuation(AlbumRepository albumRepo, hb.c_2 completion) {
        super(completion);
        this.outer = albumRepo;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR sets only the top bit, marking a resume. deleteAlbumRows is re-entered with null, so
        // the iterator and index live here.
        this.label |= Integer.MIN_VALUE;
        return AlbumRepository.deleteAlbumRows(this.outer, null, this);
    }

    public Object result;
}
