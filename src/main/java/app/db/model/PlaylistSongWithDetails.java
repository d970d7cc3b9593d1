/*
 * Joins a playlist-song row with its song entity so the two travel as one value.
 */
package app.db.model;

public final class PlaylistSongWithDetails {

    public final PlaylistSongEntity playlistSong;

    public final SongEntity song;

    public PlaylistSongWithDetails(PlaylistSongEntity playlistSong, SongEntity song) {
        this.playlistSong = playlistSong;
        this.song = song;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistSongWithDetails)) {
            return false;
        }
        PlaylistSongWithDetails playlistSongWithDetails = (PlaylistSongWithDetails) o;
        // Both fields are dereferenced directly in equals and hashCode, so neither may be null.
        return this.playlistSong.equals(playlistSongWithDetails.playlistSong) && this.song.equals(playlistSongWithDetails.song);
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the row's hash with the song's hash, covering the two fields that
        // equals checks.
        return this.song.hashCode() + (this.playlistSong.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlaylistSongWithDetails(playlistSong=" + this.playlistSong + ", song=" + this.song + ")";
    }
}
