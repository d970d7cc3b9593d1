/*
 * Holds the suspended state of DocumentFileHelper.getPersistedUris: a Context, an ArrayList, the
 * last resumed value and label. On resume it stores the value, sets the top bit of label and calls
 * getPersistedUris again with null and this object.
 */
package app.songdelete2;

import android.content.Context;

import java.util.ArrayList;

public final class ChildrenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public ArrayList children;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public ChildrenContinuation(DocumentFileHelper documentFileHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPersistedUris(null, this);
    }
}
