/*
 * Holds the suspended state of DocumentFileHelper.takeUriPermission. It keeps two ListBuilder
 * collectors, a uri, a document id, an index, a helper, a Context, the resumed value and label.
 * invokeSuspend sets label's top bit and re-enters takeUriPermission with two nulls and itself.
 */
package app.songdelete2;

import android.content.Context;
import android.net.Uri;

public final class FetchTargetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.collections.builders.ListBuilder collectorB;
    public int index;
    public Uri uri;
    public String documentId;
    public kotlin.collections.builders.ListBuilder collectorA;
    public DocumentFileHelper helper;
    public Context context;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public FetchTargetContinuation(DocumentFileHelper documentFileHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.takeUriPermission(null, null, this);
    }
}
