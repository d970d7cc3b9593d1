package q2;

import androidx.sqlite.SQLiteStatement;

/**
 * androidx.sqlite.SQLiteStatement as the query code reads it: the short member names it calls,
 * each handing on to the statement's own method.
 */
public interface c_2 extends SQLiteStatement {
    /** step() */
    default boolean y() {
        return step();
    }

    /** getText(column) */
    default String i(int column) {
        return getText(column);
    }

    /** bindLong(index, value) */
    default void d(int index, long value) {
        bindLong(index, value);
    }

    /** bindText(index, value) */
    default void s(int index, String value) {
        bindText(index, value);
    }

    /** bindNull(index) */
    default void b(int index) {
        bindNull(index);
    }

    /** getBoolean(0), the single column of a PRAGMA read. */
    default boolean u() {
        return getBoolean(0);
    }

    /** bindText(index, value) */
    default void bind(int index, String value) {
        bindText(index, value);
    }
}
