/*
 * A Robolectric test for editing one song's tags from its menu. It adds a single song titled One
 * and starts the activity. It then opens the Edit tags dialog for that song, types a new title and
 * year, and saves. Afterwards it reads the song again from the library to check both values.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Job 17: Songs tab, song menu "Edit tags", new title and year, Save: the library row takes them. */
@RunWith(RobolectricTestRunner.class)
public class EditSongTagsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void editedTagsAreSavedToTheLibrary() throws Exception {
        SongEntity song = addSongs(dir.getRoot(), "Blue", "One").get(0);
        controller = start();
        // openEditTags returns the dialog fragment, so the test types straight into its binding.
        EditSongTagsFragment dialog = openEditTags(controller.get(), song);
        dialog.getBinding().titleInput.setText("Two");
        dialog.getBinding().yearInput.setText("1999");
        dialog.getBinding().saveButton.performClick();
        // The toast assertion comes before the database reads, so a failure toast fails the test
        // before the stale row could be checked.
        assertTrue(toast(R.string.tags_saved, R.string.failed_to_save_tags));
        assertEquals("Two", song(song.id).title);
        // The year is typed as the text "1999" but stored as a number, so it is compared with an
        // Integer and not a String.
        assertEquals(Integer.valueOf(1999), song(song.id).year);
    }
}
