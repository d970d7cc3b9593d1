/*
 * Adds a song file, starts the main activity, picks Hide from the song's menu and confirms the
 * dialog found by its tag. The test then needs the toast helper to pass for the two given string
 * ids, and an ignore_rules row for the song's exact path whose type is FILE.
 */
package app.menu;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 23: song menu "Hide", confirmed: the song's file becomes a FILE ignore rule. */
@RunWith(RobolectricTestRunner.class)
public class HideSongsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void aHiddenSongGetsAFileRule() {
        SongEntity song = addSongs(dir.getRoot(), "Grey", "Hidden").get(0);
        controller = start();
        FragmentActivity activity = controller.get();
        openSongMenu(activity, song);
        click(shown(activity, "song_action_menu_bottom_sheet").requireView(), activity.getString(R.string.hide));
        confirm(shown(activity, "SongActionHideSongConfirmDialog"));

        assertTrue(toast(R.string.song_hidden, R.string.delete_failed));
        // contains allows the same path to carry rows of other types besides the FILE one.
        assertTrue(column("SELECT type FROM ignore_rules WHERE path = '" + song.path + "'").contains("FILE"));
    }
}
