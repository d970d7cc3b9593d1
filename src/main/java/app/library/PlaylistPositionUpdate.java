/*
 * Holds a position and the two ids that select a playlist_songs row, and in h runs one UPDATE that
 * sets that row's position.
 */
package app.library;

import kotlin.Unit;
import pb.l_2;

/**
 * Sets the position of one song within a playlist.
 */
public final class PlaylistPositionUpdate implements l_2 {
    public final int position;
    public final long playlistId;
    public final long songId;

    public PlaylistPositionUpdate(int position, long playlistId, long songId) {
        this.position = position;
        this.playlistId = playlistId;
        this.songId = songId;
    }

    @Override
    public Object h(Object connection) {
        int position = this.position;
        long playlistId = this.playlistId;
        long songId = this.songId;
        q2.a_2 prepareStatement = ((q2.a_2) connection);
        // Placeholders 1 to 3 take position, playlistId and songId in that order; if no row
        // matches both ids, nothing changes.
        q2.c_2 statement = prepareStatement.C("UPDATE playlist_songs SET position = ? WHERE playlistId = ? AND songId = ?");
        try {
            statement.d(1, position);
            statement.d(2, playlistId);
            statement.d(3, songId);
            statement.y();
        } finally {
            statement.close();
        }
        // Returns Unit.INSTANCE, not a count of changed rows.
        return Unit.INSTANCE;
    }
}
