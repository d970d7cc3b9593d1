package eventstore;

import android.database.sqlite.SQLiteDatabase;

/** The event database the transport copies work on; each callback runs in one transaction. */
public class EventStore {
    public final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public Object runWithDatabase(EventStoreCallback callback) {
        database.beginTransaction();
        try {
            Object result = callback.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
