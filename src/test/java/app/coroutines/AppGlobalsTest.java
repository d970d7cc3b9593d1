/*
 * Tests that AppGlobals.getAppContext throws IllegalStateException while appContext is null, and
 * returns the very object stored once it is set.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every settings store reads its context here: unset, it fails loudly instead of handing out null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppGlobalsTest {
    /**
     * appContext is static and outlives the test, so it is cleared to keep later tests from seeing
     * this test's application.
     */
    @After
    public void reset() {
        AppGlobals.appContext = null;
    }

    @Test
    public void unsetContextFailsAndSetContextIsReturned() {
        // Cleared here as well, so the failing path is tested whatever an earlier test left
        // behind.
        AppGlobals.appContext = null;
        try {
            AppGlobals.getAppContext();
            fail("expected IllegalStateException");
        } catch (IllegalStateException e) {
            assertEquals("GlobalContext not initialized", e.getMessage());
        }
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.appContext = app;
        assertSame(app, AppGlobals.getAppContext());
    }
}
