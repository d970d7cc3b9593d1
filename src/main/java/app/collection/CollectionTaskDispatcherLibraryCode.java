/*
 * Carries two captured objects and a kind number, set in the constructor, and casts them to the
 * types each callback role needs. apply loads a batch of stored events for a queue, tops it up
 * from the other priorities and merges each event's metadata rows into its data. call deletes
 * events by id or marks payload entries invalid, and onResult forwards one result to two
 * callbacks. process builds a named platform value or runs a wrapped processor inside a trace
 * section.
 */
package app.collection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import app.event.EventBuilder;
import app.event.TaskQueue;
import app.eventstore.EventAttribute;
import app.eventstore.EventStore;
import app.eventstore.EventStoreCallback;
import app.eventstore.StoreLimits;
import app.eventstore.StoredEvent;
import app.guard.Callback;
import app.library2.Processor;
import app.metrics.DropReason;
import app.motion.ComponentRuntime;
import app.provider.ProviderCallback;
import app.provider.ProviderResult;
import app.tasks.Action;
import app.tasks.TracedProcessor;
import app.upload.EventJob;
import com.google.firebase.FirebaseCommonRegistrar;
import encoding.TaskPriority;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import app.billing.PremiumBillingHelper;
import com.pelnotra.arcmusic.R;

/**
 * The library callbacks R8 merged into {@link CollectionTaskDispatcher} (kept out of the build):
 * datatransport's event store reads and deletes, Firebase's component registrar values and its
 * traced processors, a paired provider callback. No app code makes them; CollectionTaskDispatcher
 * keeps the app's callbacks (playlist sheet choice, fragment results, the prepared player).
 */
public final class CollectionTaskDispatcherLibraryCode {
    public final Object first;
    public final Object second;
    /**
     * Picks the branch in call (7 deletes, anything else marks invalid) and in process (4 builds a
     * platform value, anything else traces); apply and onResult ignore it.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        TaskQueue taskQueue = (TaskQueue) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        StoreLimits storeLimits = eventStore.limits;
        // The queue's own priority is read first, up to the full maxEvents, so its events lead the
        // batch.
        ArrayList queryEvents = eventStore.queryEvents(sQLiteDatabase, taskQueue, storeLimits.maxEvents);
        for (TaskPriority taskPriority : TaskPriority.values()) {
            if (taskPriority != taskQueue.priority) {
                // Each other priority fills only the room left: with maxEvents 100 and 70 events
                // loaded, the next query asks for at most 30, and once the batch is full the loop
                // stops querying.
                int size = storeLimits.maxEvents - queryEvents.size();
                if (size > 0) {
                    queryEvents.addAll(eventStore.queryEvents(sQLiteDatabase, taskQueue.withPriority(taskPriority), size));
                } else {
                    break;
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a selection such as event_id IN (3,7,9); the check below keeps the comma off the
        // last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            sb.append(((StoredEvent) queryEvents.get(i)).id);
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // One query fetches the name and value rows for the whole batch, which are then grouped
        // into one set per event id.
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long j = query.getLong(0);
                Set set = (Set) hashMap.get(Long.valueOf(j));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(j), set);
                }
                set.add(new EventAttribute(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // A list iterator lets each enriched event replace the original in place, so the batch
        // keeps its order; events with no metadata rows stay as loaded.
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long j2 = storedEvent.id;
            if (hashMap.containsKey(Long.valueOf(j2))) {
                EventBuilder builder = storedEvent.eventData.toBuilder();
                for (EventAttribute eventAttribute : (Set<EventAttribute>) hashMap.get(Long.valueOf(j2))) {
                    builder.put(eventAttribute.name, eventAttribute.value);
                }
                // The replacement keeps the id and queue and carries the original data plus every
                // metadata pair.
                listIterator.set(new StoredEvent(j2, storedEvent.queue, builder.build()));
            }
        }
        return queryEvents;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 7:
                EventJob eventJob = (EventJob) this.first;
                Iterable iterable = (Iterable) this.second;
                EventStore eventStore = (EventStore) eventJob.store;
                eventStore.getClass();
                // An empty id list returns null before any statement is built.
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in ".concat(EventStore.buildIdList(iterable));
                    eventStore.getDatabase().compileStatement(statement).execute();
                    return null;
                }
                return null;
            default:
                EventJob eventJob2 = (EventJob) this.first;
                // Each entry's name and Integer count go to the fallback store's markInvalid with
                // the invalid-payload drop reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((EventStore) eventJob2.fallbackStore).markInvalid(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * The same result reaches the first callback, then the second; if the first throws, the second
     * is not called.
     */
    @Override
    public final void onResult(ProviderResult providerResult) {
        ((ProviderCallback) this.first).onResult(providerResult);
        ((ProviderCallback) this.second).onResult(providerResult);
    }

    @Override
    public final Object process(ComponentRuntime componentRuntime) {
        switch (this.kind) {
            case 4:
                String str = (String) this.second;
                PremiumBillingHelper premiumBillingHelper = (PremiumBillingHelper) this.first;
                Context context = (Context) componentRuntime.getInstance(Context.class);
                String str2 = "";
                // The helper's own kind selects the value: 19 the target SDK, 20 the minimum SDK,
                // 21 the device type, anything else the installer package; it stays an empty
                // string when it can't be read.
                switch (premiumBillingHelper.kind) {
                    case 19:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        return new n8.a_2(str, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : str2);
                    case 20:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        return new n8.a_2(str, applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : str2);
                    case 21:
                        // Features are checked as television, watch, automotive, then embedded
                        // (asked only on API 26 and above); the first match wins, and no match
                        // leaves the empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                            return new n8.a_2(str, str2);
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                            return new n8.a_2(str, str2);
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                            return new n8.a_2(str, str2);
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "embedded";
                            return new n8.a_2(str, str2);
                        } else {
                            return new n8.a_2(str, str2);
                        }
                    default:
                        // A null installer name keeps the empty string; otherwise the name is
                        // passed through FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new n8.a_2(str, str2);
                }
            default:
                String str3 = (String) this.second;
                TracedProcessor tracedProcessor = (TracedProcessor) this.first;
                try {
                    // The section is named by second, and endSection in finally closes it even
                    // when the processor throws.
                    Trace.beginSection(str3);
                    return tracedProcessor.processor.process(componentRuntime);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public CollectionTaskDispatcherLibraryCode(String str, Object obj, int i) {
        this.kind = i;
        this.second = str;
        this.first = obj;
    }
}
