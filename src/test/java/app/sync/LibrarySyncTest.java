package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.SongArtworkItem;
import com.pelnotra.arcmusic.R;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: a pull on the Songs tab syncs MediaStore's audio into the library tables, and the tab shows
 * a song's new tags after the next pull. (The start's own
 * scan check, PayloadRunnable kind 8, has no poster in the program: README kept out.)
 */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = MusicRoomDatabase.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((PagingDataAdapter) list.getAdapter()).snapshot()) titles.add(((SongArtworkItem) item).song.title);
        return titles;
    }

    @Test
    public void aPullSyncsDeviceAudioLeavingOutTheRingtonesFolder() {
        program.start();
        Fragment songs = program.page(0);
        ProgramStart.pullToRefresh(songs);
        assertEquals(List.of("All I Want", "River", "So What"), column("SELECT title FROM song WHERE state = 'NORMAL' ORDER BY title"));
        assertEquals(List.of("/storage/emulated/0/Download/Kind of Blue", "/storage/emulated/0/Music/Blue"),
                column("SELECT DISTINCT folderPath FROM song WHERE state = 'NORMAL' ORDER BY folderPath"));

        // The device retags a song: the next pull updates its row and the Songs tab shows the new title.
        Object title = ProgramStart.DeviceAudio.ROWS[2][2];
        ProgramStart.DeviceAudio.ROWS[2][2] = "So What (Live)";
        try {
            ProgramStart.pullToRefresh(songs);
            RecyclerView list = songs.requireView().findViewById(R.id.recyclerView);
            ProgramStart.waitFor(() -> titles(list).contains("So What (Live)"));
            assertEquals(List.of("So What (Live)"), column("SELECT title FROM song WHERE mediaStoreId = 3"));
            assertTrue(titles(list).toString(), titles(list).contains("So What (Live)"));
        } finally {
            ProgramStart.DeviceAudio.ROWS[2][2] = title;
        }
    }
}
