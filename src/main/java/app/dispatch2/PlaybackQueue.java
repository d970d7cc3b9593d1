package app.dispatch2;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import app.media.MediaMetadata;

/**
 * One immutable state of the playback queue. entries maps each queue entry id to its track;
 * order is the queue as the user built it, playOrder the order it plays in (order itself, or a
 * shuffle of it while shuffled). currentId names the current entry, or null for an empty queue.
 * Every copy is one revision newer than the queue it was made from, so the storage writer can
 * tell a changed queue from the one it last saved.
 */
public final class PlaybackQueue {
    public final Map entries;
    public final List order;
    public final List playOrder;
    public final String currentId;
    public final PlayMode mode;
    public final boolean shuffled;
    public final long revision;

    public PlaybackQueue(Map entries, List order, List playOrder, String currentId, PlayMode mode,
            boolean shuffled, long revision) {
        entries.getClass();
        order.getClass();
        playOrder.getClass();
        mode.getClass();
        this.entries = entries;
        this.order = order;
        this.playOrder = playOrder;
        this.currentId = currentId;
        this.mode = mode;
        this.shuffled = shuffled;
        this.revision = revision;
    }

    /**
     * Bits of mask keep this queue's value for entries (1), order (2), playOrder (4),
     * currentId (8), mode (16) and shuffled (32).
     */
    public static PlaybackQueue copy$default(PlaybackQueue queue, Map entries, List order, List playOrder,
            String currentId, PlayMode mode, boolean shuffled, int mask) {
        return queue.copy(
                (mask & 1) != 0 ? queue.entries : entries,
                (mask & 2) != 0 ? queue.order : order,
                (mask & 4) != 0 ? queue.playOrder : playOrder,
                (mask & 8) != 0 ? queue.currentId : currentId,
                (mask & 16) != 0 ? queue.mode : mode,
                (mask & 32) != 0 ? queue.shuffled : shuffled);
    }

    public PlaybackQueue copy(Map entries, List order, List playOrder, String currentId, PlayMode mode,
            boolean shuffled) {
        return new PlaybackQueue(entries, order, playOrder, currentId, mode, shuffled, revision + 1L);
    }

    /** Position of the current entry in playOrder, or null when there is none. */
    public Integer currentIndex() {
        if (currentId == null) {
            return null;
        }
        int index = playOrder.indexOf(currentId);
        return index < 0 ? null : Integer.valueOf(index);
    }

    /** The current entry's track, or null when there is none. */
    public MediaMetadata currentEntry() {
        return currentId == null ? null : (MediaMetadata) entries.get(currentId);
    }

    /** The current track's uri, or null when there is no current track. */
    public Object getUri() {
        MediaMetadata entry = currentEntry();
        return entry == null ? null : entry.uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackQueue)) {
            return false;
        }
        PlaybackQueue queue = (PlaybackQueue) other;
        return entries.equals(queue.entries) && order.equals(queue.order) && playOrder.equals(queue.playOrder)
                && Intrinsics.areEqual(currentId, queue.currentId) && mode == queue.mode
                && shuffled == queue.shuffled && revision == queue.revision;
    }

    @Override
    public int hashCode() {
        int hash = entries.hashCode();
        hash = hash * 31 + order.hashCode();
        hash = hash * 31 + playOrder.hashCode();
        hash = hash * 31 + (currentId == null ? 0 : currentId.hashCode());
        hash = hash * 31 + mode.hashCode();
        hash = hash * 31 + Boolean.hashCode(shuffled);
        return hash * 31 + Long.hashCode(revision);
    }

    @Override
    public String toString() {
        return "PlaybackQueue(entries=" + entries + ", order=" + order + ", playOrder=" + playOrder
                + ", currentId=" + currentId + ", mode=" + mode + ", shuffled=" + shuffled
                + ", revision=" + revision + ")";
    }
}
