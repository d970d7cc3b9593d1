package app.songmenu

import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 13: from the album's song rows' menus, Add to queue appends (the first one starts the queue)
 * and Play next puts the song right after the current one.
 */
@RunWith(RobolectricTestRunner::class)
class SongActionsTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man", "Carey")

    @After
    fun finish() = program.finish()

    @Test
    fun addToQueueAppendsAndPlayNextGoesAfterTheCurrentSong() {
        val list = program.openAlbum()
        program.songMenu(list, 1, R.string.add_to_queue)
        program.await("the first song starts the queue") { program.queue() == listOf("All I Want") }
        program.songMenu(list, 3, R.string.add_to_queue)
        program.await("the third is appended") { program.queue() == listOf("All I Want", "Carey") }
        program.songMenu(list, 2, R.string.play_next)
        program.await("the second goes after the current one") { program.queue() == listOf("All I Want", "My Old Man", "Carey") }
    }
}
