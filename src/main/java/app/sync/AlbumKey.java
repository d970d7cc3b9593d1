/*
 * Immutable album key made of four strings: the album name and its normalized form, plus the
 * album-artist name and its normalized form. equals, hashCode and toString all use these four
 * fields, which gives the key value semantics.
 */
package app.sync;

import app.lang.NullSafeEquals;

public final class AlbumKey {

    public final String name;

    public final String normalizedName;

    public final String albumArtistName;

    public final String normalizedAlbumArtist;

    public AlbumKey(String name, String normalizedName, String albumArtistName, String normalizedAlbumArtist) {
        this.name = name;
        this.normalizedName = normalizedName;
        this.albumArtistName = albumArtistName;
        this.normalizedAlbumArtist = normalizedAlbumArtist;
    }

    /**
     * Two keys are equal only when all four fields match. albumArtistName is compared null-safely,
     * so null on both sides counts as a match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumKey)) {
            return false;
        }
        AlbumKey albumKey = (AlbumKey) obj;
        return this.name.equals(albumKey.name) && this.normalizedName.equals(albumKey.normalizedName) && NullSafeEquals.areEqual(this.albumArtistName, albumKey.albumArtistName) && this.normalizedAlbumArtist.equals(albumKey.normalizedAlbumArtist);
    }

    /**
     * Folds the four fields left to right with multiplier 31, in the same order that equals checks
     * them.
     */
    public int hashCode() {
        return (((((this.name.hashCode() * 31) + this.normalizedName.hashCode()) * 31) + this.albumArtistName.hashCode()) * 31) + this.normalizedAlbumArtist.hashCode();
    }

    public String toString() {
        return "AlbumKey(name=" + this.name + ", normalizedName=" + this.normalizedName + ", albumArtistName=" + this.albumArtistName + ", normalizedAlbumArtist=" + this.normalizedAlbumArtist + ")";
    }
}
