/*
 * Tests JobRegistry.tryAcquire, which takes a map of owners to per-key last times and says whether
 * an operation may start. Time is moved with Robolectric's ShadowSystemClock instead of by
 * sleeping.
 */
package app.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** A repeated tap on the same operation within 500 ms is refused; other operations and owners are not held up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JobRegistryTest {

    @Test
    public void repeatWithinTheWindowIsRefusedAndLaterAllowed() {
        // Each test builds its own map, so no times carry over between tests. The raw cast only
        // matches the method's parameter type.
        Map<Object, Map<String, Long>> times = new HashMap<>();
        Object owner = new Object();
        assertTrue(JobRegistry.tryAcquire((Map) times, owner, "open_album"));
        // At 499 ms after the first tap the repeat is refused. One more millisecond reaches 500
        // and the third call is allowed, so the window is shorter than 500 ms inclusive.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertFalse(JobRegistry.tryAcquire((Map) times, owner, "open_album"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(JobRegistry.tryAcquire((Map) times, owner, "open_album"));
    }

    @Test
    public void otherKeysAndOwnersAreIndependent() {
        Map<Object, Map<String, Long>> times = new HashMap<>();
        Object owner = new Object();
        assertTrue(JobRegistry.tryAcquire((Map) times, owner, "open_album"));
        assertTrue(JobRegistry.tryAcquire((Map) times, owner, "open_artist"));
        // A new owner with the same key is accepted right away, so times are kept per owner.
        assertTrue(JobRegistry.tryAcquire((Map) times, new Object(), "open_album"));
    }
}
