/*
 * Stores a playback position and its modification time on the song_play_history rows of one song,
 * as a single update on the connection given to h.
 */
package app.library;

public final class UpdatePositionTransaction implements pb.l_2 {

    public final long position;
    public final long modified;
    public final long songId;

    public UpdatePositionTransaction(long pos, long modified, long songId) {
        super();
        this.position = pos;
        this.modified = modified;
        this.songId = songId;
    }

    @Override
    public final Object h(Object obj) {
        q2.a_2 db;
        try {
            long position;
            long modified;
            long songId;

            position = this.position;
            modified = this.modified;
            songId = this.songId;
            db = (q2.a_2) obj;

            db.getClass();


            // The WHERE clause matches songId, so every history row for that song gets the same
            // values. No row is inserted when none exists.
            String sql = "\n        UPDATE song_play_history \n        SET lastPosition = ?,\n            lastModified = ?\n        WHERE songId = ?\n    ";

            q2.c_2 statement = db.C(sql);
            // Binding follows the placeholder order: position, then modified, then songId.
            int index = 1;

            try {
                statement.d(index++, position);
                statement.d(index++, modified);
                statement.d(index++, songId);
                statement.y();
            } finally {
                statement.close();
            }
            // The changed-row count is not read, so h returns Unit whether or not a row matched.
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
