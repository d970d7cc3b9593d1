/*
 * List item for one song with an optional artwork seed; its id is copied from the song entity and
 * its item type is always 1.
 */
package app.library2;

import app.artwork.SongArtworkSeed;
import app.db.model.SongEntity;

public final class DefaultSong implements ListItem {
    public final SongArtworkSeed artworkSeed;
    public final long id;
    public final SongEntity song;

    public DefaultSong(SongEntity songEntity, SongArtworkSeed songArtworkSeed) {
        this.song = songEntity;
        this.artworkSeed = songArtworkSeed;
        this.id = songEntity.id;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int getItemType() {
        return 1;
    }

    /**
     * Equality covers only the song and the artwork seed; id is not compared separately because it
     * is read from the song.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DefaultSong) {
                DefaultSong song = (DefaultSong) obj;
                if (!this.song.equals(song.song) || !kotlin.jvm.internal.Intrinsics.areEqual(this.artworkSeed, song.artworkSeed)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the song hash times 31 plus the seed hash, with 0 for a null seed, the same
        // fields that equals compares.
        int hashCode = this.song.hashCode() * 31;
        SongArtworkSeed seed = this.artworkSeed;
        return hashCode + (seed == null ? 0 : seed.hashCode());
    }

    public String toString() {
        return "DefaultSong(song=" + this.song + ", artworkSeed=" + this.artworkSeed + ")";
    }
}
