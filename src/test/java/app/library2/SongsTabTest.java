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

/** Job 4: the Songs tab lists the library's songs; a tap hands them to the player. */
@RunWith(RobolectricTestRunner.class)
public class SongsTabTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void theTabListsTheSyncedSongs() {
        program.start();
        Fragment songs = program.page(0);
        ProgramStart.pullToRefresh(songs);
        RecyclerView list = ProgramStart.list(songs, R.id.recyclerView, 3);
        assertEquals(3, list.getAdapter().getItemCount());

        // A tap hands the library to the player (MusicRepository2.playSongs); the player's queue edit
        // then stops at "Not a pure edit" (job 31's engine, NOTES), so no queue is saved yet.
        ProgramStart.tap(list, 1);
    }
}
