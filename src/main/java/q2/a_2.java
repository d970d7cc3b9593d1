package q2;

import androidx.sqlite.SQLiteConnection;

/**
 * androidx.sqlite.SQLiteConnection as the query code reads it. Room hands a query block its own
 * connection; {@link #adapt} puts it behind {@link ConnectionAdapter}, which gives the statements
 * it prepares the short member names of {@link c_2}.
 */
public interface a_2 extends SQLiteConnection {
    /** prepare(sql) */
    c_2 C(String sql);

    /**
     * Wraps a connection Room passed in; any other value, and a connection already wrapped, comes
     * back as it is.
     */
    static Object adapt(Object value) {
        if (value instanceof SQLiteConnection && !(value instanceof ConnectionAdapter)) {
            return new ConnectionAdapter((SQLiteConnection) value);
        }
        return value;
    }
}
