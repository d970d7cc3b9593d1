/*
 * Runs UpdateTrackStringTransaction on an in-memory SQLite connection with a bare song table of
 * three rows, passing the update statement, one value and the ids to bind. albumArtists() reads
 * the column back in id order as one line, with '-' for null, so a single assertion covers every
 * row. Each test opens its own connection, so the starting values are the same for both.
 */
package app.library;

import static org.junit.Assert.assertEquals;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Edit album tags (job 18): one text value is written to the songs with the given ids, and the
 * number of changed rows comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateTrackStringTransactionTest {
    /**
     * Two id placeholders follow the value, matching the two ids that each test passes.
     */
    private static final String SET_ALBUM_ARTIST = "UPDATE song SET albumArtist = ? WHERE id IN (?,?)";

    private SQLiteConnection connection;

    @Before
    public void openDatabase() {
        connection = new AndroidSQLiteDriver().open(":memory:");
        SQLite.execSQL(connection, "CREATE TABLE song (id INTEGER PRIMARY KEY, albumArtist TEXT)");
        // Rows 1, 2 and 3 start as A, B and C, so an unchanged row keeps its letter.
        SQLite.execSQL(connection, "INSERT INTO song (id, albumArtist) VALUES (1, 'A'), (2, 'B'), (3, 'C')");
    }

    @After
    public void closeDatabase() {
        connection.close();
    }

    private String albumArtists() {
        StringBuilder text = new StringBuilder();
        SQLiteStatement statement = connection.prepare("SELECT albumArtist FROM song ORDER BY id");
        try {
            while (statement.step()) {
                // A space follows each value and trim removes the last one, giving e.g. 'A B C'.
                text.append(statement.isNull(0) ? "-" : statement.getText(0)).append(' ');
            }
        } finally {
            statement.close();
        }
        return text.toString().trim();
    }

    @Test
    public void writesTheValueToTheListedSongsOnly() {
        Object changed = new UpdateTrackStringTransaction(SET_ALBUM_ARTIST, "Band", Arrays.asList(1L, 3L), 0).invoke(connection);

        // Ids 1 and 3 both exist, so two rows change and row 2 keeps B.
        assertEquals(2, changed);
        assertEquals("Band B Band", albumArtists());
    }

    @Test
    public void aNullValueClearsTheColumn() {
        Object changed = new UpdateTrackStringTransaction(SET_ALBUM_ARTIST, null, Arrays.asList(2L, 9L), 1).invoke(connection);

        // Id 9 has no row, so only row 2 changes; the null value is stored as NULL and read back
        // as '-'.
        assertEquals(1, changed);
        assertEquals("A - C", albumArtists());
    }
}
