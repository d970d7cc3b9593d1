/*
 * Pairs a collection's song list with a map from song id to artwork seed. Both parts take part in
 * equality.
 */
package app.collection;

import java.util.List;
import java.util.Map;

public final class MusicCollectionSongListState {
    public final List songs;
    public final Map artworkSeedBySongId;

    public MusicCollectionSongListState(
            List list,
            Map map
    ) {
        // Rejects a null list. The map is not checked here, but hashCode dereferences it, so it
        // must be non-null as well.
        list.getClass();
        this.songs = list;
        this.artworkSeedBySongId = map;
    }

    public MusicCollectionSongListState(int mask, List songs) {
        // When bit 0 of mask is set, the songs argument is ignored in favour of kotlin.collections.EmptyList.INSTANCE. For
        // example, mask 1 discards it. The map is always kotlin.collections.EmptyMap.INSTANCE here.
        this((mask & 1) != 0 ? kotlin.collections.EmptyList.INSTANCE : songs, kotlin.collections.MapsKt.emptyMap());
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MusicCollectionSongListState)) return false;
        MusicCollectionSongListState musicCollectionSongListState = (MusicCollectionSongListState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.songs, musicCollectionSongListState.songs) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.artworkSeedBySongId, musicCollectionSongListState.artworkSeedBySongId);
    }

    public final int hashCode() {
        // Songs hash first with multiplier 31, then the map's hash is added. These are the same
        // two fields that equals compares.
        return this.artworkSeedBySongId.hashCode() + (this.songs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MusicCollectionSongListState(songs=" + this.songs + ", artworkSeedBySongId=" + this.artworkSeedBySongId + ")";
    }
}
