/*
 * Tests the library's DAOs against the app's Room database, with SQL run directly to seed rows and
 * read results. Each test first seeds songs 1 to 3 at /m/1.mp3 to /m/3.mp3, where only song 1
 * points at album id 1. Work is done through io, which blocks the test until the suspend call
 * finishes. Some DAOs are used for tables other than their names suggest, so the calls are kept
 * exactly as they stand.
 */
package app.library

import app.coroutines.AppGlobals
import app.db.model.AlbumEntity
import app.db.model.IgnoreRuleType
import app.db.model.PlaylistType
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The library's DAOs on the app's database: playlists, albums, hidden folders and play counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryDaoTest {
    private lateinit var database: MusicRoomDatabase

    @Before
    fun open() {
        // Set before getInstance, since getAppContext throws while the context is unset.
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        // Clearing the singleton makes getInstance build a new database for this test.
        MusicRoomDatabase.instance = null
        database = MusicRoomDatabase.getInstance()
        for (id in 1L..3L) {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO song (id, path, title, displayName, duration, size, addedTime, artist, artistId, album, albumId," +
                    " folderPath, folderName, missing_count, state, is_hidden_path, has_no_media_parent, albumEntityId)" +
                    " VALUES (?, ?, ?, ?, 1, 1, 1, 'a', 1, 'b', 1, '/m', 'm', 0, 'NORMAL', 0, 0, ?)",
                arrayOf<Any?>(id, "/m/$id.mp3", "t$id", "t$id.mp3", if (id == 1L) 1L else null),
            )
        }
    }

    /**
     * The database is closed and the singleton cleared, so no later caller gets the closed
     * instance.
     */
    @After
    fun close() {
        database.close()
        MusicRoomDatabase.instance = null
    }

    /**
     * Reads the first column of each row as a string, so numbers compare as text such as "3".
     */
    private fun column(sql: String): List<String?> =
        database.openHelper.writableDatabase.query(sql).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }

    /**
     * runBlocking on Dispatchers.IO waits for the suspend block and hands back its value.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun aSongJoinsAPlaylistOnceAndNewSongsGoOnTop() {
        val created = io { SongRepository2.createPlaylist(database.albumDao(), "Road", PlaylistType.USER_CREATED) }
        val playlistId = (created as PlaylistSuccess).playlist.id
        assertEquals(listOf("Road"), column("SELECT name FROM playlists WHERE id = $playlistId"))

        // Song 1 gives true the first time and false the second; song 2 gives true.
        assertTrue(io { SongRepository2.isOverQuota(database.albumDao(), playlistId, 1L) })
        assertFalse(io { SongRepository2.isOverQuota(database.albumDao(), playlistId, 1L) })
        assertTrue(io { SongRepository2.isOverQuota(database.albumDao(), playlistId, 2L) })
        // Zero ids and songs already there are left out.
        io { SongRepository2.insertMissingSongs(database.albumDao(), playlistId, listOf(1L, 3L, 3L, 0L)) }

        // Songs 1 and 2 were added earlier, and song 3 once despite being listed twice, with 0
        // skipped. Ordered by position they read 3, 2, 1, so each new song goes first.
        assertEquals(listOf("3", "2", "1"), column("SELECT songId FROM playlist_songs WHERE playlistId = $playlistId ORDER BY position"))
        assertEquals(3L, io { database.albumDao().countSongs(playlistId) })
    }

    @Test
    fun unhidingRemovesOnlyThatPathsRuleOfThatType() {
        val hidden = database.playHistoryDao()
        // After this call the Alarms path appears among the ignore rules.
        io { hidden.refreshSongs("/storage/emulated/0/Alarms", IgnoreRuleType.FILE) }
        assertTrue(column("SELECT path FROM ignore_rules").contains("/storage/emulated/0/Alarms"))

        // The same path with FOLDER removes it, while the Ringtones rule, which this test never
        // inserts, stays.
        io { hidden.refreshSongs("/storage/emulated/0/Alarms", IgnoreRuleType.FOLDER) }
        val paths = column("SELECT path FROM ignore_rules")
        assertFalse(paths.contains("/storage/emulated/0/Alarms"))
        assertTrue(paths.contains("/storage/emulated/0/Ringtones"))
    }

    @Test
    fun anAlbumIsStoredOncePerNameAndArtistAndDroppedWhenNoSongUsesIt() {
        val albums = database.songDao()
        // "BLUE" by "JONI" shares the lowercase keys "blue" and "joni", so it gets the first
        // album's id. The same name by "other" gets a new id.
        val first = io { albums.insertAlbum(AlbumEntity(0, "Blue", "blue", "Joni", "joni", null, 1971, null)) }
        val again = io { albums.insertAlbum(AlbumEntity(0, "BLUE", "blue", "JONI", "joni", null, null, null)) }
        val other = io { albums.insertAlbum(AlbumEntity(0, "Blue", "blue", "Other", "other", null, null, null)) }
        assertEquals(first, again)
        assertNotEquals(first, other)

        // Song 1 now uses the first album, so only the other one is unused when deleteUnusedAlbums
        // runs.
        database.openHelper.writableDatabase.execSQL("UPDATE song SET albumEntityId = ? WHERE id = 1", arrayOf<Any?>(first))
        io { albums.deleteUnusedAlbums(linkedSetOf(first, other)) }
        assertEquals(listOf(first.toString()), column("SELECT id FROM albums"))
    }

    @Test
    fun eachPlayCountsAndOnlyLongPlaysMoveTheResumePoint() {
        val history = database.playbackDao()
        // Two plays make playCount 2. The 2 000 ms play leaves lastPosition at the 60 000 ms of
        // the first play.
        io { history.updateUserProfile(2L, 60_000L, 1.0f) }
        io { history.updateUserProfile(2L, 2_000L, 1.5f) }
        val profile = io { history.getProfile(2L) }!!
        assertEquals(2, profile.playCount)
        assertEquals(60_000L, profile.lastPosition)
        assertEquals(listOf("2"), column("SELECT playCount FROM song_play_history WHERE songId = 2"))
    }

    @Test
    fun hiddenFileRowsCarryTheirAlbumArtworkAndUnknownPathsGiveNothing() {
        val albumId = io { database.songDao().insertAlbum(AlbumEntity(0, "Blue", "blue", "Joni", "joni", null, 1971, "/art/blue.jpg")) }
        database.openHelper.writableDatabase.execSQL("UPDATE song SET albumEntityId = ? WHERE id = 1", arrayOf<Any?>(albumId))
        val songs = database.artistDao() as LibraryRepository
        // /gone.mp3 matches no song and yields no row. Song 1 gets its album's artwork path, while
        // song 2 has no album and gets null.
        val rows = io { songs.resolveFiles(listOf("/m/1.mp3", "/m/2.mp3", "/gone.mp3")) }
        assertEquals(listOf(1L, 2L), rows.map { it.song.id }.sorted())
        assertEquals("/art/blue.jpg", rows.single { it.song.id == 1L }.albumArtworkPath)
        assertEquals(null, rows.single { it.song.id == 2L }.albumArtworkPath)
    }
}
