/*
 * Pairs a Room database with an EntityInsertAdapter that is created once, with the argument 10, at
 * construction.
 */
package app.library;

public final class DatabaseHolder {

    public final androidx.room.RoomDatabase database;
    public final EntityInsertAdapter cache;

    public DatabaseHolder(androidx.room.RoomDatabase db) {
        super();
        database = db;
        cache = new EntityInsertAdapter(10);
    }
}
