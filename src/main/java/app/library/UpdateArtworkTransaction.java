/*
 * Runs one of three single-statement updates on the connection passed to h, chosen by mode. Mode 0
 * sets an album's artworkPath, mode 1 clears mediaStoreId from other songs sharing one, and any
 * other mode marks a song missing. Each statement is closed in finally, and any throwable leaves h
 * unchanged through rethrow.
 */
package app.library;

public final class UpdateArtworkTransaction implements pb.l_2 {

    public final String path;
    public final long id;
    public final int mode;

    /**
     * This constructor always selects mode 0, the artwork update. The three-argument constructor
     * can pick any mode.
     */
    public UpdateArtworkTransaction(String str, long j) {
        this.mode = 0;
        this.path = str;
        this.id = j;
    }

    @Override
    public final Object h(Object obj) {
        q2.a_2 db;
        try {
            switch (mode) {
                case 0: {
                    final String str = path;
                    final long albumId = id;
                    db = (q2.a_2) obj;
                    db.getClass();
                    String sql = "UPDATE albums SET artworkPath = ? WHERE id = ?";

                    q2.c_2 statement = db.C(sql);
                    int result;

                    try {
                        // A null path goes through b(1) instead of s.
                        if (str == null) statement.b(1); else statement.s(1, str);
                        statement.d(2, albumId);
                        statement.y();
                        // The changed-row count is 0 when no album has that id.
                        result = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 1: {
                    // Here id is matched against mediaStoreId, not a song id. Every song with that
                    // mediaStoreId except the one at path loses it: with id 42 and path "/a.mp3",
                    // rows with mediaStoreId 42 at any other path get NULL.
                    long id = this.id;
                    String path = this.path;
                    db = (q2.a_2) obj;
                    db.getClass();
                    String sql = "\n        UPDATE song\n        SET mediaStoreId = NULL\n        WHERE mediaStoreId = ?\n          AND path != ?\n        ";
                    final q2.c_2 statement = db.C(sql);
                    try {

                        int index = 1;
                        statement.d(index++, id);
                        statement.s(index++, path);
                        statement.y();
                    } finally {
                        statement.close();
                    }
                    // No row count is read in this mode, so callers get Unit.
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    long id = this.id;
                    String path = this.path;
                    db = (q2.a_2) obj;
                    db.getClass();
                    // Both id and path must match, so a song whose stored path differs is left
                    // alone. Each matching call adds 1 to missing_count.
                    String sql = "UPDATE song SET missing_count = missing_count + 1, state = 'MISSING' WHERE id = ? AND path = ?";
                    q2.c_2 sqlStatement = db.C(sql);
                    int changes;

                    try {
                        sqlStatement.d(1, id);
                        sqlStatement.s(2, path);
                        sqlStatement.y();
                        changes = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        sqlStatement.close();
                    }
                    // A result of 0 means no song had that id at that path.
                    return changes;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Note the argument order here: mode, then path, then id.
     */
    public UpdateArtworkTransaction(int i, String str, long j) {
        this.mode = i;
        this.id = j;
        this.path = str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
