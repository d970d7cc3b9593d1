/*
 * Resume frame for MediaSyncManager.runSync that keeps an Object, a Throwable and a Mutex across a
 * suspension. runSync is static, so the owning manager is passed explicitly along with this frame
 * on each resume.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import kotlinx.coroutines.sync.Mutex;

/**
 * Resume frame for MediaSyncManager.runSync that keeps an Object, a Throwable and a Mutex across a
 * suspension. runSync is static, so on each resume the owning manager is passed explicitly along
 * with this frame.
 */
public final class ReleaseLockContinuation extends ContextualContinuation {
    public Object L$0;
    public Throwable L$1;
    public Mutex L$2;
    public Object result;
    public int label;
    public final MediaSyncManager this$0;

    public ReleaseLockContinuation(MediaSyncManager mediaSyncManager, ContextualContinuation completion) {
        super(completion);
        this.this$0 = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return MediaSyncManager.runSync(this.this$0, this);
    }
}
