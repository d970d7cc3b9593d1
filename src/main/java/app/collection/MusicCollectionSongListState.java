package app.collection;

import java.util.List;
import java.util.Map;

/**
 * songs is null-checked at construction. The map is not checked, yet hashCode dereferences it.
 */
public final class MusicCollectionSongListState {
    public final List songs;
    public final Map artworkSeedBySongId;

    public MusicCollectionSongListState(
            List list,
            Map map
    ) {
        list.getClass();
        this.songs = list;
        this.artworkSeedBySongId = map;
    }

    public MusicCollectionSongListState(int mask, List songs) {
        // When bit 0 of mask is set, the songs argument is ignored in favour of cb.t_2.p. For
        // example, mask 1 discards it. The map is always cb.u_2.p here.
        this((mask & 1) != 0 ? cb.t_2.p : songs, cb.u_2.p);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MusicCollectionSongListState)) return false;
        MusicCollectionSongListState musicCollectionSongListState = (MusicCollectionSongListState) obj;
        return qb.k_2.a(this.songs, musicCollectionSongListState.songs) &&
                qb.k_2.a(this.artworkSeedBySongId, musicCollectionSongListState.artworkSeedBySongId);
    }

    public final int hashCode() {
        return this.artworkSeedBySongId.hashCode() + (this.songs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MusicCollectionSongListState(songs=" + this.songs + ", artworkSeedBySongId=" + this.artworkSeedBySongId + ")";
    }
}
