/*
 * Continuation that resumes PlaylistsTabFragment.checkPlaylistsAndNavigate after a suspension. It
 * keeps the resumed value and the state label between calls.
 */
package app.library2;

import app.coroutine.ContinuationImpl;

public final class PlaylistContinuation2 extends ContinuationImpl {

    public final PlaylistsTabFragment owner;

    public Object result;

    public int label;

    public PlaylistContinuation2(PlaylistsTabFragment playlistsTabFragment, ContinuationImpl completion) {
        super(completion);
        this.owner = playlistsTabFragment;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit marks the call as a resume, so the suspend function reuses this
        // continuation instead of creating a new one.
        this.label = label | Integer.MIN_VALUE;

        return PlaylistsTabFragment.checkPlaylistsAndNavigate(this.owner, this);
    }
}
