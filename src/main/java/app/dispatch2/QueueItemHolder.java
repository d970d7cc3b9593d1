/*
 * A second QueueItemResult subtype shaped like QueueItemCarrier: it stores one queue item and
 * returns it from getItem.
 */
package app.dispatch2;

import app.db.model.NowPlayingQueueItemWithPlayback;

public final class QueueItemHolder extends QueueItemResult {

    public final NowPlayingQueueItemWithPlayback item;

    public QueueItemHolder(NowPlayingQueueItemWithPlayback item) {
        this.item = item;
    }

    @Override
    public NowPlayingQueueItemWithPlayback getItem() {
        return item;
    }

}
