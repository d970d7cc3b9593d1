package app.library;

import java.util.Iterator;

public final class ReorderContinuation extends hb.c_2 {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    public qb.r_2 first;
    public qb.r_2 second;
    public Iterator iterator;
    public String name;
    public int index;
    public int count;
    public int label;


    public ReorderContinuation(LibraryRepository repo, hb.c_2 completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR sets only the top bit, marking a resume. updateAlbumArtist is re-entered with nulls,
        // so its loop position and counts stay in these fields.
        this.label |= Integer.MIN_VALUE;
        return LibraryRepository.updateAlbumArtist(this.outer, null, null, this);
    }

    public Object result;
}
