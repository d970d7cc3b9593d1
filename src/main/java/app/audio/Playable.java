/*
 * Playback source wrapping one external playback item; it equals another Playable exactly when the
 * items are equal, and it hashes as the item does.
 */
package app.audio;

public final class Playable implements PlaybackSource {
    public final ExternalPlaybackItem item;

    public Playable(ExternalPlaybackItem item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Playable && this.item.equals(((Playable) other).item);
    }

    @Override
    public int hashCode() {
        return this.item.hashCode();
    }

    public String toString() {
        return "Playable(item=" + this.item + ")";
    }
}
