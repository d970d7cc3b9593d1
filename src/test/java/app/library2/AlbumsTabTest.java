package app.library2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the Albums tab lists the albums of the visible songs in the picked order, as list or
 * grid; a tap opens the album's detail. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void theTabListsTheAlbumsAndATapOpensOne() {
        program.start();
        Fragment albums = program.page(3);
        ProgramStart.pullToRefresh(albums);
        RecyclerView list = ProgramStart.list(albums, R.id.recyclerView, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Sort: Artist name, Z to A - Miles's album first.
        albums.requireView().findViewById(R.id.tvSortLabel).performClick();
        ProgramStart.pickSort(albums.getParentFragmentManager(), 1, 101);
        ProgramStart.waitFor(() -> ProgramStart.rowText(list, 0).startsWith("Kind of Blue|"));
        assertTrue(ProgramStart.rowText(list, 0), ProgramStart.rowText(list, 0).startsWith("Kind of Blue|"));
        // The sort button's label names the album sort just picked.
        TextView label = albums.requireView().findViewById(R.id.tvSortLabel);
        ProgramStart.waitFor(() -> label.getText().toString().equals(albums.getString(R.string.artist_name)));
        assertEquals(albums.getString(R.string.artist_name), label.getText().toString());
        // The grid/list toggle switches the layout.
        albums.requireView().findViewById(R.id.btnToggleView).performClick();
        ProgramStart.waitFor(() -> ((AlbumsTabFragment) albums).layoutMode == LayoutMode.GRID);
        assertEquals(LayoutMode.GRID, ((AlbumsTabFragment) albums).layoutMode);

        ProgramStart.tap(list, 0);
        assertEquals("MusicCollectionDetailFragment", program.screen().getClass().getSimpleName());
    }
}
