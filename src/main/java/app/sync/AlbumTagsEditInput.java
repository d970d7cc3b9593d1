/*
 * Immutable value describing a requested edit to one album's tags. It holds the album entity id,
 * the album title, the album artist and an optional year, three flags marking which of those
 * fields changed, and an optional pending cover path. Equality and hashing cover every field, and
 * year and pendingCoverPath are treated as nullable.
 */
package app.sync;

import app.lang.NullSafeEquals;

public final class AlbumTagsEditInput {

    public final long albumEntityId;

    public final String album;

    public final String albumArtist;

    /**
     * Nullable. equals matches a null year only with another null, and hashCode counts a null year
     * as 0.
     */
    public final Integer year;

    /**
     * The three changed flags are independent of the values beside them. Two inputs with identical
     * values but different flags are not equal.
     */
    public final boolean albumChanged;

    public final boolean albumArtistChanged;

    public final boolean yearChanged;

    /**
     * Nullable path. It is compared null-safely and hashed as 0 when absent.
     */
    public final String pendingCoverPath;

    public AlbumTagsEditInput(long albumEntityId, String album, String albumArtist, Integer year, boolean albumChanged, boolean albumArtistChanged, boolean yearChanged, String pendingCoverPath) {
        this.albumEntityId = albumEntityId;
        this.album = album;
        this.albumArtist = albumArtist;
        this.year = year;
        this.albumChanged = albumChanged;
        this.albumArtistChanged = albumArtistChanged;
        this.yearChanged = yearChanged;
        this.pendingCoverPath = pendingCoverPath;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumTagsEditInput)) {
            return false;
        }
        AlbumTagsEditInput albumTagsEditInput = (AlbumTagsEditInput) obj;
        return this.albumEntityId == albumTagsEditInput.albumEntityId && this.album.equals(albumTagsEditInput.album) && this.albumArtist.equals(albumTagsEditInput.albumArtist) && NullSafeEquals.areEqual(this.year, albumTagsEditInput.year) && this.albumChanged == albumTagsEditInput.albumChanged && this.albumArtistChanged == albumTagsEditInput.albumArtistChanged && this.yearChanged == albumTagsEditInput.yearChanged && NullSafeEquals.areEqual(this.pendingCoverPath, albumTagsEditInput.pendingCoverPath);
    }

    public int hashCode() {
        // Folds with multiplier 31 in declaration order: id, album, albumArtist, year, the three
        // flags, then pendingCoverPath. Intermediate int overflow simply wraps, which hashing
        // tolerates.
        int iHashCode = Long.hashCode(this.albumEntityId) * 31;
        int iHashCode2 = (((iHashCode + this.album.hashCode()) * 31) + this.albumArtist.hashCode()) * 31;
        Integer num = this.year;
        int iHashCode3 = num != null ? num.hashCode() : 0;
        int iHashCode4 = (((((((iHashCode2 + iHashCode3) * 31) + Boolean.hashCode(this.albumChanged)) * 31) + Boolean.hashCode(this.albumArtistChanged)) * 31) + Boolean.hashCode(this.yearChanged)) * 31;
        String str2 = this.pendingCoverPath;
        return iHashCode4 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "AlbumTagsEditInput(albumEntityId=" + this.albumEntityId + ", album=" + this.album + ", albumArtist=" + this.albumArtist + ", year=" + this.year + ", albumChanged=" + this.albumChanged + ", albumArtistChanged=" + this.albumArtistChanged + ", yearChanged=" + this.yearChanged + ", pendingCoverPath=" + this.pendingCoverPath + ")";
    }
}
