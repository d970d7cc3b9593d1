/*
 * Immutable, field-by-field copy of one audio cursor row as produced by
 * AudioRowReader.readSnapshot, before buildTrack applies fallbacks and visibility. It keeps the
 * raw display name and title so buildTrack can choose between them, while path and folderPath are
 * already normalized. equals, hashCode and toString cover all eighteen fields.
 */
package app.sync;

import app.lang.NullSafeEquals;

public final class AudioSnapshot {

    /**
     * Column 0 of the row, which buildTrack boxes as the first SongEntity argument.
     */
    public final long mediaStoreId;

    /**
     * Normalized trimmed column 1. readSnapshot builds no snapshot when that text is blank.
     */
    public final String path;

    /**
     * Normalized parent directory of path, or empty when path has no parent.
     */
    public final String folderPath;

    /**
     * Raw column 2, untrimmed and possibly null. buildTrack trims it and falls back to the file
     * name.
     */
    public final String displayNameRaw;

    /**
     * Raw column 3. When it is blank, buildTrack uses the display name instead.
     */
    public final String titleRaw;

    /**
     * Column 4. buildTrack discards any snapshot whose duration is 0 or negative.
     */
    public final long duration;

    /**
     * Column 5, or 0 when that column is null.
     */
    public final long size;

    public final String mimeType;

    /**
     * Column 7, never null: readSnapshot substitutes MediaStore.UNKNOWN_STRING.
     */
    public final String artist;

    /**
     * Column 8, or 0 when that column is null.
     */
    public final long artistId;

    /**
     * Column 9, never null: it is an empty string when the column is null.
     */
    public final String album;

    /**
     * Column 10, or 0 when that column is null.
     */
    public final long albumId;

    /**
     * Column 11 as a nullable int.
     */
    public final Integer year;

    /**
     * Merged from column 12 and, on API 30+, from the cd_track_number and disc_number columns.
     * Either track or discNumber may still be null.
     */
    public final Integer track;

    public final Integer discNumber;

    public final String composer;

    /**
     * Trimmed column 14, or null when blank.
     */
    public final String albumArtist;

    /**
     * Set only on API 30+ and only when the cursor has a genre column.
     */
    public final String genre;

    public AudioSnapshot(long mediaStoreId, String path, String folderPath, String displayNameRaw, String titleRaw, long duration, long size, String mimeType, String artist, long artistId, String album, long albumId, Integer year, Integer track, Integer discNumber, String composer, String albumArtist, String genre) {
        this.mediaStoreId = mediaStoreId;
        this.path = path;
        this.folderPath = folderPath;
        this.displayNameRaw = displayNameRaw;
        this.titleRaw = titleRaw;
        this.duration = duration;
        this.size = size;
        this.mimeType = mimeType;
        this.artist = artist;
        this.artistId = artistId;
        this.album = album;
        this.albumId = albumId;
        this.year = year;
        this.track = track;
        this.discNumber = discNumber;
        this.composer = composer;
        this.albumArtist = albumArtist;
        this.genre = genre;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioSnapshot)) {
            return false;
        }
        AudioSnapshot audioSnapshot = (AudioSnapshot) obj;
        // Nullable fields go through NullSafeEquals.areEqual. folderPath, artist and album are
        // compared with equals directly, since readSnapshot never leaves them null.
        return this.mediaStoreId == audioSnapshot.mediaStoreId && NullSafeEquals.areEqual(this.path, audioSnapshot.path) && this.folderPath.equals(audioSnapshot.folderPath) && NullSafeEquals.areEqual(this.displayNameRaw, audioSnapshot.displayNameRaw) && NullSafeEquals.areEqual(this.titleRaw, audioSnapshot.titleRaw) && this.duration == audioSnapshot.duration && this.size == audioSnapshot.size && NullSafeEquals.areEqual(this.mimeType, audioSnapshot.mimeType) && this.artist.equals(audioSnapshot.artist) && this.artistId == audioSnapshot.artistId && this.album.equals(audioSnapshot.album) && this.albumId == audioSnapshot.albumId && NullSafeEquals.areEqual(this.year, audioSnapshot.year) && NullSafeEquals.areEqual(this.track, audioSnapshot.track) && NullSafeEquals.areEqual(this.discNumber, audioSnapshot.discNumber) && NullSafeEquals.areEqual(this.composer, audioSnapshot.composer) && NullSafeEquals.areEqual(this.albumArtist, audioSnapshot.albumArtist) && NullSafeEquals.areEqual(this.genre, audioSnapshot.genre);
    }

    public int hashCode() {
        // Folds all eighteen fields in declaration order with multiplier 31. Each of
        // displayNameRaw, titleRaw, mimeType, year, track, discNumber, composer, albumArtist and
        // genre adds 0 when null.
        int iHashCode = ((((((Long.hashCode(this.mediaStoreId) * 31) + this.path.hashCode()) * 31) + this.folderPath.hashCode()) * 31) + (this.displayNameRaw != null ? this.displayNameRaw.hashCode() : 0)) * 31;
        String str = this.titleRaw;
        int iHashCode2 = (((((((((((((((iHashCode + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.size)) * 31) + (this.mimeType != null ? this.mimeType.hashCode() : 0)) * 31) + this.artist.hashCode()) * 31) + Long.hashCode(this.artistId)) * 31) + this.album.hashCode()) * 31) + Long.hashCode(this.albumId)) * 31;
        Integer num = this.year;
        int iHashCode3 = num != null ? num.hashCode() : 0;
        int i = (iHashCode2 + iHashCode3) * 31;
        Integer num2 = this.track;
        int iHashCode4 = num2 != null ? num2.hashCode() : 0;
        int i2 = (i + iHashCode4) * 31;
        Integer num3 = this.discNumber;
        int iHashCode5 = (i2 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str2 = this.composer;
        int iHashCode6 = (iHashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.albumArtist;
        int iHashCode7 = (iHashCode6 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.genre;
        return iHashCode7 + (str4 != null ? str4.hashCode() : 0);
    }

    public String toString() {
        return "AudioSnapshot(mediaStoreId=" + this.mediaStoreId + ", path=" + this.path + ", folderPath=" + this.folderPath + ", displayNameRaw=" + this.displayNameRaw + ", titleRaw=" + this.titleRaw + ", duration=" + this.duration + ", size=" + this.size + ", mimeType=" + this.mimeType + ", artist=" + this.artist + ", artistId=" + this.artistId + ", album=" + this.album + ", albumId=" + this.albumId + ", year=" + this.year + ", track=" + this.track + ", discNumber=" + this.discNumber + ", composer=" + this.composer + ", albumArtist=" + this.albumArtist + ", genre=" + this.genre + ")";
    }
}
