/*
 * Holds the paused state of a suspending bind call on a PlaybackConnection. Besides label and
 * result, it keeps a Mutex for that call between pauses.
 */
package app.playback2;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerQueueSuspend extends ContinuationImpl {
    public final PlaybackConnection this$0;
    public Mutex mutex;
    public int label;
    public Object result;

    public ManagerQueueSuspend(PlaybackConnection playbackManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playbackManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label lets bind tell a resume apart from a fresh call, which would make
        // a new continuation.
        this.label |= Integer.MIN_VALUE;
        PlaybackConnection playbackManager = this.this$0;
        return playbackManager.bind(this);
    }
}
