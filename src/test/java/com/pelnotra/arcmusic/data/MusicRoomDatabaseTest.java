package com.pelnotra.arcmusic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.coroutines.AppGlobals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The library database (job 3): music_database.db is built once, with Favorites and the default hidden folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicRoomDatabaseTest {
    private MusicRoomDatabase database;

    @Before
    public void open() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        MusicRoomDatabase.instance = null;
        database = MusicRoomDatabase.getInstance();
    }

    @After
    public void close() {
        database.close();
        MusicRoomDatabase.instance = null;
    }

    private List<String> rows(String sql) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        List<String> out = new ArrayList<>();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                out.add(row.toString());
            }
        }
        return out;
    }

    @Test
    public void firstOpenCreatesFavoritesAndDefaultIgnoredFolders() {
        assertEquals(List.of("Favorites|FAVORITES|301"), rows("SELECT name, type, detailSortBy FROM playlists"));
        List<String> rules = rows("SELECT path, type FROM ignore_rules ORDER BY path");
        assertTrue(rules.contains("/storage/emulated/0/Ringtones|FOLDER"));
        assertTrue(rules.contains("/storage/emulated/0/Alarms|FOLDER"));
        assertTrue(rules.contains("/storage/emulated/0/Notifications|FOLDER"));
        assertTrue(rules.contains("/storage/emulated/0/ui|FOLDER"));
    }

    @Test
    public void everyCallerGetsTheOneDatabase() {
        assertSame(database, MusicRoomDatabase.migrationFactory.create());
        assertSame(database, MusicRoomDatabase.migrationFactory.albumDao());
        // Reopening the file keeps its rows: the Favorites playlist is made once.
        database.close();
        MusicRoomDatabase.instance = null;
        database = MusicRoomDatabase.getInstance();
        assertEquals(List.of("Favorites"), rows("SELECT name FROM playlists"));
    }
}
