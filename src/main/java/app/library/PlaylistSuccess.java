/*
 * Wraps a PlaylistEntity as a DownloadSession outcome whose equality, hash code and text form all
 * come from that playlist alone.
 */
package app.library;

import app.db.model.PlaylistEntity;

public final class PlaylistSuccess extends DownloadSession {
    public final PlaylistEntity playlist;

    public PlaylistSuccess(PlaylistEntity playlist) {
        this.playlist = playlist;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references give true; otherwise only another PlaylistSuccess with an equal
        // playlist matches, so null or any other session type gives false.
        if (this != other) {
            if (other instanceof PlaylistSuccess) {
                PlaylistSuccess success = (PlaylistSuccess)other;
                if (this.playlist.equals(success.playlist)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.playlist.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(playlist=" + this.playlist + ")";
    }
}
