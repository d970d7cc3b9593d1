/*
 * Checks the shared SearchItemDiffCallback. areItemsTheSame compares the rows' string ids, so an
 * edited history row is still treated as the same row. areContentsTheSame also compares the text,
 * so a change in it marks the row for redrawing. Rows with different ids are separate items,
 * whatever their kind.
 */
package app.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Library search (job 11): result rows are matched by their stable id and redrawn when they differ. */
public class SearchItemDiffCallbackTest {
    /**
     * The callback is a singleton INSTANCE, so every test uses the same object.
     */
    private final SearchItemDiffCallback callback = SearchItemDiffCallback.INSTANCE;

    @Test
    public void sameRowIsMatchedByStableIdAndComparedByContent() {
        HistoryItem before = new HistoryItem("history:abba", "abba");
        HistoryItem edited = new HistoryItem("history:abba", "abba gold");
        assertTrue(callback.areItemsTheSame(before, edited));
        assertFalse(callback.areContentsTheSame(before, edited));
        assertTrue(callback.areContentsTheSame(before, new HistoryItem("history:abba", "abba")));
    }

    @Test
    public void rowsWithOtherIdsAreOtherRows() {
        assertFalse(callback.areItemsTheSame(new HistoryItem("history:a", "a"), new HistoryItem("history:b", "a")));
        // A header and a history row with different ids are not matched as the same row.
        assertFalse(callback.areItemsTheSame(new HistoryItem("history:a", "a"), new SectionHeader(1, "header:a", null)));
    }
}
