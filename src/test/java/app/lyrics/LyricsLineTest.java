package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Synced lyrics (job 37): moving the highlight copies a line with only isCurrent changed. */
public class LyricsLineTest {
    @Test
    public void highlightingKeepsTheLineAndChangesOnlyIsCurrent() {
        LyricsLine line = new LyricsLine(1000L, 2500L, "hello", true, false);
        LyricsLine current = LyricsLine.withCurrent(line, true);
        assertTrue(current.isCurrent);
        assertEquals(1000L, current.startMs);
        assertEquals(2500L, current.endMs);
        assertEquals("hello", current.text);
        assertTrue(current.isTimed);
        // The highlight is part of equality, so the list of lines changes when it moves.
        assertNotEquals(line, current);
        assertEquals(line, LyricsLine.withCurrent(current, false));
        assertEquals(line.hashCode(), LyricsLine.withCurrent(current, false).hashCode());
    }
}
