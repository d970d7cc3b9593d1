package app.library;

import java.util.Iterator;
import java.util.List;

public final class IdListContinuation extends hb.c_2 {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    public List items;
    public Iterator iterator;
    public List collected;
    public int index;

    public IdListContinuation(LibraryRepository repo, hb.c_2 completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // OR sets only the top bit, marking a resume. getSongsByAlbumIds is re-entered with null,
        // so its list progress stays in these fields.
        this.label |= Integer.MIN_VALUE;
        return LibraryRepository.getSongsByAlbumIds(this.outer, null, this);
    }

    public Object result;
    public int label;
}
