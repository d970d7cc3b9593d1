package app.library2;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the Playlists tab shows the four smart lists first; a tap opens that list's detail. */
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
        RecyclerView list = ProgramStart.list(playlists, R.id.list, 4);
        System.out.println("playlist rows: " + list.getAdapter().getItemCount());

        ProgramStart.tap(list, 0);
        assertEquals("MusicCollectionDetailFragment", program.screen().getClass().getSimpleName());
    }
}
