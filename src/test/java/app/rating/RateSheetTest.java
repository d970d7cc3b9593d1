package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.pelnotra.arcmusic.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Job 55: the rate sheet; five stars and its button open the store page, and the sheet closes. */
@RunWith(RobolectricTestRunner.class)
public class RateSheetTest {
    @Test
    public void fiveStarsOpenTheStorePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_ArcMusic);
        AppCompatActivity activity = controller.setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        assertTrue(RateSheetHelper.INSTANCE.showRateSheet(fm));
        fm.executePendingTransactions();
        RateBottomSheet sheet = (RateBottomSheet) fm.findFragmentByTag("AM-MusicRateBottomSheet");
        sheet.getStarViews().get(4).performClick();
        sheet.getBinding().playButton.performClick();
        ShadowLooper.idleMainLooper();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.android.vending", sent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), sent.getDataString());
        fm.executePendingTransactions();
        assertEquals(null, fm.findFragmentByTag("AM-MusicRateBottomSheet"));
        controller.pause().stop().destroy();
    }
}
