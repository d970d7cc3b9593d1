/*
 * Immutable value object of eleven nullable fields describing a song. equals, hashCode and
 * toString each cover every field, so two instances built from the same values compare equal and
 * hash alike.
 */
package app.sync;

import app.lang.NullSafeEquals;

public final class Metadata {
    public final String album;
    public final String albumArtist;
    public final String artist;
    public final String composer;
    /**
     * The numeric fields are boxed and may be null. A null hashes the same as a zero value, since
     * Integer.valueOf(0).hashCode() and Long.valueOf(0).hashCode() are both 0.
     */
    public final Long duration;
    public final Integer discNumber;
    public final String genre;
    public final String mimeType;
    public final String title;
    public final Integer track;
    public final Integer year;

    /**
     * Parameter order differs from field declaration order: title comes first and duration last,
     * the same order used by equals, hashCode and toString.
     */
    public Metadata(String title2, String artist2, String album2, String albumArtist2, String genre2, String composer2, Integer year2, Integer track2, Integer discNumber2, String mimeType2, Long duration2) {
        this.title = title2;
        this.artist = artist2;
        this.album = album2;
        this.albumArtist = albumArtist2;
        this.genre = genre2;
        this.composer = composer2;
        this.year = year2;
        this.track = track2;
        this.discNumber = discNumber2;
        this.mimeType = mimeType2;
        this.duration = duration2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Metadata)) {
            return false;
        }
        Metadata metadata = (Metadata) obj;
        // Fields are checked in constructor order and the first mismatch returns false. When
        // adding a field, update this chain, hashCode and toString together.
        if (!NullSafeEquals.areEqual((Object) this.title, (Object) metadata.title) || !NullSafeEquals.areEqual((Object) this.artist, (Object) metadata.artist) || !NullSafeEquals.areEqual((Object) this.album, (Object) metadata.album) || !NullSafeEquals.areEqual((Object) this.albumArtist, (Object) metadata.albumArtist) || !NullSafeEquals.areEqual((Object) this.genre, (Object) metadata.genre) || !NullSafeEquals.areEqual((Object) this.composer, (Object) metadata.composer) || !NullSafeEquals.areEqual((Object) this.year, (Object) metadata.year) || !NullSafeEquals.areEqual((Object) this.track, (Object) metadata.track) || !NullSafeEquals.areEqual((Object) this.discNumber, (Object) metadata.discNumber) || !NullSafeEquals.areEqual((Object) this.mimeType, (Object) metadata.mimeType) || !NullSafeEquals.areEqual((Object) this.duration, (Object) metadata.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and then multiplied by 31, ten multiplications in all, so
        // title carries weight 31^10 and duration weight 1; int overflow simply wraps. For
        // example, if only duration is set to 5L the result is 5, and if only mimeType is set the
        // result is its hash times 31.
        int hashCode = (this.title == null ? 0 : this.title.hashCode()) * 31;
        hashCode = (hashCode + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
        hashCode = (hashCode + (this.album == null ? 0 : this.album.hashCode())) * 31;
        hashCode = (hashCode + (this.albumArtist == null ? 0 : this.albumArtist.hashCode())) * 31;
        hashCode = (hashCode + (this.genre == null ? 0 : this.genre.hashCode())) * 31;
        hashCode = (hashCode + (this.composer == null ? 0 : this.composer.hashCode())) * 31;
        hashCode = (hashCode + (this.year == null ? 0 : this.year.hashCode())) * 31;
        hashCode = (hashCode + (this.track == null ? 0 : this.track.hashCode())) * 31;
        hashCode = (hashCode + (this.discNumber == null ? 0 : this.discNumber.hashCode())) * 31;
        hashCode = (hashCode + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31;
        return hashCode + (this.duration == null ? 0 : this.duration.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.title;
        String str2 = this.artist;
        String str3 = this.album;
        return "Metadata(title=" + str + ", artist=" + str2 + ", album=" + str3 + ", albumArtist=" + this.albumArtist + ", genre=" + this.genre + ", composer=" + this.composer + ", year=" + this.year + ", track=" + this.track + ", discNumber=" + this.discNumber + ", mimeType=" + this.mimeType + ", duration=" + this.duration + ")";
    }
}
