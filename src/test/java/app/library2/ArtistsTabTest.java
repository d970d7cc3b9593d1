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

/** Job 6: the Artists tab lists the artists of the visible songs, most songs first or (picked) least;
 * a tap opens the artist detail. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsTabTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void theTabListsTheArtistsAndATapOpensOne() {
        program.start();
        Fragment artists = program.page(4);
        ProgramStart.pullToRefresh(artists);
        RecyclerView list = ProgramStart.list(artists, R.id.recyclerView, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Sort: song count, least to most.
        artists.requireView().findViewById(R.id.tvSortLabel).performClick();
        ProgramStart.pickSort(artists.getChildFragmentManager(), 0, 201);
        ProgramStart.waitFor(() -> ProgramStart.rowText(list, 0).contains("Miles|"));
        assertTrue(ProgramStart.rowText(list, 0), ProgramStart.rowText(list, 0).contains("Miles|"));

        ProgramStart.tap(list, 0);
        assertEquals("ArtistDetailFragment", program.screen().getClass().getSimpleName());
    }
}
