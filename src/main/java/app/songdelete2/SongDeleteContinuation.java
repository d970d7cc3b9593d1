/*
 * Holds the suspended state of DeleteViewModel.partitionFiles. It keeps a Context, three lists, an
 * iterator, the current SongDeleteTarget, an index, the resumed value and label. invokeSuspend
 * sets label's top bit and re-enters partitionFiles with two nulls and itself.
 */
package app.songdelete2;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class SongDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public List roots;
    public List pending;
    public List cursors;
    public Iterator iterator;
    public SongDeleteTarget current;
    public Object result;
    public int label;
    public int index;
    public final DeleteViewModel owner;

    public SongDeleteContinuation(DeleteViewModel deleteViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = deleteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.partitionFiles(null, null, this);
    }
}
