/*
 * Pairs a song id with an album artwork path as an immutable value with value-based equality and
 * hashing.
 */
package app.db.model;

import java.util.Objects;

public final class SongAlbumArtworkPath {
    public final long songId;
    public final String albumArtworkPath;

    /**
     * Takes the path before the id, which is the reverse of the field order; swapped arguments
     * fail to compile because the types differ.
     */
    public SongAlbumArtworkPath(final String albumArtworkPath, final long songId) {
        this.songId = songId;
        this.albumArtworkPath = albumArtworkPath;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SongAlbumArtworkPath)) return false;
        final SongAlbumArtworkPath songAlbumArtworkPath = (SongAlbumArtworkPath) other;
        if (this.songId != songAlbumArtworkPath.songId) return false;
        if (!Objects.equals(this.albumArtworkPath, songAlbumArtworkPath.albumArtworkPath)) return false;
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.songId);
        // Objects.hashCode maps a null path to 0, so a null path is allowed in every member.
        result = 31 * result + Objects.hashCode(this.albumArtworkPath);
        return result;
    }

    public String toString() {
        return "SongAlbumArtworkPath(songId=" + this.songId + ", albumArtworkPath=" + this.albumArtworkPath + ")";
    }
}
