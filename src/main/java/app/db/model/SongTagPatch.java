/*
 * Tag fields for one song: title, artist and album names with their numeric ids, album artist,
 * genre, composer, and boxed year, track and disc number. equals compares all twelve fields.
 * hashCode folds them in declaration order, and toString prints them in that same order. A new
 * field must be added to the constructor, equals, hashCode and toString together, or equal patches
 * could hash differently.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class SongTagPatch {
    public final long id;
    public final String title;
    public final String artist;
    public final long artistId;
    public final String album;
    public final long albumId;
    public final String albumArtist;
    public final String genre;
    /**
     * Boxed, so year, track and disc number can each be null; hashCode maps null to 0.
     */
    public final Integer year;
    public final Integer track;
    public final Integer discNumber;
    public final String composer;

    /**
     * The parameters follow the field declaration order exactly. Several adjacent ones are Strings
     * or Integers, so swapped arguments still compile.
     */
    public SongTagPatch(long id, String title, String artist, long artistId, String album, long albumId,
            String albumArtist, String genre, Integer year, Integer track, Integer discNumber, String composer) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.artistId = artistId;
        this.album = album;
        this.albumId = albumId;
        this.albumArtist = albumArtist;
        this.genre = genre;
        this.year = year;
        this.track = track;
        this.discNumber = discNumber;
        this.composer = composer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongTagPatch)) {
            return false;
        }
        SongTagPatch songTagPatch = (SongTagPatch) obj;
        if (this.id != songTagPatch.id) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.title, songTagPatch.title)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.artist, songTagPatch.artist)) {
            return false;
        }
        // The numeric ids are compared separately from the name strings, so the same artist name
        // under a different artistId still makes the patches unequal.
        if (this.artistId != songTagPatch.artistId) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.album, songTagPatch.album)) {
            return false;
        }
        if (this.albumId != songTagPatch.albumId) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.albumArtist, songTagPatch.albumArtist)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.genre, songTagPatch.genre)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.year, songTagPatch.year)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.track, songTagPatch.track)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.discNumber, songTagPatch.discNumber)) {
            return false;
        }
        return NullSafeEquals.areEqual(this.composer, songTagPatch.composer);
    }

    public final int hashCode() {
        // Chains the first six fields through the helpers with the constant 31: id * 31, title,
        // artist, artistId, album, albumId.
        int albumIdHash = HashBuilder.addLongHash(
                HashBuilder.addStringHash(
                        HashBuilder.addLongHash(
                                HashBuilder.addStringHash(
                                        HashBuilder.addStringHash(Long.hashCode(this.id) * 31, 31, this.title),
                                        31, this.artist),
                                31, this.artistId),
                        31, this.album),
                31, this.albumId);
        int albumArtistHash;
        String albumArtist = this.albumArtist;
        if (albumArtist == null) albumArtistHash = 0;
        else albumArtistHash = albumArtist.hashCode();
        // From here on, each field's hash (0 for null) is added and the running total multiplied
        // by 31. For example, an albumIdHash of 10 with a null albumArtist gives 310.
        int hash = (albumIdHash + albumArtistHash) * 31;
        int genreHash;
        String genre = this.genre;
        if (genre == null) genreHash = 0;
        else genreHash = genre.hashCode();
        hash = (hash + genreHash) * 31;
        int yearHash;
        Integer year = this.year;
        // Integer.hashCode is the value itself, so a year of 2001 contributes 2001 before the next
        // multiply.
        if (year == null) yearHash = 0;
        else yearHash = year.hashCode();
        hash = (hash + yearHash) * 31;
        int trackHash;
        Integer track = this.track;
        if (track == null) trackHash = 0;
        else trackHash = track.hashCode();
        hash = (hash + trackHash) * 31;
        int discNumberHash;
        Integer discNumber = this.discNumber;
        if (discNumber == null) discNumberHash = 0;
        else discNumberHash = discNumber.hashCode();
        hash = (hash + discNumberHash) * 31;
        int composerHash;
        String composer = this.composer;
        if (composer == null) composerHash = 0;
        else composerHash = composer.hashCode();
        // composer is added without a final multiply, matching the other entities' last-field
        // step.
        return hash + composerHash;
    }

    public final String toString() {
        StringBuilder builder = HashBuilder.startWithLongAndString(this.id, "SongTagPatch(id=", ", title=",
                this.title);
        builder.append(", artist=");
        builder.append(this.artist);
        builder.append(", artistId=");
        builder.append(this.artistId);
        builder.append(", album=");
        builder.append(this.album);
        // This call appends the albumId value and the ", albumArtist=" label. The next call
        // supplies the albumArtist value itself, followed by the genre label and value and the
        // year label.
        HashBuilder.appendLong(builder, ", albumId=", this.albumId, ", albumArtist=");
        HashBuilder.appendStrings(builder, this.albumArtist, ", genre=", this.genre, ", year=");
        builder.append(this.year);
        builder.append(", track=");
        builder.append(this.track);
        builder.append(", discNumber=");
        builder.append(this.discNumber);
        builder.append(", composer=");
        builder.append(this.composer);
        builder.append(")");
        return builder.toString();
    }
}
