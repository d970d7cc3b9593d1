/*
 * Immutable snapshot of an album's header: title, artist, optional artist id and year, song count
 * and cover artwork. The title that TitledItem requires is the album title, copied at
 * construction. equals, hashCode and toString cover the six constructor values but not that
 * derived copy, which always holds the same reference as albumTitle.
 */
package app.collection;

import app.songdelete.ColorHelper;
import app.util.HashBuilder;

public final class AlbumHeaderState implements TitledItem {
    public final String albumTitle;
    public final String artist;
    /**
     * Nullable, like year and cover; equals compares these three through Intrinsics.areEqual, and
     * hashCode adds 0 for a null one.
     */
    public final Long artistEntityId;
    public final Integer year;
    public final int songCount;
    /**
     * Declared as CollectionItem2, but the constructor only accepts an ArtworkCollection, so only
     * that type or null can end up here.
     */
    public final CollectionItem2 cover;
    public final String title;

    public AlbumHeaderState(String albumTitle, String artist, Long artistEntityId, Integer year, int songCount, ArtworkCollection artworkModelUiArtworkSpec) {
        this.albumTitle = albumTitle;
        this.artist = artist;
        this.artistEntityId = artistEntityId;
        this.year = year;
        this.songCount = songCount;
        this.cover = artworkModelUiArtworkSpec;
        this.title = this.albumTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AlbumHeaderState)) return false;
        AlbumHeaderState albumHeaderState = (AlbumHeaderState) obj;
        // albumTitle and artist are dereferenced directly, so both must be non-null for equals to
        // run. The nullable fields go through Intrinsics.areEqual, which treats two nulls as
        // equal.
        return this.albumTitle.equals(albumHeaderState.albumTitle) &&
                this.artist.equals(albumHeaderState.artist) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.artistEntityId, albumHeaderState.artistEntityId) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.year, albumHeaderState.year) &&
                this.songCount == albumHeaderState.songCount &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.cover, albumHeaderState.cover);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and adds 0 for a null artist
        // id, year or cover. Any two states that are equal therefore get the same hash.
        int result = HashBuilder.hashString(this.albumTitle.hashCode() * 31, 31, this.artist);
        Long entityId = this.artistEntityId;
        int hashCode = (result + (entityId == null ? 0 : entityId.hashCode())) * 31;
        Integer yearValue = this.year;
        return (this.cover != null ? this.cover.hashCode() : 0) + ((ColorHelper.hashInt(this.songCount, (hashCode + (yearValue != null ? yearValue.hashCode() : 0)) * 31, 31)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlbumHeaderState(albumTitle=");
        sb.append(this.albumTitle);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", artistEntityId=");
        sb.append(this.artistEntityId);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", songCount=");
        sb.append(this.songCount);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(")");
        return sb.toString();
    }
}
