/*
 * Resume frame for MusicRepository.findSongByPath. invokeSuspend records the resume value, sets
 * the label's sign bit to mark a resume, and re-enters findSongByPath with this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class SyncContinuation2 extends ContextualContinuation {
    public final MusicRepository owner;
    public Object result;
    public int label;

    public SyncContinuation2(MusicRepository owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.findSongByPath(null, this);
    }
}
