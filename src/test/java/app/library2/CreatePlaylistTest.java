/*
 * A Robolectric test that creates a playlist from the Playlists tab and checks the database for
 * it. It starts the main activity, opens the second tab, presses its create button and types the
 * name into the dialog that appears. It then polls the playlists table until a row of that name
 * exists. Finally it checks that row's type.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 25: Playlists tab "+", name "Night drive", Create: a USER_CREATED playlist of that name. */
@RunWith(RobolectricTestRunner.class)
public class CreatePlaylistTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void createMakesAUserPlaylist() {
        controller = start();
        FragmentActivity activity = controller.get();
        // Index 1 is the Playlists tab; the cast fails at once if the tab order changes.
        PlaylistsTabFragment tab = (PlaylistsTabFragment) tab(activity, 1);
        tab.getBinding().createButton.performClick();
        idle();
        enter(shown(activity, "PlaylistsCreatePlaylistDialog"), "Night drive");
        waitFor("the playlist", () -> !column("SELECT type FROM playlists WHERE name = 'Night drive'").isEmpty());

        // A single-element list also proves that exactly one playlist carries the name, so a
        // second row made by a double submit would fail here.
        assertEquals(List.of("USER_CREATED"), column("SELECT type FROM playlists WHERE name = 'Night drive'"));
    }
}
