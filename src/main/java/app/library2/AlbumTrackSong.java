/*
 * Wraps one song entity as a list item of item type 2. Equality and hash codes follow the wrapped
 * song alone, while getId returns the song's id as read once in the constructor.
 */
package app.library2;

import app.db.model.SongEntity;

public final class AlbumTrackSong implements ListItem {
    public final SongEntity song;
    public final long songId;

    /**
     * The song must be non-null, because reading its id here throws a NullPointerException
     * otherwise.
     */
    public AlbumTrackSong(SongEntity song) {
        this.song = song;
        this.songId = song.id;
    }

    @Override
    public String toString() {
        return "AlbumTrackSong(song=" + this.song + ")";
    }

    @Override
    public int hashCode() {
        return this.song.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlbumTrackSong) {
                AlbumTrackSong other = (AlbumTrackSong) o;
                if (this.song.equals(other.song)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public long getId() {
        return songId;
    }

    @Override
    public int getItemType() {
        return 2;
    }

}
