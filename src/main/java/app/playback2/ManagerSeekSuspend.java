/*
 * Holds the paused state of a suspending playRequested call on a PlaybackConnection. Besides label
 * and result, it keeps a requested flag between pauses.
 */
package app.playback2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerSeekSuspend extends ContinuationImpl {
    public final PlaybackConnection this$0;
    public boolean requested;
    public int label;
    public Object result;

    public ManagerSeekSuspend(PlaybackConnection playbackManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playbackManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PlaybackConnection playbackManager = this.this$0;
        // On a resume the false argument is only a placeholder; the call's saved state travels in
        // this object.
        return playbackManager.playRequested(false, this);
    }
}
