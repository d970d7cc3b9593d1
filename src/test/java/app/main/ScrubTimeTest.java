package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.position.PositionSample;

import org.junit.Test;

/** Fast-forward / rewind steps: taps that follow fast build on the last target while the player lags behind. */
public class ScrubTimeTest {
    private final PlayerCallbackAdapter scrub = new PlayerCallbackAdapter();

    @Test
    public void quickTapsAddUpButALateTapStartsFromThePlayer() {
        assertEquals(Long.valueOf(20000L), scrub.resolveScrubTime(new PositionSample("a", 10000L, 180000L, 10000L, 0L)));
        // 1 s later the player still reports 10500: the step builds on 20000.
        assertEquals(Long.valueOf(30000L), scrub.resolveScrubTime(new PositionSample("a", 10500L, 180000L, 10000L, 1000L)));
        // More than 3 s after the last tap the reported position counts again.
        assertEquals(Long.valueOf(22000L), scrub.resolveScrubTime(new PositionSample("a", 12000L, 180000L, 10000L, 4500L)));
    }

    @Test
    public void targetsStopBeforeTheEndAndAtTheStart() {
        assertEquals(Long.valueOf(179000L), scrub.resolveScrubTime(new PositionSample("a", 175000L, 180000L, 10000L, 0L)));
        assertEquals(Long.valueOf(0L), scrub.resolveScrubTime(new PositionSample("b", 3000L, 180000L, -10000L, 0L)));
        assertNull(scrub.resolveScrubTime(new PositionSample(" ", 3000L, 180000L, 10000L, 0L)));
    }
}
