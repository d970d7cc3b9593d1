/*
 * Wraps a song and an optional artwork seed as a selectable row identified by the song id in text
 * form; withSelected keeps song and seed and swaps only the flag, so equality and hashing change
 * while getId does not.
 */
package app.menu;

import app.artwork.SongArtworkSeed;
import app.db.model.SongEntity;

public final class SongSelectionItem implements SelectionItem {
    public final SongArtworkSeed artworkSeed;
    public final String id;
    public final SongEntity song;
    public final boolean selected;

    public SongSelectionItem(SongEntity song, SongArtworkSeed songArtworkSeed, boolean z) {
        this.song = song;
        // The seed may be null; equals compares it with areEqual and hashCode counts a null seed
        // as 0.
        this.artworkSeed = songArtworkSeed;
        this.selected = z;
        this.id = String.valueOf(song.id);
    }

    @Override // app.menu.SelectionItem
    public final SelectionItem withSelected(boolean z) {
        return new SongSelectionItem(this.song, this.artworkSeed, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SongSelectionItem) && this.song.equals(((SongSelectionItem) obj).song) && kotlin.jvm.internal.Intrinsics.areEqual(this.artworkSeed, ((SongSelectionItem) obj).artworkSeed) && this.selected == ((SongSelectionItem) obj).selected;
    }

    @Override // app.menu.SelectionItem
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        int iHashCode = this.song.hashCode() * 31;
        SongArtworkSeed songArtworkSeed = this.artworkSeed;
        // For example a song hash of 2, a null seed and selected true gives (62 + 0) * 31 + 1231 =
        // 3153.
        return Boolean.hashCode(this.selected) + ((iHashCode + (songArtworkSeed == null ? 0 : songArtworkSeed.hashCode())) * 31);
    }

    public final String toString() {
        return "Song(song=" + this.song + ", artworkSeed=" + this.artworkSeed + ", selected=" + this.selected + ")";
    }
}
