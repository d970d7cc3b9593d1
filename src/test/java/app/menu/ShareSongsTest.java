/*
 * Drives the real main activity under Robolectric. It seeds one song into a temporary folder,
 * opens that song's menu, taps Share, then polls the application's started-activity queue until a
 * chooser intent appears. The ACTION_SEND intent wrapped in that chooser must carry a stream URI
 * from the app's provider authority and the read grant flag. The controller is set inside the test
 * and torn down after it.
 */
package app.menu;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 21: song menu "Share" opens the chooser over ACTION_SEND of the song's file through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class ShareSongsTest {
    /**
     * TemporaryFolder gives each test a fresh root for the seeded song files and deletes it when
     * the test ends.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        // Runs after the test whether it passes or fails, so a failed assertion still tears the
        // activity down.
        endTest(controller);
    }

    @Test
    public void shareSendsTheSongFile() {
        SongEntity song = addSongs(dir.getRoot(), "Tin", "Shared").get(0);
        controller = start();
        FragmentActivity activity = controller.get();
        openSongMenu(activity, song);
        click(shown(activity, "song_action_menu_bottom_sheet").requireView(), activity.getString(R.string.share));
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda hand the intent out, because a lambda can only
        // capture effectively final locals. getNextStartedActivity removes the intent it returns,
        // so the polled value must be kept rather than fetched again.
        waitFor("the chooser", () -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pelnotra.arcmusic.provider", file.getAuthority());
        // Masking with the flag tests only that one bit, so other flags set on the intent do not
        // affect the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
