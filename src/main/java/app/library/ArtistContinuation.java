package app.library;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArtistContinuation extends hb.c_2 {

    public final AlbumRepository outer;
    public AlbumRepository owner;
    public ArrayList items;
    public Iterator iterator;
    public ArrayList collected;
    public int index;

    public ArtistContinuation(AlbumRepository albumRepo, hb.c_2 completion) {
        super(completion);
        this.outer = albumRepo;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR sets only the top bit, marking a resume. loadAlbumsByIds is re-entered with null, so
        // the iterator and collected items must stay in these fields.
        this.label |= Integer.MIN_VALUE;
        return AlbumRepository.loadAlbumsByIds(this.outer, null, this);
    }

    public Object result;
    public int label;
}
