/*
 * Resume frame for MediaSyncManager.takeResult that keeps a Mutex across a suspension. On resume
 * it stores the delivered result, sets the sign bit of label and calls takeResult with itself as
 * the continuation.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import kotlinx.coroutines.sync.Mutex;

public final class PlaylistSyncContinuation2 extends ContextualContinuation {
    public Mutex L$0;
    public Object result;
    public int label;
    public final MediaSyncManager this$0;

    public PlaylistSyncContinuation2(MediaSyncManager mediaSyncManager, ContextualContinuation completion) {
        super(completion);
        this.this$0 = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.takeResult(this);
    }
}
