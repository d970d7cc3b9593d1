/*
 * Holds the paused state of a suspending awaitBinding call on a PlaybackConnection. Each resume
 * records the incoming value and re-enters awaitBinding with this object.
 */
package app.playback2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerLoadSuspend extends ContinuationImpl {
    public final PlaybackConnection this$0;
    public int label;
    public Object result;

    public ManagerLoadSuspend(PlaybackConnection playbackManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playbackManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label lets awaitBinding tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        PlaybackConnection playbackManager = this.this$0;
        return playbackManager.awaitBinding(null, this);
    }
}
