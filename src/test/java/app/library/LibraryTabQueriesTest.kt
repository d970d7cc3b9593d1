/*
 * Checks the library's album, artist and folder summary queries, and its song lists ordered by
 * added time and by play history, against a real database holding a fixed set of rows. Each test
 * gets a new database from open(), which adds two albums, two artists and four songs, the last of
 * them on a hidden path; close() shuts the database and clears the stored instance. rows() runs a
 * SongListQuery on a Room connection and casts the result to the row type the test expects. The
 * smart-list test runs SongQueries the same way and reduces the rows to song ids.
 */
package app.library

import androidx.room.util.performBlocking
import app.coroutines.AppGlobals
import app.db.model.AlbumSummary
import app.db.model.ArtistSummary
import app.db.model.FolderInfo
import app.db.model.SongEntity
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Albums, Artists and Folders tabs (jobs 5-7): one row per album, artist and folder, counting the songs
 * shown; the Playlists tab's smart lists (job 8): recently added, recently played, most played.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryTabQueriesTest {
    private lateinit var database: MusicRoomDatabase

    @Before
    fun open() {
        // The app context is set before the database is fetched, and the stored instance is
        // cleared so this test is not handed the database the previous test closed.
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        MusicRoomDatabase.instance = null
        database = MusicRoomDatabase.getInstance()
        val db = database.openHelper.writableDatabase
        // Album 1 is Zebra by Ann and album 2 is Apple by Bob, so name order runs opposite to id
        // order and shows in the results.
        db.execSQL("INSERT INTO albums (id, name, normalizedName, albumArtistName, normalizedAlbumArtist) VALUES (1, 'Zebra', 'zebra', 'Ann', 'ann'), (2, 'Apple', 'apple', 'Bob', 'bob')")
        db.execSQL("INSERT INTO artists (id, name, normalizedName) VALUES (1, 'Ann', 'ann'), (2, 'Bob', 'bob')")
        // id, album, albumEntityId, artistEntityId, folder, duration, hidden path
        song(1, "Zebra", 1, 1, "rock", 100, 0)
        // The folder names differ in case on purpose: 'Pop' against the lower-case others tests
        // the case-blind folder order.
        song(2, "Zebra", 1, 1, "Pop", 200, 0)
        song(3, "Apple", 2, 2, "jazz", 300, 0)
        // Song 4 is the only row with is_hidden_path set, so only results that include hidden
        // paths count it.
        song(4, "Apple", 2, 2, "hidden", 400, 1)
    }

    @After
    fun close() {
        database.close()
        MusicRoomDatabase.instance = null
    }

    /**
     * Inserts one song row. addedTime takes the song's id, so a higher id counts as added later.
     * track is 3 - id, so song 1 is track 2, song 2 track 1, song 3 track 0 and song 4 track -1.
     * The artist name follows artistId: 1 gives Ann, and any other id gives Bob.
     */
    private fun song(id: Long, album: String, albumId: Long, artistId: Long, folder: String, duration: Long, hidden: Int) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO song (id, path, title, displayName, duration, size, addedTime, artist, artistId, album, albumId," +
                " folderPath, folderName, missing_count, state, is_hidden_path, has_no_media_parent, albumEntityId, artistEntityId, track)" +
                " VALUES (?, ?, ?, ?, ?, 10, ?, ?, 0, ?, 0, ?, ?, 0, 'NORMAL', ?, 0, ?, ?, ?)",
            arrayOf<Any?>(id, "/m/$folder/$id.mp3", "t$id", "t$id.mp3", duration, id, if (artistId == 1L) "Ann" else "Bob",
                album, "/m/$folder", folder, hidden, albumId, artistId, 3 - id),
        )
    }

    /**
     * Runs the query on a read-only connection outside a transaction and casts its untyped result
     * to a list of the caller's row type; a wrong T fails only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(query: SongListQuery): List<T> =
        runBlocking(Dispatchers.IO) { performBlocking(database, true, false) { query.invoke(it) } } as List<T>

    @Test
    fun albumsComeByNameWithTheirVisibleSongsAndFirstTrack() {
        val albums = rows<AlbumSummary>(SongListQuery(0, false, false))
        // Apple comes before Zebra by name although its id is 2, and it counts 1 song because song
        // 4 is on a hidden path.
        assertEquals(listOf("Apple" to 1, "Zebra" to 2), albums.map { it.album.name to it.songCount })
        // The album's cover song is its lowest track number: song 2 (track 1) before song 1 (track 2).
        assertEquals("/m/Pop/2.mp3", albums[1].firstSongPath)
        // With the second flag set, hidden song 4 is counted, so Apple also reaches 2 songs.
        assertEquals(listOf(2, 2), rows<AlbumSummary>(SongListQuery(0, true, false)).map { it.songCount })
    }

    @Test
    fun artistsCountTheirAlbumsAndSongs() {
        // Ann has album 1 with songs 1 and 2; Bob's only visible song is song 3, since song 4 is
        // on a hidden path.
        val artists = rows<ArtistSummary>(SongListQuery(10, false, false))
        assertEquals(listOf(Triple("Ann", 1, 2), Triple("Bob", 1, 1)), artists.map { Triple(it.artist.name, it.albumCount, it.songCount) })
    }

    @Test
    fun foldersComeByNameIgnoringCaseWithTheirTotals() {
        val folders = rows<FolderInfo>(SongListQuery(6, true, true))
        // Case is ignored: plain text order would put "Pop" first.
        assertEquals(listOf("hidden", "jazz", "Pop", "rock"), folders.map { it.folderName })
        assertEquals(listOf(1, 1, 1, 1), folders.map { it.songCount })
        // With both flags off, the folder of hidden song 4 drops out, leaving three folders.
        assertEquals(listOf("jazz", "Pop", "rock"), rows<FolderInfo>(SongListQuery(6, false, false)).map { it.folderName })
    }

    @Test
    fun smartListsFollowAddedTimeAndPlayHistory() {
        // Plays are recorded for song 1, then song 3, then song 1 again; the short pauses keep
        // them apart in time, so song 1's second play is the latest.
        val history = database.playbackDao()
        runBlocking(Dispatchers.IO) {
            history.updateUserProfile(1L, 0L, 1f)
            Thread.sleep(5)
            history.updateUserProfile(3L, 0L, 1f)
            Thread.sleep(5)
            history.updateUserProfile(1L, 0L, 1f)
        }
        val library = database.artistDao() as LibraryRepository
        // Runs SongQueries for one list kind and keeps only the song ids. For kind 2, the expected
        // 3, 2, 1 is newest addedTime first, since addedTime equals the id.
        fun ids(kind: Int): List<Long> = (runBlocking(Dispatchers.IO) {
            performBlocking(database, true, false) { SongQueries(false, false, library, kind).invoke(it) }
        } as List<*>).map { (it as SongEntity).id }
        // Song 4 is on a hidden path.
        assertEquals(listOf(3L, 2L, 1L), ids(2))
        // Song 1 was played last, so it leads; song 2 was never played and is absent.
        assertEquals(listOf(1L, 3L), ids(3))
        // Song 1 has two plays and song 3 has one.
        assertEquals(listOf(1L, 3L), ids(0))
        // Two more plays give song 3 three plays against song 1's two, which turns the order
        // round.
        runBlocking(Dispatchers.IO) { repeat(2) { history.updateUserProfile(3L, 0L, 1f) } }
        assertEquals(listOf(3L, 1L), ids(0))
    }
}
