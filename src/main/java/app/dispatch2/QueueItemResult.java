package app.dispatch2;

import app.db.model.NowPlayingQueueItemWithPlayback;

/**
 * A result that carries one queue row, or null.
 */
public abstract class QueueItemResult {
    public abstract NowPlayingQueueItemWithPlayback getItem();
}
