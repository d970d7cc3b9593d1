/*
 * Value object grouping three lists: existing-file fact patches, new songs and removed custom
 * artwork paths. equals, hashCode and toString cover all three lists.
 */
package app.sync;

import java.util.List;

import app.lang.NullSafeEquals;

public final class PreparedIngestBatch {
    public final List existingFileFactPatches;
    public final List newSongs;
    public final List removedCustomArtworkPaths;

    public PreparedIngestBatch(List existingFileFactPatches2, List newSongs2, List removedCustomArtworkPaths2) {
        this.existingFileFactPatches = existingFileFactPatches2;
        this.newSongs = newSongs2;
        this.removedCustomArtworkPaths = removedCustomArtworkPaths2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedIngestBatch)) {
            return false;
        }
        PreparedIngestBatch preparedIngestBatch = (PreparedIngestBatch) obj;
        // equals goes through NullSafeEquals, but hashCode dereferences each list directly, so all
        // three lists must be non-null before a batch is hashed.
        if (!NullSafeEquals.areEqual((Object) this.existingFileFactPatches, (Object) preparedIngestBatch.existingFileFactPatches) || !NullSafeEquals.areEqual((Object) this.newSongs, (Object) preparedIngestBatch.newSongs) || !NullSafeEquals.areEqual((Object) this.removedCustomArtworkPaths, (Object) preparedIngestBatch.removedCustomArtworkPaths)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, three empty lists each hash to 1 under the List contract, giving (1 * 31 +
        // 1) * 31 + 1 = 993.
        return (((this.existingFileFactPatches.hashCode() * 31) + this.newSongs.hashCode()) * 31) + this.removedCustomArtworkPaths.hashCode();
    }

    @Override
    public final String toString() {
        List list = this.existingFileFactPatches;
        return "PreparedIngestBatch(existingFileFactPatches=" + list + ", newSongs=" + this.newSongs + ", removedCustomArtworkPaths=" + this.removedCustomArtworkPaths + ")";
    }
}
