package app.player;

import app.playback3.CommitRequest;

/**
 * Suspension state for CrossfadeManager.tryCommit, keeping the session, commit request, snapshot
 * and position across suspension.
 */
public final class ReleaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CrossfadeManager owner;
    public PlaybackSession WHEN;
    public int label;
    public CommitRequest next;
    public PlaybackSnapshot playerState;
    public long position;
    public Object result;

    public ReleaseContinuation(CrossfadeManager crossfadeManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = crossfadeManager;
    }

    @Override
    public final Object invokeSuspend(Object R) {
        result = R;
        // The top bit marks resumption; tryCommit re-enters with null arguments.
        label = label | Integer.MIN_VALUE;
        return CrossfadeManager.tryCommit(owner, null, null, this);
    }
}
