/*
 * Runs one of six fixed SQL statements on the connection given to h, with first and second
 * supplied as parameters 1 and 2 in that order. They move song references from one id to another
 * in playback_items and playlist_songs, set a user playlist's manual order, test whether a
 * playlist holds a song, and move songs between album entity ids. Kinds 0 to 3 return Unit, kind 4
 * a Boolean and the default branch an Integer.
 */
package app.library;

import androidx.room.util.SQLiteConnectionUtil;

public final class SongIdUpdateQueries implements pb.l_2 {
    public final int kind;
    public final long first;
    public final long second;

    public SongIdUpdateQueries(int i, long first, long second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object h(Object obj) {
        try {
            switch (this.kind) {
                // first is the song id to write and second the id being replaced; for 5 and 9,
                // every playback_items row with songId 9 becomes 5.
                case 0:
                    q2.a_2 connection = (q2.a_2) obj;
                    q2.c_2 statement = connection.C("UPDATE playback_items SET songId = ? WHERE songId = ?");
                    try {
                        statement.d(1, this.first);
                        statement.d(2, this.second);
                        statement.y();
                    } finally {
                        statement.close();
                    }
                    return kotlin.Unit.INSTANCE;
                case 1:
                    q2.a_2 connection2 = (q2.a_2) obj;
                    // first is the order value and second the playlist id; playlists of any other
                    // type keep their order even when the id matches.
                    q2.c_2 statement2 = connection2.C("UPDATE playlists SET manualOrder = ? WHERE id = ? AND type = 'USER_CREATED'");
                    try {
                        statement2.d(1, this.first);
                        statement2.d(2, this.second);
                        statement2.y();
                    } finally {
                        statement2.close();
                    }
                    return kotlin.Unit.INSTANCE;
                case 2:
                    q2.a_2 connection3 = (q2.a_2) obj;
                    // Removes song first from every playlist that also holds song second, so that
                    // running kind 3 next with the same pair does not leave such a playlist with
                    // an old row of first beside a renamed one.
                    q2.c_2 statement3 = connection3.C("\n        DELETE FROM playlist_songs\n        WHERE songId = ?\n          AND playlistId IN (\n              SELECT playlistId\n              FROM playlist_songs\n              WHERE songId = ?\n          )\n        ");
                    try {
                        statement3.d(1, this.first);
                        statement3.d(2, this.second);
                        statement3.y();
                    } finally {
                        statement3.close();
                    }
                    return kotlin.Unit.INSTANCE;
                case 3:
                    q2.a_2 connection4 = (q2.a_2) obj;
                    q2.c_2 statement4 = connection4.C("UPDATE playlist_songs SET songId = ? WHERE songId = ?");
                    try {
                        statement4.d(1, this.first);
                        statement4.d(2, this.second);
                        statement4.y();
                    } finally {
                        statement4.close();
                    }
                    return kotlin.Unit.INSTANCE;
                case 4:
                    q2.a_2 connection5 = (q2.a_2) obj;
                    q2.c_2 statement5 = connection5.C("SELECT EXISTS(SELECT 1 FROM playlist_songs WHERE playlistId = ? AND songId = ?)");
                    try {
                        statement5.d(1, this.first);
                        statement5.d(2, this.second);
                        // EXISTS gives 0 or 1, so any match yields true; if y returns false no
                        // column is read and the answer is false.
                        return statement5.y() && ((int) statement5.getLong(0)) != 0;
                    } finally {
                        statement5.close();
                    }
                default:
                    q2.a_2 connection6 = (q2.a_2) obj;
                    q2.c_2 statement6 = connection6.C("UPDATE song SET albumEntityId = ? WHERE albumEntityId = ?");
                    try {
                        statement6.d(1, this.first);
                        statement6.d(2, this.second);
                        statement6.y();
                        // Only this branch reports how much changed, as the value
                        // getTotalChangedRows gives for the connection.
                        return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(connection6));
                    } finally {
                        statement6.close();
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
