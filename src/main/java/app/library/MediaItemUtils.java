package app.library;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's column look-ups for the query code of this package: the index of a result column by
 * name.
 */
public final class MediaItemUtils {
    private MediaItemUtils() {
    }

    /** SQLiteStatementUtil.getColumnIndexOrThrow: the column's index; a missing column throws. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The same look-up as getColumnIndexOrThrow. */
    public static int h(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** SQLiteStatementUtil.getColumnIndex: the column's index, -1 when there is none. */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }
}
