package app.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Artist rows (jobs 6, 10, 11): the name, avatar initial and colour an artist is drawn with. */
public class ArtistUtilsTest {
    @Test
    public void unknownArtistGetsTheFallbackNameAndIcon() {
        ArtistDisplayUi ui = ArtistUtils.buildDisplayUi("  <unknown> ", "Unknown artist");
        assertEquals("Unknown artist", ui.displayName);
        assertNull(ui.avatarText);
        assertTrue(ui.useFallbackIcon);
    }

    @Test
    public void namedArtistShowsItsTrimmedNameAndUpperCaseInitial() {
        ArtistDisplayUi ui = ArtistUtils.buildDisplayUi(" beatles ", "Unknown artist");
        assertEquals("beatles", ui.displayName);
        assertEquals("B", ui.avatarText);
        assertFalse(ui.useFallbackIcon);
        // The colour follows the name, so the same artist keeps its colour everywhere.
        assertEquals(ArtistUtils.avatarColors[Math.floorMod("beatles".hashCode(), 12)], ui.avatarColor);
    }

    @Test
    public void onlyAsciiInitialsAreUpperCased() {
        assertEquals("é", ArtistUtils.buildDisplayUi("élan", "?").avatarText);
    }
}
