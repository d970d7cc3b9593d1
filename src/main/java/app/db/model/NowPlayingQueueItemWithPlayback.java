/*
 * Pairs a queue item with its PlaybackItemEntity as a single value. Equality, hash and text all
 * come from the two parts' own equals, hashCode and toString.
 */
package app.db.model;

public final class NowPlayingQueueItemWithPlayback {
    public final NowPlayingQueueItemEntity queueItem;
    public final PlaybackItemEntity playback;

    public NowPlayingQueueItemWithPlayback(NowPlayingQueueItemEntity nowPlayingQueueItemEntity,
            PlaybackItemEntity playbackItemEntity) {
        this.queueItem = nowPlayingQueueItemEntity;
        this.playback = playbackItemEntity;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NowPlayingQueueItemWithPlayback) {
                NowPlayingQueueItemWithPlayback nowPlayingQueueItemWithPlayback = (NowPlayingQueueItemWithPlayback) obj;
                // Both parts are dereferenced without a null check, so neither may be null when
                // equals or hashCode runs.
                if (this.queueItem.equals(nowPlayingQueueItemWithPlayback.queueItem)
                        && this.playback.equals(nowPlayingQueueItemWithPlayback.playback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The queue item's hash is scaled by 31 and the playback's hash is added. For example,
        // part hashes of 2 and 5 give 67.
        return this.playback.hashCode() + (this.queueItem.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NowPlayingQueueItemWithPlayback(queueItem=");
        builder.append(this.queueItem);
        builder.append(", playback=");
        builder.append(this.playback);
        builder.append(")");
        return builder.toString();
    }
}
