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

/** Job 5: the Albums tab lists the albums of the visible songs; a tap opens the album's detail. */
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

        ProgramStart.tap(list, 0);
        assertEquals("MusicCollectionDetailFragment", program.screen().getClass().getSimpleName());
    }
}
