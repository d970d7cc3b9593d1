/*
 * Pairs a queue entry and its playback data with the artwork request used to load its cover. It
 * gives value equality over both parts, so two instances holding equal parts compare equal and
 * hash alike.
 */
package app.musicqueue;

import app.artwork.ArtworkRequest;
import app.db.model.NowPlayingQueueItemWithPlayback;

public final class MusicPlayQueueUiItem {

    public final NowPlayingQueueItemWithPlayback queueItem;

    public final ArtworkRequest artworkRequest;

    public MusicPlayQueueUiItem(
            final NowPlayingQueueItemWithPlayback queueItem,
            final ArtworkRequest artworkRequest
    ) {
        this.queueItem = queueItem;
        this.artworkRequest = artworkRequest;
    }

    @Override
    public boolean equals(final Object other) {
        // An identical reference matches at once. Otherwise only another MusicPlayQueueUiItem
        // whose queue item and artwork request are both equal matches.
        if (this != other) {
            if (other instanceof MusicPlayQueueUiItem) {
                final var that = (MusicPlayQueueUiItem) other;
                if (this.queueItem.equals(that.queueItem)
                        && this.artworkRequest.equals(that.artworkRequest)
                ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as queueItem hash times 31 plus artworkRequest hash, which stays
        // consistent with equals comparing both parts.
        var result = this.queueItem.hashCode();
        return (result * 31) + this.artworkRequest.hashCode();
    }

    @Override
    public String toString() {
        return "MusicPlayQueueUiItem(queueItem="
                + this.queueItem
                + ", artworkRequest="
                + this.artworkRequest
                + ")";
    }
}
