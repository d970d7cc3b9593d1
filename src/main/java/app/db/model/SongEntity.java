/*
 * Holds one song as an immutable record: its file values, tag values, folder placement, two
 * boolean flags, optional links to album and artist records, and a missing counter with a state.
 * The full constructor sets every field. The shorter constructor builds a fresh record with fixed
 * defaults. copy derives a new record from an existing one, choosing for each field it accepts
 * either the source value or the passed value. The patch types in this package each carry a slice
 * of these fields keyed by an id, such as the file values, the custom artwork path or the two
 * entity links.
 */
package app.db.model;

import java.util.Objects;

public final class SongEntity {
    public final long id;
    /**
     * Nullable, unlike the primitive artistId and albumId below; equals compares it with
     * Objects.equals, and hashCode adds 0 for null.
     */
    public final Long mediaStoreId;
    public final String path;
    public final String title;
    public final String displayName;
    public final long duration;
    public final long size;
    public final long addedTime;
    public final String mimeType;
    public final String artist;
    public final long artistId;
    public final String album;
    public final long albumId;
    public final String albumArtist;
    public final String genre;
    /**
     * year, track and discNumber are boxed and nullable; each adds 0 to the hash when null.
     */
    public final Integer year;
    public final Integer track;
    public final Integer discNumber;
    public final String composer;
    /**
     * copy does not take this field as an argument, so a copy always keeps the source's value; the
     * shorter constructor sets it to null.
     */
    public final String customArtworkPath;
    /**
     * Both entity links are null on records from the shorter constructor, and copy never changes
     * them.
     */
    public final Long albumEntityId;
    public final Long artistEntityId;
    public final String folderPath;
    public final String folderName;
    /**
     * The shorter constructor sets this to 0 whatever its own missingCount argument is.
     */
    public final int missingCount;
    /**
     * hashCode dereferences this field, so it must be non-null.
     */
    public final SongState state;
    public final boolean isHiddenPath;
    public final boolean hasNoMediaParent;

    public SongEntity(final long id,
            final Long mediaStoreId,
            final String path,
            final String title,
            final String displayName,
            final long duration,
            final long size,
            final long addedTime,
            final String mimeType,
            final String artist,
            final long artistId,
            final String album,
            final long albumId,
            final String albumArtist,
            final String genre,
            final Integer year,
            final Integer track,
            final Integer discNumber,
            final String composer,
            final String customArtworkPath,
            final Long albumEntityId,
            final Long artistEntityId,
            final String folderPath,
            final String folderName,
            final int missingCount,
            final SongState state,
            final boolean isHiddenPath,
            final boolean hasNoMediaParent) {
        // Stores every argument as given, with no validation.
        this.id = id;
        this.mediaStoreId = mediaStoreId;
        this.path = path;
        this.title = title;
        this.displayName = displayName;
        this.duration = duration;
        this.size = size;
        this.addedTime = addedTime;
        this.mimeType = mimeType;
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
        this.customArtworkPath = customArtworkPath;
        this.albumEntityId = albumEntityId;
        this.artistEntityId = artistEntityId;
        this.folderPath = folderPath;
        this.folderName = folderName;
        this.missingCount = missingCount;
        this.state = state;
        this.isHiddenPath = isHiddenPath;
        this.hasNoMediaParent = hasNoMediaParent;
    }

    // New entity: id 0, no custom artwork or bindings, missing count 0 and NORMAL state; the last argument is not used.
    public SongEntity(final Long mediaStoreId,
            final String path,
            final String title,
            final String displayName,
            final long duration,
            final long size,
            final long addedTime,
            final String mimeType,
            final String artist,
            final long artistId,
            final String album,
            final long albumId,
            final String albumArtist,
            final String genre,
            final Integer year,
            final Integer track,
            final Integer discNumber,
            final String composer,
            final String folderPath,
            final String folderName,
            final boolean isHiddenPath,
            final boolean hasNoMediaParent,
            final int missingCount) {
        // The parameter order differs from the full constructor here: isHiddenPath and
        // hasNoMediaParent come before missingCount, so a call written in the full constructor's
        // order will not line up.
        this(0L, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType,
                artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber,
                composer, null, null, null, folderPath, folderName, 0, SongState.NORMAL,
                isHiddenPath, hasNoMediaParent);
    }

    // Each bit set in dirtyMask2 keeps the source's value for the matching field instead of the argument.
    public static SongEntity copy(final SongEntity source,
            final long id,
            final String title,
            final long addedTime,
            final String artist,
            final long artistId,
            final String album,
            final long albumId,
            final String albumArtist,
            final String genre,
            final Integer year,
            final Integer track,
            final Integer discNumber,
            final String composer,
            final int missingCount,
            final SongState state,
            final boolean isHiddenPath,
            final boolean hasNoMediaParent,
            int dirtyMask2) {
        // Holds one local for each field that copy accepts as an argument; fields with no argument
        // are read straight from source further down.
        final long id2;
        final String title2;
        final long addedTime2;
        final String artist2;
        final long artistId2;
        final String album2;
        final long albumId2;
        final String albumArtist2;
        final String genre2;
        final Integer year2;
        final Integer track2;
        final Integer discNumber2;
        final String composer2;
        final int missingCount2;
        final SongState state2;
        final boolean isHiddenPath2;
        final boolean hasNoMediaParent2;
        // Each bit's position equals the field's position in the full constructor, counting id as
        // bit 0. For example, title is bit 3 (8), addedTime is bit 7 (128), composer is bit 18
        // (262144) and missingCount is bit 24 (16777216).
        if ((dirtyMask2 & 1) != 0) {
            // Example: dirtyMask2 = 9 (1 | 8) keeps source.id and source.title and takes the
            // passed value for every other field copy accepts. dirtyMask2 = 0 takes every passed
            // value.
            id2 = source.id;
        } else {
            id2 = id;
        }
        // mediaStoreId, path, displayName, duration, size and mimeType have no arguments and
        // always come from source, so copy cannot change them; SongFileFactPatch carries those
        // same values.
        final Long mediaStoreId = source.mediaStoreId;
        final String path2 = source.path;
        // Only bit 3 decides title. Bits for fields that copy does not accept, such as 2 or 4, are
        // never read, so setting them changes nothing.
        if ((dirtyMask2 & 8) != 0) {
            title2 = source.title;
        } else {
            title2 = title;
        }
        final String displayName = source.displayName;
        final long duration = source.duration;
        final long size = source.size;
        if ((dirtyMask2 & 128) != 0) {
            addedTime2 = source.addedTime;
        } else {
            addedTime2 = addedTime;
        }
        final String mimeType = source.mimeType;
        if ((dirtyMask2 & 512) != 0) {
            artist2 = source.artist;
        } else {
            artist2 = artist;
        }
        if ((dirtyMask2 & 1024) != 0) {
            // artistId and albumId are primitives, so when their bits (1024 and 4096) are clear
            // the passed number is used as-is, even if it is 0.
            artistId2 = source.artistId;
        } else {
            artistId2 = artistId;
        }
        if ((dirtyMask2 & 2048) != 0) {
            album2 = source.album;
        } else {
            album2 = album;
        }
        if ((dirtyMask2 & 4096) != 0) {
            albumId2 = source.albumId;
        } else {
            albumId2 = albumId;
        }
        if ((dirtyMask2 & 8192) != 0) {
            albumArtist2 = source.albumArtist;
        } else {
            albumArtist2 = albumArtist;
        }
        if ((dirtyMask2 & 16384) != 0) {
            genre2 = source.genre;
        } else {
            genre2 = genre;
        }
        // When a bit is clear, a null argument is stored as null; a null argument is not read as a
        // request to keep the source's value.
        if ((dirtyMask2 & 32768) != 0) {
            year2 = source.year;
        } else {
            year2 = year;
        }
        if ((dirtyMask2 & 65536) != 0) {
            track2 = source.track;
        } else {
            track2 = track;
        }
        if ((dirtyMask2 & 131072) != 0) {
            discNumber2 = source.discNumber;
        } else {
            discNumber2 = discNumber;
        }
        if ((dirtyMask2 & 262144) != 0) {
            composer2 = source.composer;
        } else {
            composer2 = composer;
        }
        // The custom artwork path, both entity links, and the folder path and name always come
        // from source, so copy cannot change artwork, bindings or folder placement.
        final String customArtworkPath = source.customArtworkPath;
        final Long albumEntityId = source.albumEntityId;
        final Long artistEntityId = source.artistEntityId;
        final String folderPath = source.folderPath;
        final String folderName = source.folderName;
        // With bit 24 clear, passing 0 sets the copy's missingCount to 0.
        if ((dirtyMask2 & 16777216) != 0) {
            missingCount2 = source.missingCount;
        } else {
            missingCount2 = missingCount;
        }
        // Pass a non-null state when bit 25 (33554432) is clear, because hashCode dereferences
        // state.
        if ((dirtyMask2 & 33554432) != 0) {
            state2 = source.state;
        } else {
            state2 = state;
        }
        if ((dirtyMask2 & 67108864) != 0) {
            isHiddenPath2 = source.isHiddenPath;
        } else {
            isHiddenPath2 = isHiddenPath;
        }
        // Bit 27 (134217728) is the highest bit read. A mask with every bit from 0 to 27 set
        // returns a record equal to source.
        if ((dirtyMask2 & 134217728) != 0) {
            hasNoMediaParent2 = source.hasNoMediaParent;
        } else {
            hasNoMediaParent2 = hasNoMediaParent;
        }
        // Builds the result through the full constructor, so it is a new object even when every
        // field matches source.
        return new SongEntity(id2, mediaStoreId, path2, title2, displayName, duration, size, addedTime2,
                mimeType, artist2, artistId2, album2, albumId2, albumArtist2, genre2, year2, track2,
                discNumber2, composer2, customArtworkPath, albumEntityId, artistEntityId, folderPath,
                folderName, missingCount2, state2, isHiddenPath2, hasNoMediaParent2);
    }

    /**
     * Compares every field, id included, so two records with the same path but different ids are
     * unequal. Reference fields go through Objects.equals and allow nulls.
     */
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SongEntity)) return false;
        final SongEntity songEntity = (SongEntity) other;
        if (this.id != songEntity.id) return false;
        if (!Objects.equals(this.mediaStoreId, songEntity.mediaStoreId)) return false;
        if (!Objects.equals(this.path, songEntity.path)) return false;
        if (!Objects.equals(this.title, songEntity.title)) return false;
        if (!Objects.equals(this.displayName, songEntity.displayName)) return false;
        if (this.duration != songEntity.duration) return false;
        if (this.size != songEntity.size) return false;
        if (this.addedTime != songEntity.addedTime) return false;
        if (!Objects.equals(this.mimeType, songEntity.mimeType)) return false;
        if (!Objects.equals(this.artist, songEntity.artist)) return false;
        if (this.artistId != songEntity.artistId) return false;
        if (!Objects.equals(this.album, songEntity.album)) return false;
        if (this.albumId != songEntity.albumId) return false;
        if (!Objects.equals(this.albumArtist, songEntity.albumArtist)) return false;
        if (!Objects.equals(this.genre, songEntity.genre)) return false;
        if (!Objects.equals(this.year, songEntity.year)) return false;
        if (!Objects.equals(this.track, songEntity.track)) return false;
        if (!Objects.equals(this.discNumber, songEntity.discNumber)) return false;
        if (!Objects.equals(this.composer, songEntity.composer)) return false;
        if (!Objects.equals(this.customArtworkPath, songEntity.customArtworkPath)) return false;
        if (!Objects.equals(this.albumEntityId, songEntity.albumEntityId)) return false;
        if (!Objects.equals(this.artistEntityId, songEntity.artistEntityId)) return false;
        if (!Objects.equals(this.folderPath, songEntity.folderPath)) return false;
        if (!Objects.equals(this.folderName, songEntity.folderName)) return false;
        if (this.missingCount != songEntity.missingCount) return false;
        // Enum constants are singletons, so != is an exact equality test here.
        if (this.state != songEntity.state) return false;
        if (this.isHiddenPath != songEntity.isHiddenPath) return false;
        if (this.hasNoMediaParent != songEntity.hasNoMediaParent) return false;
        return true;
    }

    /**
     * Folds all fields in declaration order with the multiplier 31. path, title, displayName,
     * artist, album, folderPath, folderName and state are dereferenced directly, so each must be
     * non-null to hash. The other reference fields add 0 when null.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + (this.mediaStoreId == null ? 0 : this.mediaStoreId.hashCode());
        result = 31 * result + this.path.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.displayName.hashCode();
        result = 31 * result + Long.hashCode(this.duration);
        result = 31 * result + Long.hashCode(this.size);
        result = 31 * result + Long.hashCode(this.addedTime);
        result = 31 * result + (this.mimeType == null ? 0 : this.mimeType.hashCode());
        result = 31 * result + this.artist.hashCode();
        result = 31 * result + Long.hashCode(this.artistId);
        result = 31 * result + this.album.hashCode();
        result = 31 * result + Long.hashCode(this.albumId);
        result = 31 * result + (this.albumArtist == null ? 0 : this.albumArtist.hashCode());
        result = 31 * result + (this.genre == null ? 0 : this.genre.hashCode());
        result = 31 * result + (this.year == null ? 0 : this.year.hashCode());
        result = 31 * result + (this.track == null ? 0 : this.track.hashCode());
        result = 31 * result + (this.discNumber == null ? 0 : this.discNumber.hashCode());
        result = 31 * result + (this.composer == null ? 0 : this.composer.hashCode());
        result = 31 * result + (this.customArtworkPath == null ? 0 : this.customArtworkPath.hashCode());
        result = 31 * result + (this.albumEntityId == null ? 0 : this.albumEntityId.hashCode());
        result = 31 * result + (this.artistEntityId == null ? 0 : this.artistEntityId.hashCode());
        result = 31 * result + this.folderPath.hashCode();
        result = 31 * result + this.folderName.hashCode();
        result = 31 * result + Integer.hashCode(this.missingCount);
        result = 31 * result + this.state.hashCode();
        result = 31 * result + Boolean.hashCode(this.isHiddenPath);
        result = 31 * result + Boolean.hashCode(this.hasNoMediaParent);
        return result;
    }

    /**
     * Lists every field by name in declaration order; null values print as the text null.
     */
    public String toString() {
        return "SongEntity(id=" + this.id + ", mediaStoreId=" + this.mediaStoreId + ", path=" + this.path + ", title=" + this.title + ", displayName=" + this.displayName + ", duration=" + this.duration + ", size=" + this.size + ", addedTime=" + this.addedTime + ", mimeType=" + this.mimeType + ", artist=" + this.artist + ", artistId=" + this.artistId + ", album=" + this.album + ", albumId=" + this.albumId + ", albumArtist=" + this.albumArtist + ", genre=" + this.genre + ", year=" + this.year + ", track=" + this.track + ", discNumber=" + this.discNumber + ", composer=" + this.composer + ", customArtworkPath=" + this.customArtworkPath + ", albumEntityId=" + this.albumEntityId + ", artistEntityId=" + this.artistEntityId + ", folderPath=" + this.folderPath + ", folderName=" + this.folderName + ", missingCount=" + this.missingCount + ", state=" + this.state + ", isHiddenPath=" + this.isHiddenPath + ", hasNoMediaParent=" + this.hasNoMediaParent + ")";
    }
}
