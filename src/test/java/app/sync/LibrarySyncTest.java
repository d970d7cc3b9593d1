package app.sync;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: a pull on the Songs tab syncs MediaStore's audio into the library tables. (The start's own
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

    @Test
    public void aPullSyncsDeviceAudioLeavingOutTheRingtonesFolder() {
        program.start();
        ProgramStart.pullToRefresh(program.page(0));
        assertEquals(List.of("All I Want", "River", "So What"), column("SELECT title FROM song WHERE state = 'NORMAL' ORDER BY title"));
        assertEquals(List.of("/storage/emulated/0/Download/Kind of Blue", "/storage/emulated/0/Music/Blue"),
                column("SELECT DISTINCT folderPath FROM song WHERE state = 'NORMAL' ORDER BY folderPath"));
    }
}
