/*
 * A value pair of album entity ids and albums: two states are equal when both lists are equal, and
 * hashing and printing both use the same two lists.
 */
package app.artist;

import java.util.List;

import app.lang.NullSafeEquals;

public final class ArtistDetailAlbumState {
    public final List albumEntityIds;
    public final List albums;

    public ArtistDetailAlbumState(List albumEntityIds, List albums) {
        // getClass() throws NullPointerException for a null list, so both fields are non-null from
        // construction on.
        albumEntityIds.getClass();
        albums.getClass();
        this.albumEntityIds = albumEntityIds;
        this.albums = albums;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArtistDetailAlbumState)) return false;
        ArtistDetailAlbumState that = (ArtistDetailAlbumState) other;
        if (!NullSafeEquals.areEqual(this.albumEntityIds, that.albumEntityIds)) return false;
        if (!NullSafeEquals.areEqual(this.albums, that.albums)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.albumEntityIds.hashCode();
        // Computed as 31 * idsHash + albumsHash; e.g. hashes 2 and 5 give 67. It depends on the
        // same two lists as equals.
        return this.albums.hashCode() + (31 * result);
    }

    @Override
    public final String toString() {
        return "ArtistDetailAlbumState(albumEntityIds=" + this.albumEntityIds + ", albums=" + this.albums + ")";
    }
}
