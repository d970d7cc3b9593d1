/*
 * Identifies one song to delete by its numeric song id, its file path and an optional MediaStore
 * id. Equality and hashing use all three fields.
 */
package app.songdelete2;

import kotlin.jvm.internal.Intrinsics;

public final class SongDeleteTarget {
    public final String path;
    public final Long mediaStoreId;
    public final long songId;

    /**
     * mediaStoreId may be null when no MediaStore id is known; a null value hashes as 0.
     */
    public SongDeleteTarget(long songId, Long mediaStoreId, String path) {
        this.songId = songId;
        this.path = path;
        this.mediaStoreId = mediaStoreId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongDeleteTarget)) {
            return false;
        }
        SongDeleteTarget target = (SongDeleteTarget) obj;
        // Intrinsics.areEqual lets path and mediaStoreId be null here, but hashCode dereferences
        // path, so path must be non-null for hashed use.
        if (this.songId != target.songId || !Intrinsics.areEqual(this.path, target.path) || !Intrinsics.areEqual(this.mediaStoreId, target.mediaStoreId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (songId hash*31 + path hash)*31 + mediaStoreId hash. For example, songId 5,
        // path hash 7 and a null mediaStoreId give (5*31+7)*31 = 5022.
        int result = (Long.hashCode(this.songId) * 31 + this.path.hashCode()) * 31;
        Long mediaStoreId = this.mediaStoreId;
        return result + (mediaStoreId == null ? 0 : mediaStoreId.hashCode());
    }

    @Override
    public final String toString() {
        return "SongDeleteTarget(songId=" + this.songId + ", path=" + this.path + ", mediaStoreId=" + this.mediaStoreId + ")";
    }
}
