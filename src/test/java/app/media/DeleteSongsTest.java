package app.media;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 24: song menu "Delete", confirmed: the file leaves the storage and the song the library. */
@RunWith(RobolectricTestRunner.class)
public class DeleteSongsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void aDeletedSongLeavesStorageAndLibrary() {
        SongEntity song = addSongs(dir.getRoot(), "Black", "Gone").get(0);
        // A file MediaStore does not list: it is deleted as a file (a listed one takes the system's delete request).
        ProgramStart.LibraryAudio.SONGS.clear();
        controller = start();
        FragmentActivity activity = controller.get();
        openSongMenu(activity, song);
        click(shown(activity, "song_action_menu_bottom_sheet").requireView(), activity.getString(R.string.delete));
        confirm(shown(activity, "delete_song_confirm_dialog"));
        waitFor("the song's row to go", () -> song(song.id) == null);

        assertFalse(new File(song.path).exists());
    }
}
