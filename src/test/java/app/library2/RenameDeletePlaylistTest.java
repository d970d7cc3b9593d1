/*
 * Robolectric tests that rename and then delete a user playlist, first through the Playlists tab's
 * row menu and then through selection mode. openMenu finds the playlist's entry in the tab
 * adapter's current list and passes it to the adapter's click callback, which opens the playlist
 * action sheet. Each rename is typed into a dialog and checked in the playlists table. Each delete
 * is confirmed in a second dialog and then checked. The selection test adds a second playlist so
 * that the final check shows that only the chosen one was deleted.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 26: a user playlist's menu on the Playlists tab: "Rename" renames it, "Delete playlist" (confirmed) removes it. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeletePlaylistTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    private void openMenu(PlaylistsTabFragment tab, long id) {
        // A one-element array lets the lambda below store the entry it finds, since a Java lambda
        // cannot assign a local variable.
        Object[] entry = new Object[1];
        PlaylistAdapter adapter = (PlaylistAdapter) tab.getAdapterLazy().getValue();
        // Polls until the adapter's current list holds a PlaylistSummaryEntry for this id; the
        // entry found is kept in entry[0].
        waitFor("the playlist's row", () -> (entry[0] = adapter.getCurrentList().stream().filter(e ->
                e instanceof PlaylistSummaryEntry && ((PlaylistSummaryEntry) e).playlist.id == id).findFirst().orElse(null)) != null);
        // Passing the playlist entry to onSongClick is what opens the playlist's action sheet used
        // next.
        adapter.onSongClick.invoke(entry[0]);
        idle();
    }

    @Test
    public void renameThenDelete() {
        // The playlist starts empty; rename and delete do not need songs.
        long id = addPlaylist("Morning", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        PlaylistsTabFragment tab = (PlaylistsTabFragment) tab(activity, 1);
        openMenu(tab, id);
        click(shown(activity, "playlist_action_menu_bottom_sheet").requireView(), activity.getString(R.string.rename));
        enter(shown(activity, "PlaylistsRenamePlaylistDialog"), "Evening");
        waitFor("the new name", () -> column("SELECT name FROM playlists WHERE id = " + id).contains("Evening"));

        // The menu is opened again after the rename, and openMenu looks the entry up afresh from
        // the adapter's current list.
        openMenu(tab, id);
        click(shown(activity, "playlist_action_menu_bottom_sheet").requireView(), activity.getString(R.string.delete_playlist));
        confirm(shown(activity, "PlaylistsDeletePlaylistConfirmDialog"));
        assertTrue(toast(R.string.playlist_deleted, R.string.failed_to_delete_playlist));
        // An empty list means no row with this id is left in the playlists table.
        assertEquals(List.of(), column("SELECT name FROM playlists WHERE id = " + id));
    }

    /** Long-press a user playlist on the Playlists tab: the selection lists the playlists; More renames, then deletes it. */
    @Test
    public void selectionRenameThenDelete() {
        // Noon exists so that the selection lists two playlists and so that the final check shows
        // that the delete spared it.
        addPlaylist("Noon", List.of());
        long id = addPlaylist("Morning", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        playlistRow(activity, id).performLongClick();
        // A count of 2 shows that the long-press opened a selection of the two user playlists.
        waitFor("the selection lists the playlists", () -> home(activity) instanceof MusicSelectionFragment
                && ((MusicSelectionFragment) home(activity)).adapter.getItemCount() == 2);
        selectionMore(activity, R.string.rename);
        enter(shown(activity, "SelectionRenamePlaylistDialog"), "Evening");
        // The rename is detected by its "renamed to" toast with the new name, and only then is the
        // table checked.
        waitFor("renamed", () -> ShadowToast.showedToast(activity.getString(R.string.renamed_to, "Evening")));
        assertEquals(List.of("Evening"), column("SELECT name FROM playlists WHERE id = " + id));

        selectionMore(activity, R.string.delete_playlist);
        confirm(shown(activity, "SelectionDeletePlaylistConfirmDialog"));
        // Filtering on USER_CREATED leaves any other playlist rows out of the comparison, so the
        // list must be exactly Noon.
        waitFor("only the other playlist left", () -> column("SELECT name FROM playlists WHERE type = 'USER_CREATED'").equals(List.of("Noon")));
    }
}
