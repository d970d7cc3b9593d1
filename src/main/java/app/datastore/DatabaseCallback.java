package app.datastore;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqliteDatabase;

/**
 * A RoomDatabase.Callback whose onCreate receives the new database as SqliteDatabase; Room calls
 * it once, when it first creates the database file.
 */
public abstract class DatabaseCallback extends RoomDatabase.Callback {
    public abstract void onCreate(SqliteDatabase db);

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new SqliteDatabase(db));
    }
}
