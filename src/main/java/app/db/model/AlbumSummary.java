/*
 * Bundles an album record with a song count, an optional media-store album id, and the path and
 * size of one song, all as an immutable value. equals delegates to the nested album's equals
 * before comparing the other fields, and the hash starts from the album's hash.
 */
package app.db.model;

import java.util.Objects;

public final class AlbumSummary {
    /**
     * Dereferenced by both equals and hashCode, so it must be non-null; comparing it checks every
     * album field.
     */
    public final AlbumEntity album;
    public final int songCount;
    /**
     * Nullable; equals compares it with Objects.equals, and hashCode adds 0 when it is null.
     */
    public final Long mediaStoreAlbumId;
    public final String firstSongPath;
    public final long firstSongSize;

    public AlbumSummary(final AlbumEntity album, final int songCount, final Long mediaStoreAlbumId, final String firstSongPath, final long firstSongSize) {
        this.album = album;
        this.songCount = songCount;
        this.mediaStoreAlbumId = mediaStoreAlbumId;
        this.firstSongPath = firstSongPath;
        this.firstSongSize = firstSongSize;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumSummary)) return false;
        final AlbumSummary albumSummary = (AlbumSummary) other;
        if (!this.album.equals(albumSummary.album)) return false;
        if (this.songCount != albumSummary.songCount) return false;
        if (!Objects.equals(this.mediaStoreAlbumId, albumSummary.mediaStoreAlbumId)) return false;
        if (!Objects.equals(this.firstSongPath, albumSummary.firstSongPath)) return false;
        if (this.firstSongSize != albumSummary.firstSongSize) return false;
        return true;
    }

    public int hashCode() {
        int result = this.album.hashCode();
        result = 31 * result + Integer.hashCode(this.songCount);
        result = 31 * result + (this.mediaStoreAlbumId == null ? 0 : this.mediaStoreAlbumId.hashCode());
        result = 31 * result + (this.firstSongPath == null ? 0 : this.firstSongPath.hashCode());
        // Folds songCount and firstSongSize through their wrapper hash functions, so they cannot
        // be null.
        result = 31 * result + Long.hashCode(this.firstSongSize);
        return result;
    }

    public String toString() {
        return "AlbumSummary(album=" + this.album + ", songCount=" + this.songCount + ", mediaStoreAlbumId=" + this.mediaStoreAlbumId + ", firstSongPath=" + this.firstSongPath + ", firstSongSize=" + this.firstSongSize + ")";
    }
}
