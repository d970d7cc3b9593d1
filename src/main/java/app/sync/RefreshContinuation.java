/*
 * Resume frame for ComponentRuntime.refreshWindow that keeps three longs, a SongPlayHistoryEntity
 * and an int across a suspension. On resume it stores the delivered result, sets the sign bit of
 * label and calls refreshWindow again with itself as the continuation.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.SongPlayHistoryEntity;
import app.motion.ComponentRuntime;

public final class RefreshContinuation extends ContextualContinuation {
    public long J$0;
    public long J$1;
    public long J$2;
    public SongPlayHistoryEntity L$0;
    public int I$0;
    public Object result;
    public int label;
    public final ComponentRuntime this$0;

    public RefreshContinuation(ComponentRuntime componentRuntime, ContextualContinuation completion) {
        super(completion);
        this.this$0 = componentRuntime;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshWindow(0L, 0L, this);
    }
}
