package ia;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** Room's SQLiteStatementUtil column look-ups under the short names the query code calls. */
public final class o0_2 {
    private o0_2() {
    }

    /** SQLiteStatementUtil.getColumnIndexOrThrow */
    public static int h(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** SQLiteStatementUtil.getColumnIndex */
    public static int e(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }
}
