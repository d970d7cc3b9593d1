package app.library2;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.SongArtworkItem;
import app.sync.MusicRepository2;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the Songs tab lists the library's songs in the order picked in its sort sheet;
 * a tap plays them from that song. */
@RunWith(RobolectricTestRunner.class)
public class SongsTabTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    private static String first(RecyclerView list) {
        return ((SongArtworkItem) ((PagingDataAdapter) list.getAdapter()).snapshot().get(0)).song.title;
    }

    @Test
    public void theTabListsTheSyncedSongsInThePickedOrder() {
        program.start();
        Fragment songs = program.page(0);
        ProgramStart.pullToRefresh(songs);
        RecyclerView list = ProgramStart.list(songs, R.id.recyclerView, 3);
        assertEquals(3, list.getAdapter().getItemCount());

        // Sort: Length, short to long.
        songs.requireView().findViewById(R.id.tvSortLabel).performClick();
        ProgramStart.pickSort(songs.getChildFragmentManager(), 2, 5);
        assertEquals(5, (int) MusicRepository2.INSTANCE.getSongSortOrder().getValue());
        ProgramStart.waitFor(() -> "All I Want".equals(first(list)));
        assertEquals("All I Want", first(list));
        assertEquals("So What", ((SongArtworkItem) ((PagingDataAdapter) list.getAdapter()).snapshot().get(2)).song.title);

        // A tap plays the library from that song: the player's queue (saved) holds the three songs.
        ProgramStart.tap(list, 1);
        ProgramStart.waitFor(() -> ProgramStart.count("SELECT * FROM now_playing_items") == 3);
        assertEquals(3, ProgramStart.count("SELECT * FROM now_playing_items"));
    }
}
