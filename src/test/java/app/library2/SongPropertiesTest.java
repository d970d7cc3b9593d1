/*
 * Adds one song file to a temporary folder, starts the main activity, opens that song's menu and
 * taps its Properties row, then waits for the properties dialog by its tag. Every text in the
 * dialog's window must include the two names given to addSongs and the song's path. Pressing the
 * dialog's neutral button must then bring up the fragment tagged EditSongTagsDialog. The
 * controller field is shared with the @After method, which ends the activity through endTest.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 20: song menu "Properties" shows the song's rows; its Edit button opens the tag editor (job 17). */
@RunWith(RobolectricTestRunner.class)
public class SongPropertiesTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        // The controller is set only after addSongs returns, so a test that fails before start()
        // leaves it null here.
        endTest(controller);
    }

    @Test
    public void propertiesShowTheSongAndLeadToTheTagEditor() {
        SongEntity song = addSongs(dir.getRoot(), "Gold", "Prop").get(0);
        controller = start();
        FragmentActivity activity = controller.get();
        openSongMenu(activity, song);
        click(shown(activity, "song_action_menu_bottom_sheet").requireView(), activity.getString(R.string.properties));
        // The dialog is not necessarily shown when click returns, so the test polls for its tag
        // before the cast below.
        waitFor("the properties", () -> shown(activity, "song_properties_dialog") != null);

        AlertDialog dialog = (AlertDialog) ((SongPropertiesDialogFragment) shown(activity, "song_properties_dialog")).getDialog();
        List<String> rows = texts(dialog.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("Prop") && rows.contains("Gold") && rows.contains(song.path));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertNotNull(shown(activity, "EditSongTagsDialog"));
    }
}
