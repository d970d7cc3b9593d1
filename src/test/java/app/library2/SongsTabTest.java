package app.library2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.SongArtworkItem;
import app.sync.MusicRepository2;

import com.pelnotra.arcmusic.LibraryScreens;
import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the Songs tab lists the library's songs in the order picked in its sort sheet;
 * its header names the sort; a tap plays them from that song, in that order. */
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

        // Sort: Length, long to short; the header names it.
        songs.requireView().findViewById(R.id.tvSortLabel).performClick();
        ProgramStart.pickSort(songs.getChildFragmentManager(), 2, 4);
        assertEquals(4, (int) MusicRepository2.INSTANCE.getSongSortOrder().getValue());
        ProgramStart.waitFor(() -> "So What".equals(first(list)));
        assertEquals("So What", first(list));
        assertEquals("All I Want", ((SongArtworkItem) ((PagingDataAdapter) list.getAdapter()).snapshot().get(2)).song.title);
        TextView label = songs.requireView().findViewById(R.id.tvSortLabel);
        ProgramStart.waitFor(() -> songs.getString(R.string.length).contentEquals(label.getText()));
        assertEquals(songs.getString(R.string.length), label.getText().toString());

        // A tap plays the library from that song in the tab's order: the player's queue (saved) is the
        // list, so Next plays the row below.
        ProgramStart.tap(list, 1);
        ProgramStart.waitFor(() -> ProgramStart.count("SELECT * FROM now_playing_items") == 3);
        assertEquals(List.of("So What", "River", "All I Want"), LibraryScreens.column(
                "SELECT p.title FROM now_playing_items n JOIN playback_items p ON p.playbackId = n.playbackId ORDER BY n.sortOrder"));
    }
}
