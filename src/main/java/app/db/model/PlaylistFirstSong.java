/*
 * Immutable snapshot of one song's identity and artwork sources: its database id, optional
 * MediaStore id, file path and size, MediaStore album id, optional album entity id and two
 * optional artwork paths. Equality and hashing cover all eight fields, and toString lists them in
 * declaration order.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;
import app.text.HashUtil;

public final class PlaylistFirstSong {

    public final long id;

    /**
     * Boxed so a song without a MediaStore entry can hold null. equals and hashCode accept null
     * here.
     */
    public final Long mediaStoreId;

    public final String path;
    public final long size;
    public final long mediaStoreAlbumId;

    /**
     * Nullable like mediaStoreId. hashCode adds 0 for it when absent.
     */
    public final Long albumEntityId;

    /**
     * Either artwork path may be null. The hash adds 0 for a missing one, and equals treats two
     * nulls as a match.
     */
    public final String customArtworkPath;

    public final String albumArtworkPath;

    public PlaylistFirstSong(long id, Long mediaStoreId, String path, long size, long mediaStoreAlbumId, Long albumEntityId, String customArtworkPath, String albumArtworkPath) {
        this.id = id;
        this.mediaStoreId = mediaStoreId;
        this.path = path;
        this.size = size;
        this.mediaStoreAlbumId = mediaStoreAlbumId;
        this.albumEntityId = albumEntityId;
        this.customArtworkPath = customArtworkPath;
        this.albumArtworkPath = albumArtworkPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistFirstSong)) {
            return false;
        }
        PlaylistFirstSong playlistFirstSong = (PlaylistFirstSong) o;
        return this.id == playlistFirstSong.id && NullSafeEquals.equal(this.mediaStoreId, playlistFirstSong.mediaStoreId) && NullSafeEquals.equal(this.path, playlistFirstSong.path) && this.size == playlistFirstSong.size && this.mediaStoreAlbumId == playlistFirstSong.mediaStoreAlbumId && NullSafeEquals.equal(this.albumEntityId, playlistFirstSong.albumEntityId) && NullSafeEquals.equal(this.customArtworkPath, playlistFirstSong.customArtworkPath) && NullSafeEquals.equal(this.albumArtworkPath, playlistFirstSong.albumArtworkPath);
    }

    @Override
    public final int hashCode() {
        int idHash = Long.hashCode(this.id) * 31;
        Long storeId = this.mediaStoreId;
        // Folds id, mediaStoreId, path, size and mediaStoreAlbumId in the order equals checks
        // them, scaling by 31 at each step, before the nullable tail fields are mixed in.
        int appendLong = HashBuilder.appendLong(HashBuilder.appendLong(HashBuilder.appendString((idHash + (storeId != null ? storeId.hashCode() : 0)) * 31, 31, this.path), 31, this.size), 31, this.mediaStoreAlbumId);
        Long albumId = this.albumEntityId;
        int albumHash = (appendLong + (albumId != null ? albumId.hashCode() : 0)) * 31;
        String customArtwork = this.customArtworkPath;
        int customHash = (albumHash + (customArtwork != null ? customArtwork.hashCode() : 0)) * 31;
        String albumArtwork = this.albumArtworkPath;
        return customHash + (albumArtwork != null ? albumArtwork.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaylistFirstSong(id=");
        sb.append(this.id);
        sb.append(", mediaStoreId=");
        sb.append(this.mediaStoreId);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", size=");
        sb.append(this.size);
        HashBuilder.appendLongField(sb, ", mediaStoreAlbumId=", this.mediaStoreAlbumId, ", albumEntityId=");
        sb.append(this.albumEntityId);
        sb.append(", customArtworkPath=");
        sb.append(this.customArtworkPath);
        sb.append(", albumArtworkPath=");
        // The helper appends the album artwork path and the closing parenthesis, then returns the
        // finished string.
        return HashUtil.appendAndBuild(sb, this.albumArtworkPath, ")");
    }
}
