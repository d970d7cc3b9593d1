/*
 * Carries an update that sets the custom artwork path of one song, identified by id.
 */
package app.db.model;

import java.util.Objects;

public final class SongArtworkPatch {
    public final long id;
    /**
     * Nullable; a null path equals only another null path and hashes as 0.
     */
    public final String customArtworkPath;

    /**
     * Takes the path first and the id second, opposite to the field order; swapped arguments do
     * not compile because String and long differ.
     */
    public SongArtworkPatch(final String customArtworkPath, final long id) {
        this.id = id;
        this.customArtworkPath = customArtworkPath;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SongArtworkPatch)) return false;
        final SongArtworkPatch songArtworkPatch = (SongArtworkPatch) other;
        if (this.id != songArtworkPatch.id) return false;
        if (!Objects.equals(this.customArtworkPath, songArtworkPatch.customArtworkPath)) return false;
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + (this.customArtworkPath == null ? 0 : this.customArtworkPath.hashCode());
        return result;
    }

    public String toString() {
        return "SongArtworkPatch(id=" + this.id + ", customArtworkPath=" + this.customArtworkPath + ")";
    }
}
