/*
 * Robolectric tests that call AnalyticsLogger and read what it logged: events and user properties
 * under the "FA" tag, recorded exceptions under "FirebaseCrashlytics".
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.coroutines.AppGlobals;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Job 57: events, user properties and non-fatals go to the Firebase stand-ins (their logs). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsLoggerTest {
    @Before
    public void setUp() {
        // Clears the captured logs so each test reads only its own output, and sets the app
        // context the logger needs before it sends anything.
        ShadowLog.clear();
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void reset() {
        // Puts the shared static context back to null so the next test does not inherit it.
        AppGlobals.appContext = null;
    }

    private static String lastMessage(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        // Null when nothing was logged under the tag, else the newest message.
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void followingTheSystemThemeIsReportedAsNoValue() {
        AnalyticsLogger.logThemeApply(ThemeMode.FollowSystem);
        assertEquals("Setting user property: theme_apply=null", lastMessage("FA"));
    }

    @Test
    public void withoutAnAppContextNothingIsSentAndNothingThrows() {
        // Overrides the context from setUp to check that the logger skips sending rather than
        // failing.
        AppGlobals.appContext = null;
        AnalyticsLogger.logParam(ScreenViewEvent.instance, ScreenNameParam.instance, ScreenType.Settings);
        assertTrue(ShadowLog.getLogsForTag("FA").isEmpty());
    }

    @Test
    public void nonFatalNamesAMissingErrorAndKeepsTheCallersMessage() {
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put("message", "from caller");
        // The blank key and the null value are entries the logger is expected to leave out of the
        // report.
        keys.put(" ", "blank key");
        keys.put("gone", null);
        keys.put("count", 3);
        // With a null throwable the logger builds its own exception named after the tag, and the
        // caller's "message" key wins over the supplier's text.
        AnalyticsLogger.recordException(null, "AM-Test", keys, () -> "from supplier");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        ShadowLog.LogItem item = items.get(items.size() - 1);
        assertEquals("Undefine Exception: AM-Test", item.throwable.getMessage());
        assertTrue(item.msg, item.msg.contains("message=from caller") && item.msg.contains("count=3"));
        assertTrue(item.msg, !item.msg.contains("from supplier") && !item.msg.contains("blank key") && !item.msg.contains("gone"));
    }
}
