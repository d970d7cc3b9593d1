package app.library;

import app.db.model.NowPlayingQueueEntity;

import java.util.List;

/**
 * Continuation for PlaybackLoader.loadPlaylistWithItems. Its fields keep the load's locals across
 * suspension points.
 */
public final class RepositoryContinuation2 extends hb.c_2 {
    public List ids;
    public NowPlayingQueueEntity source;
    public PlaybackLoader repository;
    public long offset;
    public final PlaybackLoader owner;
    public Object result;
    public int state;

    public RepositoryContinuation2(PlaybackLoader playbackLoader, hb.c_2 continuation) {
        super(continuation);
        this.owner = playbackLoader;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended load.
        this.state |= Integer.MIN_VALUE;
        // Re-enters the load with this continuation, which carries the resumed result and the
        // flagged state.
        return PlaybackLoader.loadPlaylistWithItems(this.owner, 0L, this);
    }
}
