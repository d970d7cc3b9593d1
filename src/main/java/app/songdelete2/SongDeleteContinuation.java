package app.songdelete2;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * Suspension frame for DeleteViewModel.partitionFiles. It keeps the iterator, current target and
 * lists across resumes.
 */
public final class SongDeleteContinuation extends hb.c_2 {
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

    public SongDeleteContinuation(DeleteViewModel deleteViewModel, hb.c_2 continuation) {
        super(continuation);
        this.owner = deleteViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.partitionFiles(null, null, this);
    }
}
