/*
 * Holds the suspended state of the static SongRepository2.insertMissingSongs: the repository, a
 * list, an ArrayList of items, a target repository and a long id, plus the resume result and
 * label.
 */
package app.library;

import java.util.ArrayList;
import java.util.List;

public final class AlbumPathContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SongRepository2 outer;
    public SongRepository2 owner;
    public List list;
    public ArrayList items;
    public SongRepository2 target;
    public long id;

    public AlbumPathContinuation(SongRepository2 repo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells insertMissingSongs this is a resumption of the same call. The method
        // is static, so the repository travels as the first argument.
        this.label |= Integer.MIN_VALUE;
        return SongRepository2.insertMissingSongs(this.outer, 0L, null, this);
    }

    public Object result;
    public int label;
}
