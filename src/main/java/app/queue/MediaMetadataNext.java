package app.queue;

import app.dispatch2.QueueEditResult;

/**
 * Where the queue moves on to: the edit that selects the next entry, that entry's id (null when
 * there is no current entry to move from) and whether playback goes on there.
 */
public final class MediaMetadataNext {
    public final QueueEditResult edit;
    public final String nextKey;
    public final boolean continuePlayback;

    public MediaMetadataNext(QueueEditResult edit, String nextKey, boolean continuePlayback) {
        this.edit = edit;
        this.nextKey = nextKey;
        this.continuePlayback = continuePlayback;
    }
}
