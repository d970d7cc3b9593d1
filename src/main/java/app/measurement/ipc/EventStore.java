package app.measurement.ipc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the runtime's event database.
 */
public class EventStore extends MeasurementComponent {
    private final SQLiteDatabase db;

    public EventStore(Object host, SQLiteDatabase db) {
        super(host);
        this.db = db;
    }

    public SQLiteDatabase database() {
        return db;
    }

    /** The long in the first column of the first row, or defaultValue when there is none. */
    public long queryLong(String sql, String[] args, long defaultValue) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
        }
    }
}
