/*
 * Checks the album list's diff callback: rows match by album id, and a row counts as changed when
 * any part of its summary differs.
 */
package app.artist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;

import org.junit.Test;

/** Artist detail (job 10): the album strip keeps an album's row by its id and redraws it when it changed. */
public class ItemDiffCallbackTest {
    private static AlbumSummary album(long id, String name, int songCount) {
        // Builds a summary whose name, lowercase key and path all follow name, so a renamed album
        // differs in several fields at once.
        return new AlbumSummary(new AlbumEntity(id, name, name.toLowerCase(), "Artist", "artist", 7L, 2001, null),
                songCount, null, "/music/" + name + ".mp3", 100L);
    }

    @Test
    public void albumIsMatchedByIdAndRedrawnWhenItsSummaryChanged() {
        ItemDiffCallback callback = ItemDiffCallback.INSTANCE;
        AlbumSummary before = album(3L, "Gold", 10);
        AlbumSummary renamed = album(3L, "Gold (Deluxe)", 12);
        assertTrue(callback.areItemsTheSame(before, renamed));
        assertFalse(callback.areContentsTheSame(before, renamed));
        // A summary built anew with the same values counts as unchanged, so contents are compared
        // by value, not identity.
        assertTrue(callback.areContentsTheSame(before, album(3L, "Gold", 10)));
    }

    @Test
    public void albumsWithOtherIdsAreOtherRows() {
        assertFalse(ItemDiffCallback.INSTANCE.areItemsTheSame(album(3L, "Gold", 10), album(4L, "Gold", 10)));
    }
}
