/*
 * Drives the app from its start into settings and checks the analytics events logged under the
 * "FA" tag.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;

import com.pelnotra.arcmusic.ui.settings.FromStart;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 57: from the start, each screen shown and each settings click goes to the analytics stand-in (its log). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void screensAndSettingsClicksAreLogged() {
        // The click on settingRow8 is expected to log a theme settings click and open the theme
        // screen.
        app.settings().getBinding().settingRow8.performClick();
        app.screen();

        List<String> logged = new ArrayList<>();
        // Collects every captured message, since other events may be logged in between.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) logged.add(item.msg);
        // containsAll checks only that each event is present, not their order or count, and the
        // failure message prints the whole list.
        assertTrue(logged.toString(), logged.containsAll(List.of("Logging event: screen_view {screen_name=settings}",
                "Logging event: settings_click {button_name=theme}", "Logging event: screen_view {screen_name=theme}")));
    }
}
