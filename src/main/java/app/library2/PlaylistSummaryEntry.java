/*
 * Summary entry for one playlist, keyed by "playlist:" joined with the playlist id through
 * HashUtil.prefixed; the song count is copied at construction.
 */
package app.library2;

import app.db.model.PlaylistSummary;
import app.hash.HashUtil;

public final class PlaylistSummaryEntry extends SummaryEntry {
    public final int songCount;

    public final PlaylistSummary playlist;

    public final String summary;

    public PlaylistSummaryEntry(PlaylistSummary playlistSummary) {
        this.playlist = playlistSummary;
        // Only the id goes into the key, so the key stays the same when the playlist's other
        // fields change.
        this.summary = HashUtil.prefixed("playlist:", playlistSummary.id);
        this.songCount = playlistSummary.songCount;
    }

    public String getSummary() {
        return this.summary;
    }

    /**
     * Equality and hash use only the playlist, because summary and songCount are both taken from
     * it.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.library2.PlaylistSummaryEntry)) {
            return false;
        }
        app.library2.PlaylistSummaryEntry playlistSummaryEntry = (app.library2.PlaylistSummaryEntry) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.playlist, playlistSummaryEntry.playlist)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.playlist.hashCode();
    }

    public String toString() {
        return "PlaylistSummaryEntry(playlist=" + this.playlist + ')';
    }
}
