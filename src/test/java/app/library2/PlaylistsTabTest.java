/*
 * A Robolectric test of the Playlists tab's list and its create button. It starts the program,
 * takes page 1 and reads the first four rows. Each row must begin with the expected smart-list
 * label. It then presses the create button and waits for the name dialog in the tab's child
 * fragment manager. Finally it taps the first row and checks which screen opened.
 */
package app.library2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the Playlists tab shows the four smart lists first; "+" asks for a new playlist's
 * name; a tap opens that list's detail. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTabTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void theTabListsTheSmartListsAndATapOpensOne() {
        program.start();
        Fragment playlists = program.page(1);
        // Asks for the tab's list once it holds the four smart-list rows checked below.
        RecyclerView list = ProgramStart.list(playlists, R.id.list, 4);
        // Row text joins its fields with "|", so each label ends with "|"; this stops a longer
        // label that merely starts the same way from matching.
        String[] smart = {"Favorites|", "Recently added|", "Recently played|", "Most played|"};
        // The row text is the failure message, so a mismatch shows what the row actually held.
        for (int i = 0; i < smart.length; i++) assertTrue(ProgramStart.rowText(list, i), ProgramStart.rowText(list, i).startsWith(smart[i]));

        // "+" asks for the new playlist's name.
        playlists.requireView().findViewById(R.id.createButton).performClick();
        ProgramStart.waitFor(() -> playlists.getChildFragmentManager().findFragmentByTag("PlaylistsCreatePlaylistDialog") != null);
        // The dialog is looked up in the tab's own child fragment manager, not the activity's.
        assertTrue(playlists.getChildFragmentManager().findFragmentByTag("PlaylistsCreatePlaylistDialog") instanceof DialogFragment);

        // Row 0 is the Favorites smart list; opening it must show the collection detail screen.
        ProgramStart.tap(list, 0);
        assertEquals("MusicCollectionDetailFragment", program.screen().getClass().getSimpleName());
    }
}
