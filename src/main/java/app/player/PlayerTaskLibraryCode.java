/*
 * Runs one of several SQLite storage callbacks, chosen by a kind code: writing an event with its
 * payload and metadata rows, rebuilding events from a query cursor, and building dropped-event and
 * storage metrics. apply dispatches on kind and takes the open database or a cursor as its input.
 * d logs an event, then stores it by building a second instance with kind 6 and passing it to
 * store.g. g sends a finished task's outcome to a source. Payloads over a size limit are split
 * into numbered chunks on write and joined in sequence order on read.
 */
package app.player;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import app.media.MediaMetadata;
import app.menu.MusicSelectionAction;
import app.menu.SelectionActionHandler;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The library callbacks R8 merged into PlayerTask: datatransport's SQLite event store functions
 * (storing an event with its inline or split payload, reading pending events, collecting
 * dropped-event metrics), its synchronized store-then-schedule step, and a Play services Tasks
 * continuation. No app code builds them; PlayerTask keeps the app's callbacks. Kept out of the
 * build (README).
 */
public final class PlayerTaskLibraryCode {
    /**
     * The three values take different roles per branch: kind 6 reads them as store, event and
     * context; kind 7 as store, result list and context; the metrics branch as store, per-source
     * map and metrics builder; d and g read their own layouts.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int kind;

    /**
     * Nothing is checked here, so a kind that does not match the other values' types fails only
     * later, with a ClassCastException when a branch casts them.
     */
    public PlayerTaskLibraryCode(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kinds 6 and 7 pick the write and read branches; every other kind falls to the metrics
     * branch, so an unexpected code still runs there.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 6: {
                // Persists one event, splitting payloads that are too large to store inline.
                x4.f_2 store = (x4.f_2) this.owner;
                q4.i_2 event = (q4.i_2) this.payload;
                q4.l_2 payload = event.c;
                String transportName = event.a;
                q4.j task = (q4.j) this.extra;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The database's current size in bytes is page_count times page_size; for example
                // 100 pages of 4096 bytes come to 409600 bytes.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                x4.a_2 limits = store.s;
                // Only below the limit is anything written; otherwise no row is inserted, store.j
                // records one CACHE_FULL drop, and -1 is returned instead of an event id.
                if (pageCount * pageSize < limits.a) {
                    // An existing context row is reused; only when none is found is a new one
                    // inserted, and its row id becomes the events' context_id.
                    Long findContextId = x4.f_2.f(db, task);
                    long insertId;
                    if (findContextId != null) {
                        insertId = findContextId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", task.a);
                        values.put("priority", Integer.valueOf(a5.a_2.a(task.c)));
                        values.put("next_request_ms", Integer.valueOf(0));
                        byte[] extras = task.b;
                        if (extras != null) {
                            // Extras are optional and stored as Base64 text, because the column
                            // takes a string; null extras leave the column unset.
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        insertId = db.insert("transport_contexts", null, values);
                    }

                    int maxBlobSize = limits.e;
                    byte[] bytes = payload.b;
                    // A payload exactly as long as the limit still stays inline; only longer ones
                    // are split.
                    boolean inline = bytes.length <= maxBlobSize;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("context_id", Long.valueOf(insertId));
                    contentValues.put("transport_name", transportName);
                    contentValues.put("timestamp_ms", Long.valueOf(event.d));
                    contentValues.put("uptime_ms", Long.valueOf(event.e));
                    contentValues.put("payload_encoding", payload.a.a);
                    contentValues.put("code", event.b);
                    contentValues.put("num_attempts", Integer.valueOf(0));
                    contentValues.put("inline", Boolean.valueOf(inline));
                    // A split event keeps an empty inline payload, and its bytes live only in
                    // event_payloads under this event's id.
                    contentValues.put("payload", inline ? bytes : new byte[0]);
                    contentValues.put("product_id", event.g);
                    contentValues.put("pseudonymous_id", event.h);
                    contentValues.put("experiment_ids_clear_blob", event.i);
                    contentValues.put("experiment_ids_encrypted_blob", event.j);
                    long eventId = db.insert("events", null, contentValues);
                    if (!inline) {
                        // Chunks cover the bytes in order with sequence_num starting at 1; for
                        // 2500 bytes and a limit of 1000 there are ceil(2.5)=3 chunks: 0 to 1000,
                        // 1000 to 2000, 2000 to 2500.
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                        for (int i = 1; i <= chunkCount; i++) {
                            byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("event_id", Long.valueOf(eventId));
                            contentValues2.put("sequence_num", Integer.valueOf(i));
                            contentValues2.put("bytes", chunk);
                            db.insert("event_payloads", null, contentValues2);
                        }
                    }
                    // Each metadata pair gets its own row linked by event id, so an event with no
                    // metadata adds no rows here.
                    for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(eventId));
                        contentValues3.put("name", key);
                        contentValues3.put("value", value);
                        db.insert("event_metadata", null, contentValues3);
                    }
                    return Long.valueOf(eventId);
                }
                store.j(1L, t4.c_2.CACHE_FULL, transportName);
                return -1L;
            }
            case 7: {
                // Reads stored events, joining chunked payloads back together.
                x4.f_2 store = (x4.f_2) this.owner;
                // Every row read is appended to this shared list; the method itself returns null.
                ArrayList events = (ArrayList) this.payload;
                q4.j task = (q4.j) this.extra;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Column 7 is the inline flag that the write branch stored as a boolean, so
                    // any nonzero value means the payload sits in column 5.
                    boolean inline = cursor.getInt(7) != 0;
                    q4.h_2 eventBuilder = new q4.h_2();
                    eventBuilder.f = new HashMap();
                    String transportName = cursor.getString(1);
                    // A row without a transport name ends the whole loop, so it and any later rows
                    // are not added to the list.
                    if (transportName == null) {
                        i2.d_2.j("Null transportName");
                        break;
                    }
                    eventBuilder.a = transportName;
                    eventBuilder.d = cursor.getLong(2);
                    eventBuilder.e = cursor.getLong(3);
                    q4.l_2 eventPayload;
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to the store's default encoding,
                        // x4.f_2.u.
                        n4.b_2 encoding = encodingName != null ? new n4.b_2(encodingName) : x4.f_2.u;
                        byte[] blob = cursor.getBlob(5);
                        eventPayload = new q4.l_2(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        n4.b_2 encoding = encodingName != null ? new n4.b_2(encodingName) : x4.f_2.u;
                        // Chunks come back ordered by sequence_num, which rebuilds the bytes in
                        // the order they were split; the cursor is closed in finally even if
                        // reading fails.
                        Cursor query = store.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        try {
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] chunk = query.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            // The chunks' lengths are summed first so one array can hold them; for
                            // chunks of 1000, 1000 and 500 bytes they are copied at offsets 0,
                            // 1000 and 2000.
                            byte[] joined = new byte[totalLength];
                            int i = 0;
                            int offset = 0;
                            while (i < chunks.size()) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, joined, offset, chunk.length);
                                offset += chunk.length;
                                i++;
                            }
                            eventPayload = new q4.l_2(encoding, joined);
                        } finally {
                            query.close();
                        }
                    }
                    eventBuilder.c = eventPayload;
                    // Columns 6 and 8 to 11 may be null; each is copied only when present, so
                    // absent ones keep the builder's defaults.
                    if (!cursor.isNull(6)) {
                        eventBuilder.b = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        eventBuilder.g = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        eventBuilder.h = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        eventBuilder.i = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        eventBuilder.j = cursor.getBlob(11);
                    }
                    events.add(new x4.b_2(eventId, task, eventBuilder.b()));
                }
                return null;
            }
            default: {
                // Collects dropped-event counts per source into the metrics builder.
                x4.f_2 store = (x4.f_2) this.owner;
                // Rows are grouped by source name; each source's list collects one count and
                // reason per row, in cursor order.
                HashMap droppedBySource = (HashMap) this.payload;
                ca.b_2 metricsBuilder = (ca.b_2) this.extra;
                ArrayList sourceMetrics = (ArrayList) metricsBuilder.r;
                Cursor cursor2 = (Cursor) input;
                while (cursor2.moveToNext()) {
                    String source = cursor2.getString(0);
                    int reasonCode = cursor2.getInt(1);
                    t4.c_2 dropReason = t4.c_2.REASON_UNKNOWN;
                    // Reason codes 1 to 6 map to named reasons; 0 and any other code stay
                    // REASON_UNKNOWN, and unknown codes such as 7 are also logged.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = t4.c_2.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            dropReason = t4.c_2.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            dropReason = t4.c_2.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            dropReason = t4.c_2.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            dropReason = t4.c_2.INVALID_PAYLOD;
                        } else if (reasonCode != 6) {
                            ia.x_2.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        } else {
                            dropReason = t4.c_2.SERVER_ERROR;
                        }
                    }
                    long count = cursor2.getLong(2);
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource.put(source, new ArrayList());
                    }
                    ((List) droppedBySource.get(source)).add(new t4.d_2(count, dropReason));
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) droppedBySource.entrySet()) {
                    String key2 = (String) entry2.getKey();
                    List value2 = (List) entry2.getValue();
                    int i = t4.e_2.c;
                    new ArrayList();
                    sourceMetrics.add(new t4.e_2(key2, Collections.unmodifiableList(value2)));
                }
                // The stored last upload time is read inside a transaction and paired with the
                // value of store.q.c() for the global state.
                long now = store.q.c();
                t4.g_2 globalState;
                SQLiteDatabase db3 = store.a();
                db3.beginTransaction();
                try {
                    Cursor rawQuery = db3.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery.moveToNext();
                        globalState = new t4.g_2(rawQuery.getLong(0), now);
                    } finally {
                        rawQuery.close();
                    }
                    db3.setTransactionSuccessful();
                } finally {
                    db3.endTransaction();
                }
                metricsBuilder.q = globalState;
                // The storage metrics pair the database's size in bytes, worked out as in the
                // write branch, with the value x4.a_2.f.a.
                long pageCount2 = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize2 = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                t4.f_2 storageMetrics = new t4.f_2(pageCount2 * pageSize2, x4.a_2.f.a);
                metricsBuilder.s = new t4.b_2(storageMetrics);
                metricsBuilder.t = (String) store.t.get();
                // The result is assembled from the builder's fields after they were set above,
                // with the per-source list wrapped as unmodifiable.
                return new t4.a_2((t4.g_2) metricsBuilder.q, Collections.unmodifiableList(sourceMetrics), (t4.b_2) metricsBuilder.s, (String) metricsBuilder.t);
            }
        }
    }

    /**
     * The debug message is built only when that level is loggable for the tag, which avoids the
     * string work otherwise.
     */
    @Override
    public final Object d() {
        v4.a_2 holder = (v4.a_2) this.owner;
        q4.j task = (q4.j) this.payload;
        q4.i_2 event = (q4.i_2) this.extra;
        x4.f_2 store = holder.d;
        String tag = ia.x_2.m("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            StringBuilder message = new StringBuilder("Storing event with priority=");
            message.append(task.c);
            message.append(", name=");
            message.append(event.a);
            message.append(" for destination ");
            message.append(task.a);
            Log.d(tag, message.toString());
        }
        ((Long) store.g(new PlayerTaskLibraryCode(store, event, task, 6))).longValue();
        // This runs only after the store call above has returned.
        holder.a.z(task, 1, false);
        return null;
    }

    /**
     * A task for which g() holds passes e() to source.b; otherwise a non-null d() goes to
     * source.a. Failing both, the first such call only sets the flag, and from the second on
     * cancellation's inner object gets j(null).
     */
    @Override
    public final Object g(w5.n_2 task) {
        w5.h_2 source = (w5.h_2) this.owner;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.payload;
        p7.k_2 cancellation = (p7.k_2) this.extra;
        if (task.g()) {
            source.b(task.e());
        } else if (task.d() != null) {
            source.a(task.d());
        } else if (atomicBoolean.getAndSet(true)) {
            ((w5.n_2) ((n.r0_2) cancellation.q).q).j(null);
        }
        return com.bumptech.glide.f_2.m(null);
    }
}
