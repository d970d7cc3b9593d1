/*
 * Collection key for one playlist; equality and hash delegate to the wrapped PlaylistSummary, so
 * keys built from equal summaries match in hashed lookups and comparisons.
 */
package app.collection;

import app.db.model.PlaylistSummary;

public final class PlaylistKey implements CollectionState {

    public final PlaylistSummary playlist;

    public PlaylistKey(PlaylistSummary summary) {
        // Dereferences the argument so a null summary fails at construction instead of later in
        // hashCode.
        summary.getClass();
        this.playlist = summary;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof PlaylistKey)) {
            return false;
        }
        PlaylistKey other = (PlaylistKey) value;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.playlist, other.playlist)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.playlist.hashCode();
    }

    @Override
    public final String toString() {
        return "Playlist(playlist=" + this.playlist + ")";
    }
}
