/*
 * Resume frame for MediaSyncManager.computeDiff that keeps three Lists across a suspension. On
 * resume it stores the delivered result, sets the sign bit of label and calls computeDiff again
 * with itself as the continuation.
 */
package app.sync;

import java.util.List;

import app.coroutine.ContextualContinuation;

public final class CollectFoldersContinuation extends ContextualContinuation {
    public List L$0;
    public List L$1;
    public List L$2;
    public Object result;
    public int label;
    public final MediaSyncManager this$0;

    public CollectFoldersContinuation(MediaSyncManager mediaSyncManager, ContextualContinuation completion) {
        super(completion);
        this.this$0 = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computeDiff(null, this);
    }
}
