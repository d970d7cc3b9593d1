/*
 * Robolectric tests for editing an album's tags from the Albums tab. They check that the edit
 * reaches every song of the album and the album row. Each test adds songs in a temporary folder
 * and starts the activity. It then runs saveAlbumTags, which opens the album menu, fills the edit
 * dialog, saves, confirms and waits for the result toast. The second test gives each album a cover
 * file and renames one album to the other's name, so the two albums merge. It then checks which
 * cover survives on disk.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.db.model.SongEntity;
import app.sync.MusicRepository;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 18: Albums tab, album menu "Edit tags", new name and year, Save, confirm: every song of the album takes them. */
@RunWith(RobolectricTestRunner.class)
public class EditAlbumTagsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void albumTagsApplyToAllItsSongs() {
        List<SongEntity> songs = addSongs(dir.getRoot(), "Green", "A1", "A2");
        controller = start();
        FragmentActivity activity = controller.get();
        // The album id is taken from the first song; all three songs were added under the same
        // album name, so they share it.
        saveAlbumTags(activity, songs.get(0).albumEntityId, "Red", "1990");
        // Each song is read again after the save; joining album and year into one string checks
        // both fields in one assertion, e.g. "Red" and 1990 give "Red 1990".
        for (SongEntity s : songs) assertEquals("Red 1990", song(s.id).album + " " + song(s.id).year);
        // Reads the album id from the reloaded song rather than the one captured before the save,
        // since the edit may move songs to another album row.
        assertEquals(List.of("Red"), column("SELECT name FROM albums WHERE id = " + song(songs.get(0).id).albumEntityId));
    }

    @Test
    public void renamingAnAlbumOntoAnotherDeletesTheCoverItReplaces() throws Exception {
        List<SongEntity> green = addSongs(dir.newFolder(), "Green", "G1");
        List<SongEntity> blue = addSongs(dir.newFolder(), "Blue", "B1");
        File covers = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album_covers");
        covers.mkdirs();
        File greenCover = new File(covers, "green.jpg");
        File blueCover = new File(covers, "blue.jpg");
        // The two cover files only need to exist, so the later isFile and exists checks show which
        // file the merge removed.
        Files.write(greenCover.toPath(), new byte[16]);
        Files.write(blueCover.toPath(), new byte[16]);
        // Each pair is the bind arguments for the UPDATE below: the cover path first, then the
        // album id it belongs to.
        for (Object[] cover : new Object[][] {{greenCover.getPath(), green.get(0).albumEntityId}, {blueCover.getPath(), blue.get(0).albumEntityId}}) {
            MusicRepository.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE albums SET artworkPath = ? WHERE id = ?", cover);
        }
        controller = start();
        FragmentActivity activity = controller.get();
        // A null year leaves the year field as loaded, so only the name changes, and the name
        // collides with the existing album Blue.
        saveAlbumTags(activity, green.get(0).albumEntityId, "Blue", null);
        // The songs join Blue, which keeps Green's cover; Blue's own cover is no album's any more.
        assertEquals(blue.get(0).albumEntityId, song(green.get(0).id).albumEntityId);
        assertEquals(List.of(greenCover.getPath()), column("SELECT artworkPath FROM albums WHERE id = " + blue.get(0).albumEntityId));
        assertTrue(greenCover.isFile());
        assertFalse(blueCover.exists());
    }

    /** Album Green's menu -> Edit tags: sets the name (and the year, unless null), saves and confirms. */
    private void saveAlbumTags(FragmentActivity activity, long albumId, String album, String year) {
        openAlbumMenu(activity, albumId);
        click(shown(activity, "album_action_menu_bottom_sheet").requireView(), activity.getString(R.string.edit_tags));

        EditAlbumTagsFragment dialog = (EditAlbumTagsFragment) shown(activity, "EditAlbumTagsDialog");
        // Waits until the dialog's album field reads Green, so the stored tags are in place before
        // new ones are typed; the helper therefore only works on an album currently named Green.
        waitFor("the album's tags", () -> "Green".equals(dialog.getBinding().albumInput.getText().toString()));
        dialog.getBinding().albumInput.setText(album);
        if (year != null) dialog.getBinding().yearInput.setText(year);
        dialog.getBinding().saveButton.performClick();
        idle();
        // Saving asks for confirmation in a second dialog; nothing is written until it is
        // confirmed.
        confirm(shown(activity, "EditAlbumTagsSaveDialog"));
        // The helper is given the success and failure messages, and the assertion needs it to
        // report the success one.
        assertTrue(toast(R.string.tags_saved, R.string.failed_to_save_tags));
    }

    private static void ShadowLooper_idle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
