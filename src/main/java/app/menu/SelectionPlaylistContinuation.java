/*
 * Continuation used when PlaylistActionProvider.execute suspends: every resume saves the value in
 * result, sets the top bit of label and calls execute again with this object and a null first
 * argument. count, collection, iterator and index are not used here and are kept for execute.
 */
package app.menu;

import app.coroutine.ContextualContinuation;

import java.util.Collection;
import java.util.Iterator;

public final class SelectionPlaylistContinuation extends ContextualContinuation {
    public int count;
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int label;
    public int index;
    public final PlaylistActionProvider provider;

    public SelectionPlaylistContinuation(PlaylistActionProvider playlistActionProvider, ContextualContinuation completion) {
        super(completion);
        this.provider = playlistActionProvider;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.provider.execute(null, this);
    }
}
