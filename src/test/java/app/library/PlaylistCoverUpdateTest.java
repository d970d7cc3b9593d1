/*
 * Runs PlaylistCoverUpdate directly on an in-memory SQLite connection that holds only a playlists
 * table with one user playlist and one favorites list. Each test opens its own connection, so rows
 * changed by one test never reach another. cover() reads a playlist's cover and modified time back
 * as one text, so a single assertion checks both.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Change a playlist's cover (job 19): the cover and modified time of a user playlist are stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaylistCoverUpdateTest {
    private SQLiteConnection connection;

    @Before
    public void openDatabase() {
        connection = new AndroidSQLiteDriver().open(":memory:");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `manualOrder` INTEGER NOT NULL, `detailSortBy` INTEGER NOT NULL DEFAULT 301, `customCoverPath` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL)");
        // Both playlists start with no cover and modifiedTime 10, so a change to either row shows.
        SQLite.execSQL(connection, "INSERT INTO playlists (id, name, type, manualOrder, customCoverPath, createdTime, modifiedTime) VALUES (1, 'Road', 'USER_CREATED', 0, NULL, 10, 10)");
        SQLite.execSQL(connection, "INSERT INTO playlists (id, name, type, manualOrder, customCoverPath, createdTime, modifiedTime) VALUES (2, 'Favorites', 'FAVORITES', 0, NULL, 10, 10)");
    }

    @After
    public void closeDatabase() {
        connection.close();
    }

    private String cover(long id) {
        SQLiteStatement statement = connection.prepare("SELECT customCoverPath, modifiedTime FROM playlists WHERE id = ?");
        try {
            statement.bindLong(1, id);
            statement.step();
            // Gives null when there is no cover, otherwise path@modifiedTime, e.g.
            // '/covers/road.jpg@99'.
            return statement.isNull(0) ? null : statement.getText(0) + "@" + statement.getLong(1);
        } finally {
            statement.close();
        }
    }

    @Test
    public void storesCoverAndModifiedTimeOfUserPlaylist() {
        // Room hands the block its own connection, as here.
        Object changed = new PlaylistCoverUpdate(99L, 1L, "/covers/road.jpg").invoke(connection);

        // The result is the count of changed rows, and 99, the first argument, lands in
        // modifiedTime.
        assertEquals(1, changed);
        assertEquals("/covers/road.jpg@99", cover(1L));
    }

    @Test
    public void leavesFavoritesAndUnknownPlaylistsAlone() {
        // Playlist 2 is typed FAVORITES and id 7 has no row; each call reports no changed row.
        assertEquals(0, new PlaylistCoverUpdate(99L, 2L, "/covers/fav.jpg").invoke(connection));
        assertEquals(0, new PlaylistCoverUpdate(99L, 7L, "/covers/none.jpg").invoke(connection));
        // The favorites row keeps its null cover.
        assertNull(cover(2L));
    }
}
