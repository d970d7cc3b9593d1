package app.premium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.premium.PremiumPurchasedFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 54/56: the screen an owner of premium sees; its Feedback button opens the feedback e-mail. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchasedScreenTest {
    @Test
    public void feedbackButtonOpensTheFeedbackMail() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_ArcMusic);
        controller.setup();
        PremiumPurchasedFragment fragment = new PremiumPurchasedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getBinding().secondAction.performClick();

        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        controller.pause().stop().destroy();
    }
}
