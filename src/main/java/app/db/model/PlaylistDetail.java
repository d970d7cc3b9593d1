/*
 * Pairs a playlist summary with the list of its playlist songs, compared by value.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import java.util.List;

public final class PlaylistDetail {

    public final PlaylistSummary summary;

    /**
     * Raw List. Equality uses the list's equals, so the same songs in a different order make two
     * details unequal.
     */
    public final List playlistSongs;

    public PlaylistDetail(PlaylistSummary summary, List playlistSongs) {
        this.summary = summary;
        this.playlistSongs = playlistSongs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistDetail)) {
            return false;
        }
        PlaylistDetail playlistDetail = (PlaylistDetail) o;
        return NullSafeEquals.equal(summary, playlistDetail.summary) && NullSafeEquals.equal(playlistSongs, playlistDetail.playlistSongs);
    }

    @Override
    public final int hashCode() {
        // Both summary and playlistSongs must be non-null for hashing, although equals accepts
        // null on either.
        return playlistSongs.hashCode() + (summary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlaylistDetail(summary=" + summary + ", playlistSongs=" + playlistSongs + ")";
    }
}
