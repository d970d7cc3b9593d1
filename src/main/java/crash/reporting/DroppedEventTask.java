/*
 * One object serves three callback interfaces, and the meaning of its fields depends on which
 * method is called. apply reads source and data as a log source string and a drop reason, execute
 * reads them as a repository and a task queue, and handle reads them as a session id and app data.
 * count is the number of dropped events, the offset added to the clock, or the session start time,
 * respectively. A method whose casts do not match how the object was built throws
 * ClassCastException.
 */
package crash.reporting;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import actions.Action;

import eventstore.ContextTimeUpdate;
import eventstore.EventStore;
import eventstore.EventStoreCallback;

import events.DropReason;

import provider.ProviderCallback;
import provider.ProviderResult;

import repository.LibraryRepository2;

import session.AppData;

import tasks.TaskQueue;

import text.HashUtil;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Depending on the constructor used, counts dropped log events in the database, schedules the
 * next call time of a task queue, or opens a native session once its delegator is available.
 */
public final class DroppedEventTask implements ProviderCallback, Action, EventStoreCallback {
    public final Object source;
    public final Object data;
    public final long count;

    /**
     * The general constructor takes the count first, while the other constructor takes the session
     * id first.
     */
    public DroppedEventTask(long count, Object source, Object data) {
        this.source = source;
        this.data = data;
        this.count = count;
    }

    @Override
    public Object apply(Object obj) {
        // Query arguments are the source and the reason code as text, and they are used to test
        // whether a row for that pair already exists.
        String[] selectionArgs = new String[2];
        String source = (String) this.source;
        selectionArgs[0] = source;
        DropReason dropReason = (DropReason) this.data;
        int reason = dropReason.code;
        selectionArgs[1] = Integer.toString(reason);
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Cursor rawQuery =
                db.rawQuery(
                        "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                        selectionArgs);

        boolean exists;
        // The cursor is closed even if getCount throws.
        try {
            exists = rawQuery.getCount() > 0;
        } finally {
            rawQuery.close();
        }

        long droppedCount = this.count;

        // For an existing row, HashUtil.surround builds the UPDATE text from the count and the two
        // SQL fragments, while source and reason stay bound parameters.
        if (exists) {
            db.execSQL(
                    HashUtil.surround(droppedCount, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"),
                    new String[]{source, Integer.toString(reason)});
        } else {
            // For a pair with no row yet, a new row starts at the count, so 2 dropped events
            // insert a row with events_dropped_count 2.
            ContentValues values = new ContentValues();
            values.put("log_source", source);
            values.put("reason", Integer.valueOf(reason));
            values.put("events_dropped_count", Long.valueOf(droppedCount));
            db.insert("log_event_dropped", null, values);
        }
        return null;
    }

    @Override
    public Object execute() {
        LibraryRepository2 libraryRepository2 = (LibraryRepository2) this.source;
        TaskQueue taskQueue = (TaskQueue) this.data;
        EventStore eventStore = (EventStore) libraryRepository2.eventStore;
        // The next call time is the clock's current time plus count, so a clock reading of 1000
        // and a count of 500 give 1500. That value is written through ContextTimeUpdate inside the
        // event store's database call.
        long time = ((Clock) libraryRepository2.clock)
                .getTime() + this.count;
        eventStore.runWithDatabase(new ContextTimeUpdate(time, taskQueue));
        return null;
    }

    @Override
    public void handle(ProviderResult providerResult) {
        // Runs once the provider delivers a NativeSessionDelegator and replays the stored session
        // id, start time and app data into openNativeSession.
        String str = (String) this.source;

        ((NativeSessionDelegator) providerResult.get()).openNativeSession(str, this.count, (AppData) this.data);
    }

    /**
     * NativeSessionDelegator.openNativeSession uses this constructor to capture its arguments
     * until the provider is ready.
     */
    public DroppedEventTask(String str, long startTime, AppData appData) {
        this.source = str;
        this.count = startTime;
        this.data = appData;
    }
}
