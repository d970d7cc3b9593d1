package app.songdelete2;

import android.content.Context;

import java.util.ArrayList;

/**
 * Suspension frame for DocumentFileHelper.getPersistedUris. The fields keep its locals across
 * resumes.
 */
public final class ChildrenContinuation extends hb.c_2 {
    public Context context;
    public ArrayList children;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public ChildrenContinuation(DocumentFileHelper documentFileHelper, hb.c_2 continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPersistedUris(null, this);
    }
}
