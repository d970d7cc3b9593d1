/*
 * Persists crash events as JSON files under per-session directories and lists stored report files
 * and session ids. writeEvent encodes an event and writes it to a file named "event" plus a
 * ten-digit zero-padded counter. It then trims that session's unmarked event files down to the
 * configured limit, deleting the lowest names first. Because the shared eventCounter only grows
 * within an instance, name order follows write order. readFile and writeFile are UTF-8 helpers,
 * and listEventFiles and listSessionIds read directory listings from the FileStore.
 */
package app.crash.events;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.io.FilenameFilter;
import java.util.Comparator;

public final class CrashEventStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int MAX_SESSION_EVENTS = 15;
    /**
     * Compares by name only. With zero-padded numeric names, text order matches numeric order,
     * e.g. "event0000000009" sorts before "event0000000010".
     */
    public static final Comparator<File> OLDEST_FIRST = (first, second) -> first.getName().compareTo(second.getName());
    /**
     * Accepts names starting with "event" but not ending in "_", so events written with
     * marked=true are never counted or deleted by the trimming in writeEvent.
     */
    public static final FilenameFilter EVENT_FILTER = (dir, name) -> name.startsWith("event") && !name.endsWith("_");
    public final CrashlyticsAppQualitySessionsSubscriber identifier;
    public final SettingsController settings;
    public final FileStore storage;

    /**
     * Per-instance sequence for event file names; getAndIncrement hands each call a distinct
     * number even when threads race.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public CrashEventStore(FileStore storage, SettingsController settings, CrashlyticsAppQualitySessionsSubscriber identifier) {
        this.storage = storage;
        this.settings = settings;
        this.identifier = identifier;
    }

    /**
     * Each delete's boolean result is ignored, so a file that cannot be deleted is silently kept.
     */
    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Reads the whole file in 8 KB chunks and decodes it as UTF-8 only once at the end, so a
     * multi-byte character split across chunks still decodes correctly. On a read error the stream
     * is closed, any close error is attached as suppressed, and the original error is rethrown.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        while (true) {
            try {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            } catch (Throwable error) {
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        }
        String content = new String(byteArrayOutputStream.toByteArray(), UTF_8);
        fileInputStream.close();
        return content;
    }

    /**
     * Truncates and overwrites the file, since the FileOutputStream does not append. The close
     * call on the success path flushes the writer. On failure the writer is closed and the first
     * error is rethrown, with any close error added as suppressed.
     */
    public static void writeFile(File file, String content) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        } catch (Throwable error) {
            try {
                outputStreamWriter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    /**
     * Priority and native reports are sorted together with OLDEST_FIRST. Reports are sorted separately
     * and appended after them, so they always come last whatever their order.
     */
    public final ArrayList listEventFiles() {
        ArrayList arrayList = new ArrayList();
        FileStore store = this.storage;
        arrayList.addAll(FileStore.safeArrayToList(store.priorityReportsDir.listFiles()));
        arrayList.addAll(FileStore.safeArrayToList(store.nativeReportsDir.listFiles()));
        Comparator<File> comparator = OLDEST_FIRST;
        Collections.sort(arrayList, comparator);
        List<File> files = FileStore.safeArrayToList(store.reportsDir.listFiles());
        Collections.sort(files, comparator);
        arrayList.addAll(files);
        return arrayList;
    }

    public final NavigableSet listSessionIds() {
        // Session directory names are sorted in natural String order and returned descending, so
        // the greatest name comes first.
        return new TreeSet<>(FileStore.safeArrayToList(this.storage.sessionsDir.list())).descendingSet();
    }

    public final void writeEvent(CrashlyticsReport.Session.Event event, String sessionId, boolean marked) {
        FileStore store = this.storage;
        // The limit is read before writing and applies only to files that EVENT_FILTER accepts.
        int maxEvents = this.settings.getSettingsSync().sessionData.maxCustomExceptionEvents;
        String serialized = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(event);
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(this.eventCounter.getAndIncrement());
        // For example, counter value 42 with marked=true gives "event0000000042_". Locale.US keeps
        // the digits ASCII.
        String fileName = "event" + String.format(Locale.US, "%010d", objArr) + (marked ? "_" : "");
        try {
            writeFile(store.getSessionFile(sessionId, fileName), serialized);
        } catch (IOException e) {
            // A failed write is only logged, not thrown, and trimming still runs afterwards.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        FilenameFilter filter = EVENT_FILTER;
        File file = new File(store.sessionsDir, sessionId);
        // Creates the session directory if it is absent before listing its files.
        file.mkdirs();
        List<File> eventFiles = FileStore.safeArrayToList(file.listFiles(filter));
        Collections.sort(eventFiles, (first, second) -> first.getName().compareTo(second.getName()));
        // Remove the oldest events beyond the configured limit
        int size = eventFiles.size();
        for (File eventFile : eventFiles) {
            // With 17 event files and a limit of 15, the two lowest-named files are deleted, and
            // the method returns once size reaches 15.
            if (size <= maxEvents) {
                return;
            }
            FileStore.recursiveDelete(eventFile);
            size--;
        }
    }
}
