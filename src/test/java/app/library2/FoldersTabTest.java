package app.library2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the Folders tab lists the folders of the visible songs, most songs first or (picked) least;
 * a tap opens the folder detail. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTabTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void theTabListsTheFoldersAndATapOpensOne() {
        program.start();
        Fragment folders = program.page(2);
        ProgramStart.pullToRefresh(folders);
        RecyclerView list = ProgramStart.list(folders, R.id.recyclerView, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Sort: song count, least to most.
        folders.requireView().findViewById(R.id.tvSortLabel).performClick();
        ProgramStart.pickSort(folders.getChildFragmentManager(), 0, 201);
        ProgramStart.waitFor(() -> ProgramStart.rowText(list, 0).contains("Kind of Blue|"));
        assertTrue(ProgramStart.rowText(list, 0), ProgramStart.rowText(list, 0).contains("Kind of Blue|"));

        ProgramStart.tap(list, 0);
        assertEquals("MusicCollectionDetailFragment", program.screen().getClass().getSimpleName());
    }
}
