/*
 * Continuation state for CrossfadeManager.runCandidate; it holds the session and slot preparation
 * between suspensions. s stores the resumed value, sets the sign bit of labelBits, and calls
 * runCandidate again with this object and two nulls.
 */
package app.player;

import app.playback3.QueueSlotPreparation;

public final class SetNextContinuation extends hb.c_2 {
    public final CrossfadeManager owner;
    public PlaybackSession item;
    public QueueSlotPreparation player;
    public Object result;
    public int labelBits;

    public SetNextContinuation(CrossfadeManager crossfadeManager, hb.c_2 continuation) {
        super(continuation);
        this.owner = crossfadeManager;
    }

    @Override
    public final Object s(Object R) {
        result = R;
        labelBits = labelBits | Integer.MIN_VALUE;
        return CrossfadeManager.runCandidate(owner, null, null, this);
    }
}
