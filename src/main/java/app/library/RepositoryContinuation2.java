/*
 * Carries the state of a PlaybackLoader.loadPlaylistWithItems call between suspensions:
 * invokeSuspend stores the value it is resumed with in result, ORs Integer.MIN_VALUE into state,
 * and re-enters loadPlaylistWithItems with 0L and this object, returning whatever it returns.
 */
package app.library;

import app.db.model.NowPlayingQueueEntity;

import java.util.List;

public final class RepositoryContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List ids;
    public NowPlayingQueueEntity source;
    public PlaybackLoader repository;
    public long offset;
    public final PlaybackLoader owner;
    public Object result;
    public int state;

    public RepositoryContinuation2(PlaybackLoader playbackLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = playbackLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended load.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadPlaylistWithItems(0L, this);
    }
}
