package com.pelnotra.arcmusic.queue;

import app.db.model.NowPlayingQueueItemWithPlayback;

/** One queue entry changed (its song's tags, say); entry is the entry as it now stands, or null. */
public final class QueueItemUpdated implements QueueEvent {
    public final NowPlayingQueueItemWithPlayback entry;

    public QueueItemUpdated(NowPlayingQueueItemWithPlayback entry) {
        this.entry = entry;
    }
}
