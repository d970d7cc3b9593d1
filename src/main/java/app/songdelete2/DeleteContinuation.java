/*
 * Holds the suspended state of DocumentFileHelper.deleteFile: a Context, a SongDeleteTarget, a
 * document id, an index, the resumed value and label. On resume it sets label's top bit and calls
 * deleteFile with two nulls and itself.
 */
package app.songdelete2;

import android.content.Context;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public SongDeleteTarget target;
    public String documentId;
    public int index;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public DeleteContinuation(DocumentFileHelper documentFileHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteFile(null, null, this);
    }
}
