package eventstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import tasks.TaskQueue;

/** Records when the queue of one transport context may be sent next. */
public final class ContextTimeUpdate implements EventStoreCallback {
    public final long time;
    public final TaskQueue queue;

    public ContextTimeUpdate(long time, TaskQueue queue) {
        this.time = time;
        this.queue = queue;
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(time));
        String[] args = {queue.backendName, String.valueOf(queue.priority)};
        // A context seen for the first time gets its row.
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", queue.backendName);
            values.put("priority", Integer.valueOf(queue.priority));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
