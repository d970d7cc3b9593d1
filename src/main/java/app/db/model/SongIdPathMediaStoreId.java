/*
 * Carries a song id, its file path and an optional boxed media-store id. equals checks all three
 * fields. hashCode folds songId and path and then adds the media-store id's hash, or 0 when it is
 * null.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class SongIdPathMediaStoreId {
    public final long songId;
    public final String path;
    public final Long mediaStoreId;

    /**
     * Parameters run songId, mediaStoreId, path, so the path comes last even though it is declared
     * second.
     */
    public SongIdPathMediaStoreId(long songId, Long mediaStoreId, String path) {
        this.songId = songId;
        this.path = path;
        this.mediaStoreId = mediaStoreId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongIdPathMediaStoreId)) {
            return false;
        }
        SongIdPathMediaStoreId songIdPathMediaStoreId = (SongIdPathMediaStoreId) obj;
        if (this.songId != songIdPathMediaStoreId.songId) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.path, songIdPathMediaStoreId.path)) {
            return false;
        }
        return NullSafeEquals.areEqual(this.mediaStoreId, songIdPathMediaStoreId.mediaStoreId);
    }

    public final int hashCode() {
        int hashCode = HashBuilder.addStringHash(Long.hashCode(this.songId) * 31, 31, this.path);
        Long mediaStoreId = this.mediaStoreId;
        // A null mediaStoreId adds 0, so it hashes the same as a media-store id whose
        // Long.hashCode is 0, such as 0L.
        return hashCode + (mediaStoreId == null ? 0 : mediaStoreId.hashCode());
    }

    public final String toString() {
        // The text labels songId as "id=".
        return HashBuilder.startWithLongAndString(this.songId, "SongIdPathMediaStoreId(id=", ", path=", this.path)
                .append(", mediaStoreId=").append(this.mediaStoreId).append(")").toString();
    }
}
