/*
 * Keeps the collection, iterator, a long total and two ints alive across suspensions of
 * SongRepository2.getExistingSongIds, and re-enters that method with itself when resumed.
 */
package app.library;

import java.util.Collection;
import java.util.Iterator;

public final class CountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SongRepository2 outer;

    public Collection items;
    public Iterator iterator;
    public long total;
    public int count;
    public int index;

    public CountContinuation(SongRepository2 songRepo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = songRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call, so getExistingSongIds reuses the object
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getExistingSongIds(0L, null, this);
    }

    public Object result;
    public int label;
}
