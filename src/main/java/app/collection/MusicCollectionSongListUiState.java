/*
 * Holds everything the song list view needs to render: the songs, their artwork seeds, and three
 * flags for the loading indicator, the list and the empty message. Both collections must be
 * non-null. Equality, hashing and toString cover all five fields.
 */
package app.collection;

import java.util.List;
import java.util.Map;

import app.util.HashBuilder;

public final class MusicCollectionSongListUiState {
    public final List songs;
    public final Map artworkSeedBySongId;
    public final boolean loading;
    public final boolean listVisible;
    public final boolean emptyVisible;

    public MusicCollectionSongListUiState(List songs, Map artworkSeedBySongId, boolean loading, boolean listVisible, boolean emptyVisible) {
        // Both collections are null-checked here, so equals and hashCode can dereference them
        // without guards.
        songs.getClass();
        artworkSeedBySongId.getClass();
        this.songs = songs;
        this.artworkSeedBySongId = artworkSeedBySongId;
        this.loading = loading;
        this.listVisible = listVisible;
        this.emptyVisible = emptyVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicCollectionSongListUiState)) {
            return false;
        }
        MusicCollectionSongListUiState musicCollectionSongListUiState = (MusicCollectionSongListUiState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.songs, musicCollectionSongListUiState.songs) && kotlin.jvm.internal.Intrinsics.areEqual(this.artworkSeedBySongId, musicCollectionSongListUiState.artworkSeedBySongId) && this.loading == musicCollectionSongListUiState.loading && this.listVisible == musicCollectionSongListUiState.listVisible && this.emptyVisible == musicCollectionSongListUiState.emptyVisible;
    }

    public final int hashCode() {
        // Folds songs, map, loading, listVisible and emptyVisible in that order, multiplying by 31
        // between steps, so the hash stays consistent with equals.
        return Boolean.hashCode(this.emptyVisible) + HashBuilder.hashBoolean(HashBuilder.hashBoolean((this.artworkSeedBySongId.hashCode() + (this.songs.hashCode() * 31)) * 31, 31, this.loading), 31, this.listVisible);
    }

    public final String toString() {
        return "MusicCollectionSongListUiState(songs=" + this.songs + ", artworkSeedBySongId=" + this.artworkSeedBySongId + ", loading=" + this.loading + ", listVisible=" + this.listVisible + ", emptyVisible=" + this.emptyVisible + ")";
    }
}
