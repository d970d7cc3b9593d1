package app.library;

import java.util.Iterator;

public final class TrackContinuation extends hb.c_2 {

    public final LibraryRepository outer;

    public LibraryRepository owner;
    public Iterator iterator;
    public int index;
    public int label;


    public TrackContinuation(LibraryRepository libraryRepo, hb.c_2 completion) {
        super(completion);
        this.outer = libraryRepo;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR sets only the top bit, marking a resume. deleteSongsInChunks is re-entered with null,
        // so the iterator and index stay here.
        this.label |= Integer.MIN_VALUE;
        return LibraryRepository.deleteSongsInChunks(this.outer, null, this);
    }

    public Object result;
}
