/*
 * Pairs a full song record with an album artwork path. Equality and hashing build on the song's
 * own equals and hashCode.
 */
package app.db.model;

import java.util.Objects;

public final class SongArtworkItem {
    public final SongEntity song;
    public final String albumArtworkPath;

    public SongArtworkItem(final SongEntity song, final String albumArtworkPath) {
        this.song = song;
        this.albumArtworkPath = albumArtworkPath;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SongArtworkItem)) return false;
        final SongArtworkItem songArtworkItem = (SongArtworkItem) other;
        // Dereferences song, so it must be non-null; the comparison walks every field of the song
        // record.
        if (!this.song.equals(songArtworkItem.song)) return false;
        if (!Objects.equals(this.albumArtworkPath, songArtworkItem.albumArtworkPath)) return false;
        return true;
    }

    public int hashCode() {
        int result = this.song.hashCode();
        // A null artwork path adds 0, so only the song must be non-null.
        result = 31 * result + (this.albumArtworkPath == null ? 0 : this.albumArtworkPath.hashCode());
        return result;
    }

    public String toString() {
        return "SongArtworkItem(song=" + this.song + ", albumArtworkPath=" + this.albumArtworkPath + ")";
    }
}
