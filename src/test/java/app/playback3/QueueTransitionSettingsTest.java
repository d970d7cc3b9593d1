/*
 * Builds QueueTransitionSettings at both ends of the crossfade range and just outside it. Lengths
 * of 1 and 12 seconds are stored as given, while 0 and 13 make the constructor throw
 * IllegalArgumentException.
 */
package app.playback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Crossfade lasts 1 to 12 seconds; other lengths are refused before they reach the player. */
public class QueueTransitionSettingsTest {

    @Test
    public void acceptsTheCrossfadeRange() {
        assertEquals(1, new QueueTransitionSettings(1, false, true).crossfadeDurationSeconds);
        assertEquals(12, new QueueTransitionSettings(12, true, false).crossfadeDurationSeconds);
    }

    @Test
    public void refusesLengthsOutsideTheRange() {
        // 0 and 13 are the nearest rejected values on either side of the accepted range.
        assertThrows(IllegalArgumentException.class, () -> new QueueTransitionSettings(0, false, true));
        assertThrows(IllegalArgumentException.class, () -> new QueueTransitionSettings(13, false, true));
    }
}
