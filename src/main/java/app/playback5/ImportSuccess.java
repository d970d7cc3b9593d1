/*
 * Holds a playlist id with two counts, imported entries and entries not found. equals compares all
 * three fields. hashCode folds them as (hash(playlistId)*31 + importedCount)*31 + notFoundCount.
 * toString labels the value "Success" rather than using the class name.
 */
package app.playback5;

public final class ImportSuccess implements Backend {
    public final int importedCount;
    public final int notFoundCount;
    public final long playlistId;

    public ImportSuccess(int importedCount, int notFoundCount, long playlistId) {
        this.playlistId = playlistId;
        this.importedCount = importedCount;
        this.notFoundCount = notFoundCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportSuccess)) {
            return false;
        }
        ImportSuccess importSuccess = (ImportSuccess) obj;
        return this.playlistId == importSuccess.playlistId && this.importedCount == importSuccess.importedCount && this.notFoundCount == importSuccess.notFoundCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.notFoundCount) + (Long.hashCode(this.playlistId) * 31 + Integer.hashCode(this.importedCount)) * 31;
    }

    public final String toString() {
        return "Success(playlistId=" + this.playlistId + ", importedCount=" + this.importedCount + ", notFoundCount=" + this.notFoundCount + ")";
    }
}
