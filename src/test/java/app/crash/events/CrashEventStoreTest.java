/*
 * Tests how CrashEventStore keeps non-fatal events and lists stored sessions and reports. The
 * store runs on a FileStore built from Robolectric's application, with a default
 * SettingsController and sessions subscriber, and setUp makes a new one for each test. Event files
 * are named with a ten-digit, zero-padded counter. The tests show one sequence running across
 * sessions: session-b's first file is number 9 after session-a's nine writes. Marked events get a
 * trailing "_".
 */
package app.crash.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Non-fatal events are kept per session as files, the oldest dropped beyond the limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashEventStoreTest {
    private FileStore files;
    private CrashEventStore store;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        files = new FileStore(context);
        // The default SettingsController supplies the event limit the trimming tests depend on.
        store = new CrashEventStore(files, new SettingsController(), new CrashlyticsAppQualitySessionsSubscriber());
    }

    /**
     * An empty event is enough, since the tests look only at file names and counts.
     */
    private static CrashlyticsReport.Session.Event event() {
        return new CrashlyticsReport.Session.Event() {
        };
    }

    /**
     * The zero padding makes the sorted names follow write order. The list is null for a session
     * without a directory, and Arrays.sort then throws NullPointerException.
     */
    private List<String> sessionFiles(String sessionId) {
        String[] names = new File(files.sessionsDir, sessionId).list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void writeEventKeepsTheNewestEventsOfTheSession() {
        // Only the last write, i == 9, is marked.
        for (int i = 0; i < 10; i++) {
            store.writeEvent(event(), "session-a", i == 9);
        }

        List<String> kept = sessionFiles("session-a");
        // The settings keep 8 ordinary events: the first written is gone; the marked one, ending in "_", is not counted.
        assertEquals(9, kept.size());
        // Events 0 to 8 are ordinary, so nine ordinary files compete for eight places and
        // event0000000000 goes. Events 1 to 8 plus the marked 9_ make the nine files kept.
        assertEquals("event0000000001", kept.get(0));
        assertEquals("event0000000009_", kept.get(8));
    }

    @Test
    public void eachSessionIsTrimmedOnItsOwn() {
        for (int i = 0; i < 9; i++) {
            store.writeEvent(event(), "session-a", false);
        }
        store.writeEvent(event(), "session-b", false);

        // Nine writes numbered 0 to 8 leave eight in session-a. Session-b's single write is not
        // counted against them and gets number 9.
        assertEquals(8, sessionFiles("session-a").size());
        assertEquals(Arrays.asList("event0000000009"), sessionFiles("session-b"));
    }

    @Test
    public void sessionIdsComeNewestFirstAndReportsLast() throws Exception {
        // mkdirs returning true shows the directories did not exist beforehand. They are created
        // out of order so the listing has to sort them.
        assertEquals(true, new File(files.sessionsDir, "1000_a").mkdirs());
        assertEquals(true, new File(files.sessionsDir, "3000_c").mkdirs());
        assertEquals(true, new File(files.sessionsDir, "2000_b").mkdirs());
        // Session ids come back sorted by name, descending.
        assertArrayEquals(new String[] {"3000_c", "2000_b", "1000_a"}, store.listSessionIds().toArray());

        files.reportsDir.mkdirs();
        files.priorityReportsDir.mkdirs();
        files.nativeReportsDir.mkdirs();
        // One empty file is placed in each report directory, with names that differ in their sort
        // order from the directory order.
        assertEquals(true, new File(files.reportsDir, "1000").createNewFile());
        assertEquals(true, new File(files.priorityReportsDir, "3000").createNewFile());
        assertEquals(true, new File(files.nativeReportsDir, "2000").createNewFile());
        List<String> names = new ArrayList<>();
        for (Object file : store.listEventFiles()) {
            names.add(((File) file).getName());
        }
        // Priority and native reports sorted together, then the plain reports after them.
        assertEquals(Arrays.asList("2000", "3000", "1000"), names);
    }
}
