package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 26: a user playlist's menu on the Playlists tab: "Rename" renames it, "Delete playlist" (confirmed) removes it. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeletePlaylistTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    private void openMenu(PlaylistsTabFragment tab, long id) {
        Object[] entry = new Object[1];
        PlaylistAdapter adapter = (PlaylistAdapter) tab.getAdapterLazy().getValue();
        waitFor("the playlist's row", () -> (entry[0] = adapter.getCurrentList().stream().filter(e ->
                e instanceof PlaylistSummaryEntry && ((PlaylistSummaryEntry) e).playlist.id == id).findFirst().orElse(null)) != null);
        adapter.onSongClick.invoke(entry[0]);
        idle();
    }

    @Test
    public void renameThenDelete() {
        long id = addPlaylist("Morning", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        PlaylistsTabFragment tab = (PlaylistsTabFragment) tab(activity, 1);
        openMenu(tab, id);
        click(shown(activity, "playlist_action_menu_bottom_sheet").requireView(), activity.getString(R.string.rename));
        enter(shown(activity, "PlaylistsRenamePlaylistDialog"), "Evening");
        waitFor("the new name", () -> column("SELECT name FROM playlists WHERE id = " + id).contains("Evening"));

        openMenu(tab, id);
        click(shown(activity, "playlist_action_menu_bottom_sheet").requireView(), activity.getString(R.string.delete_playlist));
        confirm(shown(activity, "PlaylistsDeletePlaylistConfirmDialog"));
        assertTrue(toast(R.string.playlist_deleted, R.string.failed_to_delete_playlist));
        assertEquals(List.of(), column("SELECT name FROM playlists WHERE id = " + id));
    }
}
