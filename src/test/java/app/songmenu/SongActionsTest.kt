package app.songmenu

import android.view.View
import app.collection.AlbumCollectionItem
import app.collection.MusicCollectionSongListFragment
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.LibraryScreens
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.home.HomeFragment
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
        AppHelpers.navigateToAction(program.start() as HomeFragment, AlbumCollectionItem(program.albumId))
        program.await("the album detail is shown") { program.screen() is MusicCollectionDetailFragment }
        val detail = program.screen() as MusicCollectionDetailFragment
        program.await("the song list is there") { detail.findContentFragment() != null }
        val list = (detail.findContentFragment() as MusicCollectionSongListFragment).recyclerView
        program.await("the disc header and three tracks") { list.adapter?.itemCount == 4 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        fun menu(row: Int, action: Int) {
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.more).performClick()
            program.await("the song menu") { LibraryScreens.shown(program.activity, "song_action_menu_bottom_sheet") != null }
            LibraryScreens.click(LibraryScreens.shown(program.activity, "song_action_menu_bottom_sheet")!!.requireView(), program.activity.getString(action))
        }
        menu(1, R.string.add_to_queue)
        program.await("the first song starts the queue") { program.queue() == listOf("All I Want") }
        menu(3, R.string.add_to_queue)
        program.await("the third is appended") { program.queue() == listOf("All I Want", "Carey") }
        menu(2, R.string.play_next)
        program.await("the second goes after the current one") { program.queue() == listOf("All I Want", "My Old Man", "Carey") }
    }
}
