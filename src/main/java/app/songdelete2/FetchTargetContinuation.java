package app.songdelete2;

import android.content.Context;
import android.net.Uri;

/**
 * Suspension frame for DocumentFileHelper.takeUriPermission. It keeps the collectors, index and
 * document id across resumes.
 */
public final class FetchTargetContinuation extends hb.c_2 {
    public db.c_2 collectorB;
    public int index;
    public Uri uri;
    public String documentId;
    public db.c_2 collectorA;
    public DocumentFileHelper helper;
    public Context context;
    public Object result;
    public int label;
    public final DocumentFileHelper owner;

    public FetchTargetContinuation(DocumentFileHelper documentFileHelper, hb.c_2 continuation) {
        super(continuation);
        this.owner = documentFileHelper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, so the callee continues from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.takeUriPermission(null, null, this);
    }
}
