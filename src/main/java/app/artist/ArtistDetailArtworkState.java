/*
 * Immutable value pair of a song id list and a map from song id to album artwork path. Equality
 * compares field by field, so two states with equal contents compare equal.
 */
package app.artist;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDetailArtworkState {
    public final List songIds;
    public final Map albumArtworkPathBySongId;

    public ArtistDetailArtworkState(List songIds, Map albumArtworkPathBySongId) {
        this.songIds = songIds;
        this.albumArtworkPathBySongId = albumArtworkPathBySongId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArtistDetailArtworkState)) return false;
        ArtistDetailArtworkState that = (ArtistDetailArtworkState) other;
        return Intrinsics.areEqual(this.songIds, that.songIds)
                && Intrinsics.areEqual(this.albumArtworkPathBySongId, that.albumArtworkPathBySongId);
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the list hash plus the map hash: a list hashing to 2 and a map
        // hashing to 5 give 67.
        return albumArtworkPathBySongId.hashCode() + (songIds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ArtistDetailArtworkState(songIds=" + songIds + ", albumArtworkPathBySongId=" + albumArtworkPathBySongId + ")";
    }
}
