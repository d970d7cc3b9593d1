package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The database Room hands a callback, under the name the callbacks use for it. */
public final class SqliteDatabase {
    public final SupportSQLiteDatabase database;

    public SqliteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Runs one statement that returns no rows. */
    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
