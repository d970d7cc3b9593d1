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

import p4.s_2;

import p7.h_2;
import p7.j;

import s7.j2_2;

import app.crash.events.c_2;

/**
 * Persists events as files and keeps each session's directory within the configured event limit.
 * eventCounter starts at 0 for every instance.
 */
public final class CrashEventStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int MAX_SESSION_EVENTS = 15;
    public static final t7.a_2 transformer = new t7.a_2();
    public static final n0.a_2 OLDEST_FIRST = new n0.a_2(3);
    public static final h_2 EVENT_FILTER = new h_2(2);
    public final j identifier;
    public final s_2 settings;
    public final c_2 storage;

    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public CrashEventStore(c_2 storage, s_2 settings, j identifier) {
        this.storage = storage;
        this.settings = settings;
        this.identifier = identifier;
    }

    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8. The stream is
     * closed on both the normal path and the error path. A failure while closing during an error
     * is attached as suppressed, so the original error is still the one thrown.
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
     * Replaces any existing content rather than appending. The close call also flushes the
     * writer's buffer, so without it the text may never reach the file.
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
     * Files from u and v are sorted together with OLDEST_FIRST. Files from t are sorted separately
     * and appended after them, so they always come last whatever their order.
     */
    public final ArrayList listEventFiles() {
        ArrayList arrayList = new ArrayList();
        c_2 store = this.storage;
        arrayList.addAll(c_2.f(((File) store.u).listFiles()));
        arrayList.addAll(c_2.f(((File) store.v).listFiles()));
        n0.a_2 comparator = OLDEST_FIRST;
        Collections.sort(arrayList, comparator);
        List<File> files = c_2.f(((File) store.t).listFiles());
        Collections.sort(files, comparator);
        arrayList.addAll(files);
        return arrayList;
    }

    public final NavigableSet listSessionIds() {
        // Sorts names in descending string order, so the lexicographically greatest session id
        // comes first.
        return new TreeSet<>(c_2.f(((File) this.storage.s).list())).descendingSet();
    }

    public final void writeEvent(j2_2 event, String sessionId, boolean marked) {
        c_2 store = this.storage;
        int maxEvents = this.settings.b().a.p;
        transformer.getClass();
        String serialized = t7.a_2.a.u(event);
        Object[] objArr = new Object[1];
        // getAndIncrement gives each concurrent writer a distinct number. The number is
        // zero-padded to ten digits so that string order matches numeric order, e.g. 42 becomes
        // "0000000042".
        objArr[0] = Integer.valueOf(this.eventCounter.getAndIncrement());
        String fileName = d2.a_2.r("event", String.format(Locale.US, "%010d", objArr), marked ? "_" : "");
        try {
            writeFile(store.c(sessionId, fileName), serialized);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        h_2 filter = new h_2(3);
        store.getClass();
        File file = new File((File) store.s, sessionId);
        // Creates the session directory before listing it, so the listing has a directory to read.
        file.mkdirs();
        List<File> eventFiles = c_2.f(file.listFiles(filter));
        Collections.sort(eventFiles, new n0.a_2(4));
        // Remove the oldest events beyond the configured limit
        int size = eventFiles.size();
        for (File eventFile : eventFiles) {
            // Deletes from the front of the sorted list until the count fits. For example, 18
            // files with a limit of 15 removes the first 3.
            if (size <= maxEvents) {
                return;
            }
            c_2.e(eventFile);
            size--;
        }
    }
}
