/*
 * Wraps one now-playing queue item as a QueueItemResult and hands it back unchanged from getItem;
 * the constructor does no null check.
 */
package app.dispatch2;

import app.db.model.NowPlayingQueueItemWithPlayback;

public final class QueueItemCarrier extends QueueItemResult {

    public final NowPlayingQueueItemWithPlayback item;

    public QueueItemCarrier(NowPlayingQueueItemWithPlayback item) {
        this.item = item;
    }

    @Override
    public NowPlayingQueueItemWithPlayback getItem() {
        return item;
    }

}
