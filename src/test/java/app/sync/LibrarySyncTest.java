package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.SongArtworkItem;
import com.pelnotra.arcmusic.R;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: the start syncs MediaStore's audio into the library tables without a pull, a row MediaStore
 * then reports reaches the library through the observer the start began, and the Songs tab shows a
 * song's new tags after a pull. (One test: the observer lives once per process, as on a device.)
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
    public void theStartAndMediaStoreChangesAndAPullSyncDeviceAudio() {
        program.start();
        ProgramStart.waitFor(() -> column("SELECT title FROM song WHERE state = 'NORMAL'").size() == 3);
        assertEquals(List.of("All I Want", "River", "So What"), column("SELECT title FROM song WHERE state = 'NORMAL' ORDER BY title"));
        assertEquals(SyncState.Ready, MusicRepository2.startupStateRef.getValue());

        // The device adds a song and MediaStore tells its observers.
        Object[][] rows = ProgramStart.DeviceAudio.ROWS;
        ProgramStart.DeviceAudio.ROWS = Arrays.copyOf(rows, rows.length + 1);
        ProgramStart.DeviceAudio.ROWS[rows.length] = new Object[] {5L, "/storage/emulated/0/Music/Blue/03 Carey.mp3", "Carey", 180000L, 3000000L, "Joni", "Blue", 1971, "Joni"};
        try {
            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 5), null);
            ProgramStart.waitFor(() -> column("SELECT title FROM song WHERE mediaStoreId = 5").size() == 1);
            assertEquals(List.of("Carey"), column("SELECT title FROM song WHERE mediaStoreId = 5 AND state = 'NORMAL'"));
        } finally {
            ProgramStart.DeviceAudio.ROWS = rows;
        }

        // A pull cleans the library back to the device's rows.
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
