package app.library;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaylistContinuation extends hb.c_2 {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    public ArrayList items;
    public Iterator iterator;
    public ArrayList collected;
    public int index;

    public PlaylistContinuation(LibraryRepository repo, hb.c_2 completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR sets only the top bit, marking a resume. fetchSongsInChunks is re-entered with null,
        // so the iterator and collected items stay here.
        this.label |= Integer.MIN_VALUE;
        return LibraryRepository.fetchSongsInChunks(this.outer, null, this);
    }

    public Object result;
    public int label;
}
