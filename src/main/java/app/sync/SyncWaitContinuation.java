/*
 * Resume frame for MusicRepository.removeTrackFromPlaylist, keeping playlistId and songId across
 * suspension. invokeSuspend stores the resume value, sets the label's sign bit and re-enters the
 * method with this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class SyncWaitContinuation extends ContextualContinuation {
    public final MusicRepository owner;
    public Object result;
    public int label;
    public long playlistId;
    public long songId;

    public SyncWaitContinuation(MusicRepository owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.removeTrackFromPlaylist(0L, 0L, this);
    }
}
