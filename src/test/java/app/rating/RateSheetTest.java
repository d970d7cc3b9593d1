/*
 * Opens settings through FromStart, taps the settings row that shows the rate sheet, picks the
 * fifth star and taps the sheet's button. The activity's next started intent must be an
 * ACTION_VIEW of this app's store page, addressed to the store package. Once the pending fragment
 * transactions run, no fragment may remain under the sheet's tag.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import com.pelnotra.arcmusic.ui.settings.FromStart;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 55: settings -> Rate opens the rate sheet; five stars and its button open the store page, and the sheet closes. */
@RunWith(RobolectricTestRunner.class)
public class RateSheetTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        MusicSettingsFragment settings = app.settings();
        settings.getBinding().settingRow2.performClick();
        FragmentManager fm = settings.getParentFragmentManager();
        // Fragment transactions are committed asynchronously; executing them here makes the sheet
        // findable by its tag right away.
        fm.executePendingTransactions();
        RateBottomSheet sheet = (RateBottomSheet) fm.findFragmentByTag("AM-MusicRateBottomSheet");
        // Index 4 is the fifth star in the zero-based list.
        sheet.getStarViews().get(4).performClick();
        sheet.getBinding().playButton.performClick();
        app.screen();

        Intent sent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.android.vending", sent.getPackage());
        // The expected address is built from the running package name, so the check holds whatever
        // the application id is.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.activity.getPackageName(), sent.getDataString());
        // The dismissal is also a pending transaction, so it must be executed before the tag
        // lookup can come back empty.
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("AM-MusicRateBottomSheet"));
    }
}
