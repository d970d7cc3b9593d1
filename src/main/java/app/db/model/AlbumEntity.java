/*
 * Holds one album record as an immutable value: the constructor sets every field once, and equals,
 * hashCode and toString each cover all eight fields. Since nothing changes after construction, the
 * hash of an instance stays the same for its whole life. AlbumSummary nests one of these and
 * builds its own equality and hash on top of it.
 */
package app.db.model;

import java.util.Objects;

public final class AlbumEntity {
    public final long id;
    public final String name;
    public final String normalizedName;
    public final String albumArtistName;
    public final String normalizedAlbumArtist;
    /**
     * Nullable link to an artist record; equals treats two nulls as equal, and hashCode adds 0 for
     * null.
     */
    public final Long artistEntityId;
    /**
     * Boxed and nullable; a null year equals only another null year and hashes as 0.
     */
    public final Integer year;
    public final String artworkPath;

    public AlbumEntity(final long id, final String name, final String normalizedName, final String albumArtistName, final String normalizedAlbumArtist, final Long artistEntityId, final Integer year, final String artworkPath) {
        this.id = id;
        this.name = name;
        this.normalizedName = normalizedName;
        this.albumArtistName = albumArtistName;
        this.normalizedAlbumArtist = normalizedAlbumArtist;
        this.artistEntityId = artistEntityId;
        this.year = year;
        this.artworkPath = artworkPath;
    }

    /**
     * Compares the primitive id first, then each reference field through Objects.equals, so a null
     * on either side yields false rather than an exception.
     */
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumEntity)) return false;
        final AlbumEntity albumEntity = (AlbumEntity) other;
        if (this.id != albumEntity.id) return false;
        if (!Objects.equals(this.name, albumEntity.name)) return false;
        if (!Objects.equals(this.normalizedName, albumEntity.normalizedName)) return false;
        if (!Objects.equals(this.albumArtistName, albumEntity.albumArtistName)) return false;
        if (!Objects.equals(this.normalizedAlbumArtist, albumEntity.normalizedAlbumArtist)) return false;
        if (!Objects.equals(this.artistEntityId, albumEntity.artistEntityId)) return false;
        if (!Objects.equals(this.year, albumEntity.year)) return false;
        if (!Objects.equals(this.artworkPath, albumEntity.artworkPath)) return false;
        return true;
    }

    /**
     * Folds the fields with the usual multiplier 31 in declaration order. name, normalizedName,
     * albumArtistName and normalizedAlbumArtist are dereferenced directly, so each must be
     * non-null to hash. The three nullable fields after them add 0 when null.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.normalizedName.hashCode();
        result = 31 * result + this.albumArtistName.hashCode();
        result = 31 * result + this.normalizedAlbumArtist.hashCode();
        result = 31 * result + (this.artistEntityId == null ? 0 : this.artistEntityId.hashCode());
        result = 31 * result + (this.year == null ? 0 : this.year.hashCode());
        result = 31 * result + (this.artworkPath == null ? 0 : this.artworkPath.hashCode());
        return result;
    }

    public String toString() {
        return "AlbumEntity(id=" + this.id + ", name=" + this.name + ", normalizedName=" + this.normalizedName + ", albumArtistName=" + this.albumArtistName + ", normalizedAlbumArtist=" + this.normalizedAlbumArtist + ", artistEntityId=" + this.artistEntityId + ", year=" + this.year + ", artworkPath=" + this.artworkPath + ")";
    }
}
