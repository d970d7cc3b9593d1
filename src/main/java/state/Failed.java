/*
 * Playback state for a failed item that also carries the error, so two failures are equal only
 * when class, item and error all match.
 */
package state;

import app.media.MediaMetadata;

/**
 * Playback of the item failed; error says why.
 */
public final class Failed extends PlaybackState {
    public final Exception error;

    public Failed(MediaMetadata item, Exception error) {
        super(item);
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        // The base check runs first and rejects null or another class, so the cast only ever sees
        // a Failed.
        return super.equals(other) && kotlin.jvm.internal.Intrinsics.areEqual(error, ((Failed) other).error);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        return "Failed(item=" + item + ", error=" + error + ")";
    }
}
