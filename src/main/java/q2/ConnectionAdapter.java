package q2;

import androidx.sqlite.SQLiteConnection;

/**
 * Hands every call on to the connection Room opened. Statements it prepares come back as
 * {@link StatementAdapter}, so the query code can read them under any of its names for a
 * statement.
 */
public final class ConnectionAdapter implements SupportDatabase, database.SupportDatabase,
        app.sqlite.SupportDatabase, app.db.sqlite.SupportDatabase {
    public final SQLiteConnection connection;

    public ConnectionAdapter(SQLiteConnection connection) {
        this.connection = connection;
    }

    @Override
    public StatementAdapter prepare(String sql) {
        return new StatementAdapter(connection.prepare(sql));
    }

    @Override
    public StatementAdapter C(String sql) {
        return prepare(sql);
    }

    @Override
    public boolean inTransaction() {
        return connection.inTransaction();
    }

    @Override
    public void close() {
        connection.close();
    }
}
