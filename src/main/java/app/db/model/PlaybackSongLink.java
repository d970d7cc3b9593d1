/*
 * Immutable pair of a playback id and a numeric song id, equal when both parts match.
 */
package app.db.model;

import app.lang.NullSafeEquals;

public final class PlaybackSongLink {

    public final String playbackId;

    public final long songId;

    public PlaybackSongLink(String playbackId, long songId) {
        this.playbackId = playbackId;
        this.songId = songId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackSongLink)) {
            return false;
        }
        PlaybackSongLink playbackSongLink = (PlaybackSongLink) o;
        return NullSafeEquals.equal(playbackId, playbackSongLink.playbackId) && songId == playbackSongLink.songId;
    }

    @Override
    public final int hashCode() {
        // playbackId must be non-null here, although equals compares it null-safely. Example:
        // songId 5 adds Long.hashCode(5) = 5 to 31 times the string's hash.
        return Long.hashCode(songId) + (playbackId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlaybackSongLink(playbackId=" + playbackId + ", songId=" + songId + ")";
    }
}
