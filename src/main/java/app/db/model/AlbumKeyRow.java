/*
 * Holds an album id together with its two normalized key strings, compared and hashed by all three
 * values.
 */
package app.db.model;

import java.util.Objects;

public final class AlbumKeyRow {
    public final long id;
    public final String normalizedName;
    public final String normalizedAlbumArtist;

    /**
     * Stores the arguments as given; nothing checks that the strings are non-null or already
     * normalized.
     */
    public AlbumKeyRow(final long id, final String normalizedName, final String normalizedAlbumArtist) {
        this.id = id;
        this.normalizedName = normalizedName;
        this.normalizedAlbumArtist = normalizedAlbumArtist;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumKeyRow)) return false;
        final AlbumKeyRow albumKeyRow = (AlbumKeyRow) other;
        if (this.id != albumKeyRow.id) return false;
        if (!Objects.equals(this.normalizedName, albumKeyRow.normalizedName)) return false;
        if (!Objects.equals(this.normalizedAlbumArtist, albumKeyRow.normalizedAlbumArtist)) return false;
        return true;
    }

    /**
     * Dereferences both key strings, so both must be non-null for hashing to succeed.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + this.normalizedName.hashCode();
        result = 31 * result + this.normalizedAlbumArtist.hashCode();
        return result;
    }

    public String toString() {
        return "AlbumKeyRow(id=" + this.id + ", normalizedName=" + this.normalizedName + ", normalizedAlbumArtist=" + this.normalizedAlbumArtist + ")";
    }
}
