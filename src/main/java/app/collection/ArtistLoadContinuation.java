/*
 * Holds the resume state of a suspended CollectionViewModel.loadArtist call: the delivered result,
 * a state word and a string slot, then re-enters that method on resume.
 */
package app.collection;

import app.coroutine.ContextualContinuation;

public final class ArtistLoadContinuation extends ContextualContinuation {
    public Object result;
    public int state;
    public final CollectionViewModel owner;
    public String key;

    public ArtistLoadContinuation(CollectionViewModel owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the continuation as resumed before re-entering the suspending call
        this.state |= Integer.MIN_VALUE;
        // Re-enters loadArtist with this continuation so the method can pick up from the stored
        // state and result.
        return owner.loadArtist(null, this);
    }
}
