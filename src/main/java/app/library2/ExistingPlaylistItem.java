/*
 * Wraps a PlaylistSummary as the PlaylistItem kind for a real playlist, as opposed to the
 * new-playlist entry. Equality and hashing delegate to the summary, so two wrappers of equal
 * summaries count as the same item.
 */
package app.library2;

import app.db.model.PlaylistSummary;

public final class ExistingPlaylistItem implements PlaylistItem {
    public final PlaylistSummary playlist;

    public ExistingPlaylistItem(PlaylistSummary playlist) {
        this.playlist = playlist;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExistingPlaylistItem)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.playlist, ((ExistingPlaylistItem) obj).playlist)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.playlist.hashCode();
    }

    @Override
    public final String toString() {
        return "Existing(playlist=" + this.playlist + ")";
    }
}
