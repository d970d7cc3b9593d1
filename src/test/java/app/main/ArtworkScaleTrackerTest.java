/*
 * Checks computeScale on trackers whose lastPlaying and scale fields are set directly, reading the
 * returned render's targetScale and animated flag. From the asserted values, the target while
 * playing is one minus a tenth of the scale clamped to 0..1: 0.5 gives 0.95, 3.0 gives 0.9 and
 * -2.0 gives 1.0. A false or null lastPlaying gives 1.0 whatever the scale.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The artwork shrinks by up to a tenth while playing and stays full size otherwise. */
public class ArtworkScaleTrackerTest {

    /**
     * A new tracker per call keeps one case's fields out of the next; lastPlaying is a boxed
     * Boolean so that null can be passed.
     */
    private static ArtworkScaleRender render(Boolean playing, float scale, boolean animate) {
        ArtworkScaleTracker tracker = new ArtworkScaleTracker();
        tracker.lastPlaying = playing;
        tracker.scale = scale;
        return tracker.computeScale(animate);
    }

    @Test
    public void playingShrinksWithTheScaleFraction() {
        assertEquals(0.9f, render(true, 1.0f, false).targetScale, 1e-4f);
        assertEquals(0.95f, render(true, 0.5f, false).targetScale, 1e-4f);
        assertEquals(1.0f, render(true, 0.0f, false).targetScale, 1e-4f);
    }

    @Test
    public void pausedOrUnknownStaysFullSize() {
        assertEquals(1.0f, render(false, 1.0f, false).targetScale, 0.0f);
        assertEquals(1.0f, render(null, 1.0f, false).targetScale, 0.0f);
    }

    @Test
    public void targetStaysBetweenNineTenthsAndOne() {
        assertEquals(0.9f, render(true, 3.0f, false).targetScale, 0.0f);
        assertEquals(1.0f, render(true, -2.0f, false).targetScale, 0.0f);
    }

    @Test
    public void animationFlagIsPassedThrough() {
        assertTrue(render(true, 1.0f, true).animated);
        assertFalse(render(true, 1.0f, false).animated);
    }
}
