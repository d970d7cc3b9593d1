/*
 * Holds the suspended state of DocumentFileHelper.deleteDocuments: a Context, a List, the resumed
 * value and label. invokeSuspend records the value, sets label's top bit and re-enters
 * deleteDocuments with two nulls and this object.
 */
package app.songdelete2;

import android.content.Context;

import java.util.List;

public final class ChildrenListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public List items;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public ChildrenListContinuation(DocumentFileHelper documentFileHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteDocuments(null, null, this);
    }
}
