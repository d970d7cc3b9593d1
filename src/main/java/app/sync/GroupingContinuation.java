/*
 * Suspension frame for MusicRepository.refreshAlbum that holds only the resumed result and the
 * state label. Resuming sets label's sign bit and re-enters refreshAlbum with two nulls and this
 * frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class GroupingContinuation extends ContextualContinuation {

    public final MusicRepository owner;

    public Object result;

    public int label;

    public GroupingContinuation(MusicRepository owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshAlbum(null, null, this);
    }
}
