/*
 * Holds the suspended state of DocumentFileHelper.releaseUriPermission: a uri, a document id, a
 * MusicSettings value, the resumed value and label. On resume it sets label's top bit and calls
 * releaseUriPermission with two nulls and this object.
 */
package app.songdelete2;

import android.net.Uri;

import app.coroutines3.MusicSettings;

public final class ResolveTargetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Uri uri;
    public String documentId;
    public MusicSettings target;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public ResolveTargetContinuation(DocumentFileHelper documentFileHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.releaseUriPermission(null, null, this);
    }
}
