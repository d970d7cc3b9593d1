/*
 * Wraps one androidx SQLiteStatement so it can be handed to code expecting any of the five
 * statement interfaces the query code declares. ConnectionAdapter makes one for each statement it
 * prepares. Each method forwards to the wrapped statement with the same arguments, so binding,
 * stepping and column reads behave exactly as the underlying statement's do.
 */
package q2;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

/** Hands every call on to the statement the connection prepared. */
public final class StatementAdapter implements SqlStatement, SupportStatement, database.SqlStatement,
        app.sqlite.SqlStatement, app.db.sqlite.SqlStatement {
    public final SQLiteStatement statement;

    public StatementAdapter(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Bind indices start at 1, as in SQLite, while the column reads below start at 0. For example,
     * AlbumLookup binds 1 and 2 and then reads getLong(0).
     */
    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        statement.bindText(index, value);
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public String getText(int index) {
        return statement.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    @Override
    public List<String> getColumnNames() {
        return statement.getColumnNames();
    }

    @Override
    public int getColumnType(int index) {
        return statement.getColumnType(index);
    }

    /**
     * Returns true while a result row is available. Column reads are only meaningful after a step
     * that returned true.
     */
    @Override
    public boolean step() {
        return statement.step();
    }

    /**
     * reset rewinds the statement so it can run again but keeps the values already bound.
     * clearBindings is the call that drops them.
     */
    @Override
    public void reset() {
        statement.reset();
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    /**
     * Closing releases the wrapped statement, so neither this adapter nor the statement can be
     * used afterwards.
     */
    @Override
    public void close() {
        statement.close();
    }
}
