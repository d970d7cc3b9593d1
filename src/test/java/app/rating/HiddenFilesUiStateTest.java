package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Job 53: picking the Songs or Folders tab (the click listener's mask 61) changes the tab and nothing else. */
public class HiddenFilesUiStateTest {
    private final List<Object> songs = List.of("song");
    private final List<Object> folders = List.of("folder");
    private final Set<String> hiddenSongs = Set.of("/music/a.mp3");
    private final Set<String> hiddenFolders = Set.of("/music/podcasts");

    @Test
    public void switchingTabKeepsListsHiddenSetsAndLoading() {
        HiddenFilesUiState loaded = new HiddenFilesUiState(true, HiddenFilesTab.Songs, songs, folders, hiddenSongs, hiddenFolders);

        HiddenFilesUiState switched = HiddenFilesUiState.copy(loaded, HiddenFilesTab.Folders, null, null, null, null, 61);

        assertEquals(HiddenFilesTab.Folders, switched.selectedTab);
        assertTrue(switched.isLoading);
        assertSame(songs, switched.songs);
        assertSame(folders, switched.folders);
        assertSame(hiddenSongs, switched.hiddenSongPaths);
        assertSame(hiddenFolders, switched.hiddenFolderPaths);
    }

    @Test
    public void maskZeroTakesEveryArgumentAndEndsLoading() {
        HiddenFilesUiState loading = new HiddenFilesUiState(true, HiddenFilesTab.Songs, List.of(), List.of(), Set.of(), Set.of());

        HiddenFilesUiState done = HiddenFilesUiState.copy(loading, HiddenFilesTab.Songs, songs, folders, hiddenSongs, hiddenFolders, 0);

        assertFalse(done.isLoading);
        assertEquals(new HiddenFilesUiState(false, HiddenFilesTab.Songs, songs, folders, hiddenSongs, hiddenFolders), done);
    }
}
