package app.library2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 8 (Playlists tab): a list update keeps a row when its entry keeps its key (a smart list's
 * kind) and rebinds it when the entry's contents change.
 */
public class PlaylistItemsDiffTest {
    @Test
    public void aSmartListStaysTheSameRowWhenItsCountChanges() {
        SmartCollectionEntry before = new SmartCollectionEntry(SortMode.RecentlyPlayed, 3, null, "a");
        SmartCollectionEntry after = new SmartCollectionEntry(SortMode.RecentlyPlayed, 4, null, "a");
        assertTrue(DiffCallbacks.playlistItems.areItemsTheSame(before, after));
        assertFalse(DiffCallbacks.playlistItems.areContentsTheSame(before, after));
    }

    @Test
    public void differentListsAndTheCreateRowAreDifferentRows() {
        SmartCollectionEntry added = new SmartCollectionEntry(SortMode.RecentlyAdded, 3, null, "a");
        SmartCollectionEntry played = new SmartCollectionEntry(SortMode.MostPlayed, 3, null, "a");
        assertFalse(DiffCallbacks.playlistItems.areItemsTheSame(added, played));
        assertFalse(DiffCallbacks.playlistItems.areItemsTheSame(added, CreatePlaylistEntry.instance));
        assertTrue(DiffCallbacks.playlistItems.areItemsTheSame(CreatePlaylistEntry.instance, CreatePlaylistEntry.instance));
    }
}
