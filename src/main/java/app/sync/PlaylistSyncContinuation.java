/*
 * Suspension frame for MusicRepository.searchTracks. Resuming stores the value in result, sets
 * label's sign bit, and re-enters searchTracks with 0L, nulls and falses for its eight other
 * arguments, plus this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class PlaylistSyncContinuation extends ContextualContinuation {

    public final MusicRepository owner;

    public Object result;

    public int label;

    public PlaylistSyncContinuation(MusicRepository owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.searchTracks(0L, null, null, null, false, false, false, null, this);
    }
}
