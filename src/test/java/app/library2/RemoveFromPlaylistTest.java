/*
 * Robolectric tests of removing a song from a user playlist in two ways. Both add the songs Keep
 * and Drop, put them in a playlist named Mixed and start the activity. The first test opens Drop's
 * song menu directly with a PlaylistDetail key of type USER_CREATED. The second goes through the
 * playlist's detail, selection mode and the More action. Both end in assertOnlyTheFirstIsLeft,
 * which needs the success toast and only Keep left in playlist_songs.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 29: the song menu of a song shown inside a user playlist ends with "Remove from playlist", which
 * takes the song out of that playlist (the menu opened as the playlist's rows open it, with the playlist's key).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveFromPlaylistTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void removeTakesTheSongOutOfThePlaylist() {
        List<SongEntity> songs = addSongs(dir.getRoot(), "Pink", "Keep", "Drop");
        long id = addPlaylist("Mixed", songs);
        controller = start();
        FragmentActivity activity = controller.get();
        // The PlaylistDetail argument tells the menu which playlist the song is shown in; the
        // remove entry is looked up by its text right after.
        SongUtils.showSongMenu(tab(activity, 0), songs.get(1), new PlaylistDetail(id, PlaylistType.USER_CREATED));
        idle();
        click(shown(activity, "song_action_menu_bottom_sheet").requireView(), activity.getString(R.string.remove_from_playlist));

        assertOnlyTheFirstIsLeft(songs, id);
    }

    /** Playlists tab -> the playlist -> Select: a selected song goes through More's "Remove from playlist". */
    @Test
    public void selectionMoreRemovesTheSelectedSong() {
        List<SongEntity> songs = addSongs(dir.getRoot(), "Pink", "Keep", "Drop");
        long id = addPlaylist("Mixed", songs);
        controller = start();
        FragmentActivity activity = controller.get();
        // Taps the playlist's row on the Playlists tab to open its detail.
        playlistRow(activity, id).performClick();
        // Waits for the detail screen to be the home fragment and to have a view, since the select
        // button is found in that view.
        waitFor("the playlist's detail", () -> home(activity) instanceof MusicCollectionDetailFragment && home(activity).getView() != null);
        home(activity).requireView().findViewById(R.id.btnSelectSongs).performClick();
        waitFor("the selection lists the songs", () -> home(activity) instanceof MusicSelectionFragment
                && ((MusicSelectionFragment) home(activity)).adapter.getItemCount() == 2);
        RecyclerView selection = home(activity).requireView().findViewById(R.id.recyclerView);
        // Measuring and laying out the selection list creates its row views, which the text-based
        // click below needs.
        selection.measure(0, 0);
        selection.layout(0, 0, 1000, 2000);
        click(selection, "Drop");
        selectionMore(activity, R.string.remove_from_playlist);

        assertOnlyTheFirstIsLeft(songs, id);
    }

    private static void assertOnlyTheFirstIsLeft(List<SongEntity> songs, long id) {
        assertTrue(toast(R.string.removed_from_playlist, R.string.failed_to_remove_from_playlist));
        // The query has no ORDER BY, so a single expected element is what keeps the comparison
        // independent of row order.
        assertEquals(List.of(String.valueOf(songs.get(0).id)), column("SELECT songId FROM playlist_songs WHERE playlistId = " + id));
    }
}
