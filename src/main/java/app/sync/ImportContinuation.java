/*
 * Lets MediaSyncManager.runImport suspend and later continue. On resume, invokeSuspend keeps the
 * delivered result, sets the sign bit of label and calls runImport again, passing itself as the
 * continuation.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

/**
 * Resume frame for MediaSyncManager.runImport. L$0 holds the SyncRequest, and Z$0 to Z$2 hold
 * three flags.
 */
public final class ImportContinuation extends ContextualContinuation {
    public SyncRequest L$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public Object result;
    public int label;
    public final MediaSyncManager this$0;

    public ImportContinuation(MediaSyncManager mediaSyncManager, ContextualContinuation completion) {
        super(completion);
        this.this$0 = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runImport(null, false, false, false, this);
    }
}
