/*
 * Carries a partial album update keyed by id, covering the naming and artwork fields of the album
 * record but not its artist link or year. Equality and hashing are value-based over all six
 * fields, so two patches with the same id and values compare equal.
 */
package app.db.model;

import java.util.Objects;

public final class AlbumFieldsPatch {
    public final long id;
    public final String name;
    public final String normalizedName;
    public final String albumArtistName;
    public final String normalizedAlbumArtist;
    /**
     * Nullable; equals compares it with Objects.equals, and hashCode adds 0 when it is null.
     */
    public final String artworkPath;

    public AlbumFieldsPatch(final long id, final String name, final String normalizedName, final String albumArtistName, final String normalizedAlbumArtist, final String artworkPath) {
        this.id = id;
        this.name = name;
        this.normalizedName = normalizedName;
        this.albumArtistName = albumArtistName;
        this.normalizedAlbumArtist = normalizedAlbumArtist;
        this.artworkPath = artworkPath;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumFieldsPatch)) return false;
        final AlbumFieldsPatch albumFieldsPatch = (AlbumFieldsPatch) other;
        if (this.id != albumFieldsPatch.id) return false;
        // name, normalizedName and normalizedAlbumArtist are compared with plain equals on this
        // object's side, so they must be non-null here; a null on the other side just gives false.
        if (!this.name.equals(albumFieldsPatch.name)) return false;
        if (!this.normalizedName.equals(albumFieldsPatch.normalizedName)) return false;
        if (!Objects.equals(this.albumArtistName, albumFieldsPatch.albumArtistName)) return false;
        if (!this.normalizedAlbumArtist.equals(albumFieldsPatch.normalizedAlbumArtist)) return false;
        if (!Objects.equals(this.artworkPath, albumFieldsPatch.artworkPath)) return false;
        return true;
    }

    /**
     * Uses the same 31-based fold as the album record; artworkPath is the only field it maps to 0
     * when null.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.normalizedName.hashCode();
        result = 31 * result + this.albumArtistName.hashCode();
        result = 31 * result + this.normalizedAlbumArtist.hashCode();
        result = 31 * result + (this.artworkPath == null ? 0 : this.artworkPath.hashCode());
        return result;
    }

    public String toString() {
        return "AlbumFieldsPatch(id=" + this.id + ", name=" + this.name + ", normalizedName=" + this.normalizedName + ", albumArtistName=" + this.albumArtistName + ", normalizedAlbumArtist=" + this.normalizedAlbumArtist + ", artworkPath=" + this.artworkPath + ")";
    }
}
