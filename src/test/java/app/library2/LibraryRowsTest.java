/*
 * Plain JUnit tests of two value types from the library screens. A smart-list entry's summary
 * depends only on its sort mode, so entries of the same kind share a row key whatever their count,
 * cover or last argument. Import results are checked for equals and hashCode agreement.
 */
package app.library2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Jobs 8 and 27: smart-list rows of the Playlists tab and the playlist import result. */
public class LibraryRowsTest {
    @Test
    public void smartListRowsAreKeyedByTheirKind() {
        SmartCollectionEntry added = new SmartCollectionEntry(SortMode.RecentlyAdded, 3, null, "x");
        SmartCollectionEntry addedLater = new SmartCollectionEntry(SortMode.RecentlyAdded, 9, "/c.jpg", "y");
        // The summary is "smart:" followed by the sort mode's name.
        assertEquals("smart:RecentlyAdded", added.getSummary());
        // Different counts, covers and last arguments still give the same summary, so a refreshed
        // smart list keeps its key.
        assertEquals(added.getSummary(), addedLater.getSummary());
        assertNotEquals(added.getSummary(), new SmartCollectionEntry(SortMode.MostPlayed, 3, null, "x").getSummary());
    }

    @Test
    public void importResultsHashLikeTheyCompare() {
        ImportSuccess result = new ImportSuccess(10, 2, 4L);
        assertEquals(result, new ImportSuccess(10, 2, 4L));
        assertEquals(result.hashCode(), new ImportSuccess(10, 2, 4L).hashCode());
        // Changing only the first or only the second field changes the hash, so both fields take
        // part in hashCode.
        assertNotEquals(result.hashCode(), new ImportSuccess(11, 2, 4L).hashCode());
        assertNotEquals(result.hashCode(), new ImportSuccess(10, 3, 4L).hashCode());
    }
}
