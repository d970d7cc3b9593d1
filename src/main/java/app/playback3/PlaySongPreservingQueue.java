/*
 * QueueCommand that carries one MediaMetadata item to play while keeping the queue, as its name
 * states. equals, hashCode and toString depend on that item alone.
 */
package app.playback3;

import app.media.MediaMetadata;
import app.lang.NullSafeEquals;

public final class PlaySongPreservingQueue implements QueueCommand {
    public final MediaMetadata item;

    public PlaySongPreservingQueue(MediaMetadata item) {
        // A null item fails here with NullPointerException, so hashCode can dereference it safely.
        item.getClass();
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaySongPreservingQueue)) return false;
        PlaySongPreservingQueue that = (PlaySongPreservingQueue) other;
        return NullSafeEquals.areEqual(item, that.item);
    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlaySongPreservingQueue(" +
                "item=" + item + ")";
    }

}
