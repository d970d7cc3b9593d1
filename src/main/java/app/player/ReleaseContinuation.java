/*
 * Continuation state for CrossfadeManager.tryCommit; it keeps the session, commit request,
 * snapshot and position across a suspension. s saves the resumed value, sets the sign bit of
 * label, and calls tryCommit again with this object and null for the other two arguments.
 */
package app.player;

import app.playback3.CommitRequest;

public final class ReleaseContinuation extends hb.c_2 {
    public final CrossfadeManager owner;
    public PlaybackSession WHEN;
    public int label;
    public CommitRequest next;
    public PlaybackSnapshot playerState;
    public long position;
    public Object result;

    public ReleaseContinuation(CrossfadeManager crossfadeManager, hb.c_2 continuation) {
        super(continuation);
        this.owner = crossfadeManager;
    }

    @Override
    public final Object s(Object R) {
        result = R;
        label = label | Integer.MIN_VALUE;
        return CrossfadeManager.tryCommit(owner, null, null, this);
    }
}
