/*
 * Carries, for one song id, the file values of the song record that SongEntity.copy cannot change,
 * together with the two boolean flags that copy does accept. Equality and hashing cover all eleven
 * fields, so two patches are equal only when the id and every value match.
 */
package app.db.model;

import java.util.Objects;

public final class SongFileFactPatch {
    public final long id;
    /**
     * Nullable like mimeType; both are compared with Objects.equals and add 0 to the hash when
     * null.
     */
    public final Long mediaStoreId;
    public final String path;
    public final String displayName;
    public final long duration;
    public final long size;
    public final String mimeType;
    public final String folderPath;
    public final String folderName;
    public final boolean isHiddenPath;
    public final boolean hasNoMediaParent;

    /**
     * Takes the values in field order and stores them unchecked.
     */
    public SongFileFactPatch(final long id, final Long mediaStoreId, final String path, final String displayName, final long duration, final long size, final String mimeType, final String folderPath, final String folderName, final boolean isHiddenPath, final boolean hasNoMediaParent) {
        this.id = id;
        this.mediaStoreId = mediaStoreId;
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
        this.size = size;
        this.mimeType = mimeType;
        this.folderPath = folderPath;
        this.folderName = folderName;
        this.isHiddenPath = isHiddenPath;
        this.hasNoMediaParent = hasNoMediaParent;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SongFileFactPatch)) return false;
        final SongFileFactPatch songFileFactPatch = (SongFileFactPatch) other;
        if (this.id != songFileFactPatch.id) return false;
        if (!Objects.equals(this.mediaStoreId, songFileFactPatch.mediaStoreId)) return false;
        if (!Objects.equals(this.path, songFileFactPatch.path)) return false;
        if (!Objects.equals(this.displayName, songFileFactPatch.displayName)) return false;
        // duration and size are primitives, so they must match exactly, with no null case.
        if (this.duration != songFileFactPatch.duration) return false;
        if (this.size != songFileFactPatch.size) return false;
        if (!Objects.equals(this.mimeType, songFileFactPatch.mimeType)) return false;
        if (!Objects.equals(this.folderPath, songFileFactPatch.folderPath)) return false;
        if (!Objects.equals(this.folderName, songFileFactPatch.folderName)) return false;
        if (this.isHiddenPath != songFileFactPatch.isHiddenPath) return false;
        if (this.hasNoMediaParent != songFileFactPatch.hasNoMediaParent) return false;
        return true;
    }

    /**
     * path, displayName, folderPath and folderName are dereferenced directly, so each must be
     * non-null to hash; mediaStoreId and mimeType add 0 when null.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + (this.mediaStoreId == null ? 0 : this.mediaStoreId.hashCode());
        result = 31 * result + this.path.hashCode();
        result = 31 * result + this.displayName.hashCode();
        result = 31 * result + Long.hashCode(this.duration);
        result = 31 * result + Long.hashCode(this.size);
        result = 31 * result + (this.mimeType == null ? 0 : this.mimeType.hashCode());
        result = 31 * result + this.folderPath.hashCode();
        result = 31 * result + this.folderName.hashCode();
        result = 31 * result + Boolean.hashCode(this.isHiddenPath);
        result = 31 * result + Boolean.hashCode(this.hasNoMediaParent);
        return result;
    }

    /**
     * Prints every field by name in field order; null values print as the text null.
     */
    public String toString() {
        return "SongFileFactPatch(id=" + this.id + ", mediaStoreId=" + this.mediaStoreId + ", path=" + this.path + ", displayName=" + this.displayName + ", duration=" + this.duration + ", size=" + this.size + ", mimeType=" + this.mimeType + ", folderPath=" + this.folderPath + ", folderName=" + this.folderName + ", isHiddenPath=" + this.isHiddenPath + ", hasNoMediaParent=" + this.hasNoMediaParent + ")";
    }
}
