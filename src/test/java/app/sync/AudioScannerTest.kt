/*
 * Feeds a fake MediaStore audio table to AudioScanner and checks which rows become songs and how
 * the path and track columns are mapped. DeviceAudio is registered under the "media" authority,
 * the one MediaStore uses, so the scanner's query reaches it. The scan hands songs to a collector
 * in batches, which the test gathers into a list.
 */
package app.sync

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.coroutines.AppGlobals
import app.db.model.SongEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The library scan's MediaStore read (job 3): audio rows become songs; rows with no path or length don't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioScannerTest {

    /** MediaStore's audio table as a device holds it: a song, one without a path, one without a length. */
    class DeviceAudio : ContentProvider() {
        /**
         * Id 8 has a blank path and id 9 a zero duration, so only id 7 is expected to come out.
         */
        private val rows = listOf(
            mapOf("_id" to 7L, "_data" to "/storage/emulated/0/Music/Blue/01 All I Want.mp3", "title" to "All I Want",
                "duration" to 215000L, "size" to 5_000_000L, "artist" to "Joni", "album" to "Blue", "track" to 1001),
            mapOf("_id" to 8L, "_data" to "  ", "title" to "No path", "duration" to 1000L),
            mapOf("_id" to 9L, "_data" to "/storage/emulated/0/Music/empty.mp3", "title" to "Empty", "duration" to 0L),
        )

        /**
         * Builds a cursor with just the requested columns; a column a row lacks, such as track for
         * ids 8 and 9, gets null. Selection and sort are ignored, so every row is returned, and
         * projection must not be null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun audioRowsBecomeSongsAndRowsWithoutPathOrLengthAreLeftOut() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(DeviceAudio::class.java, "media")
        val batches = ArrayList<List<SongEntity>>()
        runBlocking { AudioScanner(AudioRowReader.projection).scan(FlowCollector { batches += it }) }

        val song = batches.single().single()
        assertEquals(7L, song.mediaStoreId)
        assertEquals("All I Want", song.title)
        // The folder path is the file path without its file name, and the folder name is that
        // folder's last segment.
        assertEquals("/storage/emulated/0/Music/Blue", song.folderPath)
        assertEquals("Blue", song.folderName)
        // The stored track value 1001 is expected to give disc 1 and track 1, with the thousands
        // digit as the disc.
        assertEquals(1, song.discNumber)
        assertEquals(1, song.track)
    }
}
