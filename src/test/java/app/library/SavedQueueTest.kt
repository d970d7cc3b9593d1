/*
 * Saves two now-playing queues through the queue DAO of a fresh Room database and checks what
 * loadRestoreData gives back. The first save holds three entries and the second holds two. Reading
 * back only e1 and e3 shows that a save replaces the queue stored before it rather than adding to
 * it. open() and close() build and drop the database around each test, clearing the stored
 * instance both times so no test reuses another's database.
 */
package app.library

import android.net.Uri
import app.coroutines.AppGlobals
import app.db.model.NowPlayingQueueItemWithPlayback
import app.db.model.OriginalQueueItemEntity
import app.dispatch2.PlayMode
import app.dispatch2.PlaybackQueue
import app.media.MediaKind
import app.media.MediaMetadata
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The now-playing queue's DAO: what a save stores is what a restore reads (job 45's database side). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedQueueTest {
    private lateinit var database: MusicRoomDatabase

    @Before
    fun open() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        MusicRoomDatabase.instance = null
        database = MusicRoomDatabase.getInstance()
    }

    @After
    fun close() {
        database.close()
        MusicRoomDatabase.instance = null
    }

    /**
     * Builds a library track whose playback id is 'e' plus the song id; song 3, for example, gives
     * 'e3' with path /m/3.mp3.
     */
    private fun track(songId: Long) =
        MediaMetadata(1000L * songId, Uri.parse("content://media/external/audio/media/$songId"), null, songId, "e$songId", "/m/$songId.mp3", "t$songId", "a", "b", MediaKind.LIBRARY)

    @Test
    fun aSavedQueueRestoresInItsPlayOrderAndReplacesTheOneBefore() = runBlocking(Dispatchers.IO) {
        val dao = database.queueDao()
        // A new database has no saved queue, so the restore gives a null queue.
        assertNull(dao.loadRestoreData().queue)

        val entries = linkedMapOf("e1" to track(1), "e2" to track(2), "e3" to track(3))
        // As the reads below show, the second list is kept as the original order and the third as
        // the play order; 'e1' is the current entry.
        dao.save(PlaybackQueue(entries, listOf("e1", "e2", "e3"), listOf("e3", "e1", "e2"), "e1", PlayMode.REPEAT_ALL, true, 4))
        // The second save drops e2 and keeps the play order e3, e1.
        dao.save(PlaybackQueue(entries.filterKeys { it != "e2" }, listOf("e1", "e3"), listOf("e3", "e1"), "e1", PlayMode.REPEAT_ALL, true, 5))

        val restored = dao.loadRestoreData()
        // The current entry e1 stands at index 1 of the play order e3, e1, which is where this
        // index comes from.
        assertEquals(1, restored.queue!!.currentIndex)
        assertTrue(restored.queue!!.shuffleEnabled)
        val playing = restored.nowPlaying.map { it as NowPlayingQueueItemWithPlayback }
        assertEquals(listOf("e3", "e1"), playing.map { it.playback.playbackId })
        assertEquals(3L, playing.first().playback.songId)
        assertEquals(listOf("e1", "e3"), restored.original.map { (it as OriginalQueueItemEntity).playbackId })
    }
}
