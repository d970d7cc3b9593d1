/*
 * Checks that ToastUtils keeps one toast in its static currentToast field. Showing a message
 * cancels the toast kept there and stores the new one. A string resource id is shown through
 * AppGlobals.appContext.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import app.coroutines.AppGlobals;

import com.pelnotra.arcmusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app keeps one toast: a new message cancels the shown toast and replaces it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilsTest {
    @Before
    public void setUp() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        // currentToast is static and survives between tests, so it is cleared; otherwise the first
        // toast here would cancel one left by an earlier test.
        ToastUtils.currentToast = null;
    }

    @Test
    public void aSecondMessageCancelsTheFirstToastAndShowsItsOwnText() {
        ToastUtils.showToast("first");
        Toast first = ToastUtils.currentToast;
        ToastUtils.showToast("second");

        assertTrue(shadowOf(first).isCancelled());
        assertNotSame(first, ToastUtils.currentToast);
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // Both toasts count as shown, because the first is cancelled after it was shown rather
        // than instead of being shown.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aStringResourceIsShownInTheAppLanguage() {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.blue);

        assertEquals(AppGlobals.appContext.getString(R.string.blue), ShadowToast.getTextOfLatestToast());
    }
}
