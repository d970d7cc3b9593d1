/*
 * Immutable value type describing the tag values to write for one song, with equals, hashCode and
 * toString over all nine fields. Only title is null-checked on construction. year, discNumber,
 * track and pendingArtworkPath are marked nullable and handled as such by equals and hashCode.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.util.NullSafeEquals;

/**
 * 一首歌曲的标签编辑输入。pendingArtworkPath 表示待写入的封面文件路径。
 */
public final class SongTagsEditInput {
    public final long songId;
    @NonNull public final String title;
    public final String artist;
    public final String album;
    public final String albumArtist;
    @Nullable public final Integer year;
    @Nullable
    public final Integer discNumber;
    @Nullable
    public final Integer track;
    /** 待写入的封面文件路径。 */
    @Nullable
    public final String pendingArtworkPath;

    public SongTagsEditInput(
        long songId,
        @NonNull String title,
        String artist,
        String album,
        String albumArtist,
        @Nullable Integer year,
        @Nullable Integer discNumber,
        @Nullable Integer track,
        @Nullable String pendingArtworkPath
    ) {
        this.songId = songId;
        this.title = Objects.requireNonNull(title);
        // artist, album and albumArtist are stored without a check, yet equals and hashCode call
        // methods on them directly. They must be non-null before an instance is compared or
        // hashed.
        this.artist = artist;
        this.album = album;
        this.albumArtist = albumArtist;
        this.year = year;
        this.discNumber = discNumber;
        this.track = track;
        this.pendingArtworkPath = pendingArtworkPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SongTagsEditInput)) return false;
        SongTagsEditInput that = (SongTagsEditInput) o;
        // songId is compared as a primitive and the nullable fields go through NullSafeEquals; the
        // first mismatch ends the chain.
        return songId == that.songId
            && NullSafeEquals.equal(title, that.title)
            && artist.equals(that.artist)
            && album.equals(that.album)
            && albumArtist.equals(that.albumArtist)
            && NullSafeEquals.equal(year, that.year)
            && NullSafeEquals.equal(discNumber, that.discNumber)
            && NullSafeEquals.equal(track, that.track)
            && NullSafeEquals.equal(pendingArtworkPath, that.pendingArtworkPath);
    }

    @Override
    public int hashCode() {
        // Each field is folded as result = 31 * result + hash, with 0 standing for a null nullable
        // field. A songId of 5 starts the chain at Long.hashCode(5) = 5.
        int result = Long.hashCode(songId);
        result = 31 * result + title.hashCode();
        result = 31 * result + artist.hashCode();
        result = 31 * result + album.hashCode();
        result = 31 * result + albumArtist.hashCode();
        // A null year and a year of 0 both contribute 0, so such inputs collide on hash.
        result = 31 * result + (year == null ? 0 : year.hashCode());
        result = 31 * result + (discNumber == null ? 0 : discNumber.hashCode());
        result = 31 * result + (track == null ? 0 : track.hashCode());
        result = 31 * result + (pendingArtworkPath == null ? 0 : pendingArtworkPath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as null through string concatenation rather than throwing.
        return "SongTagsEditInput(songId="
            + songId
            + ", title="
            + title
            + ", artist="
            + artist
            + ", album="
            + album
            + ", albumArtist="
            + albumArtist
            + ", year="
            + year
            + ", discNumber="
            + discNumber
            + ", track="
            + track
            + ", pendingArtworkPath="
            + pendingArtworkPath
            + ")";
    }
}
