/*
 * Checks that the selection screen opens from several places and that its action bar acts on every
 * selected item, judged by the player queue. It opens from album detail's Select, a home tab's
 * Select, and a long-press on a playlist, a song or a folder. Each test starts the program with
 * two songs, clicks through the UI and waits on each asynchronous change. The bar is read as a
 * container of four children: child 1 is used as Add to queue, and in one test child 0 as Play
 * next.
 */
package com.pelnotra.arcmusic.ui.selection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.library2.FoldersTabFragment
import com.pelnotra.arcmusic.LibraryScreens
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: Select (album detail, Songs tab, Albums tab) opens the selection; Select all then a bar
 * action works on everything selected.
 */
@RunWith(RobolectricTestRunner::class)
class MusicSelectionTest {
    /**
     * Two songs on one album, so a full selection holds at most two songs and a full queue is
     * those two titles.
     */
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    @Test
    fun selectAllThenAddToQueue() {
        program.openAlbum()
        program.screen().requireView().findViewById<View>(R.id.btnSelectSongs).performClick()
        program.await("the selection is shown") { program.screen() is MusicSelectionFragment }
        val selection = program.screen() as MusicSelectionFragment
        // A count of 2 means the album's two songs, with no header row.
        program.await("the album's songs are listed") { selection.adapter.itemCount == 2 }
        selection.requireView().findViewById<View>(R.id.btnSelectAll).performClick()
        // selectedIds holds ids as strings, so the program's ids are converted before comparing.
        // Comparing sets makes the order irrelevant.
        program.await("both are selected") { selection.getViewModel().selectedIds.value == program.songIds.map { it.toString() }.toSet() }
        val actions = selection.requireView().findViewById<ViewGroup>(R.id.actionContainer)
        // The bar fills in after the selection changes; waiting for four children keeps the click
        // from reaching a child that is not there yet.
        program.await("the bar offers Add to queue") { actions.childCount == 4 }
        // Child 1 queues the selection, and the expected queue keeps the album's song order.
        actions.getChildAt(1).performClick()
        program.await("the album is queued") { program.queue() == listOf("All I Want", "My Old Man") }
    }

    /** The home page's Select button opens the selection: Select all, then the bar's action. */
    private fun selectAllFromTab(page: Int, action: Int) {
        // page is a ViewPager2 index, and action is the index of the bar child to click.
        val home = program.start()
        // false skips the scroll animation, so the page switch takes no animation time.
        home.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which with default
        // ids is the position. The wait ends once that page has a view.
        program.await("the page") { home.childFragmentManager.findFragmentByTag("f$page")?.view != null }
        home.childFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<View>(R.id.btnSelect).performClick()
        // The screen is matched by class-name suffix, so any selection screen a tab opens passes.
        // A missing adapter counts as zero items.
        program.await("the selection lists its items") {
            program.screen().javaClass.simpleName.endsWith("SelectionFragment") &&
                (program.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0
        }
        program.screen().requireView().findViewById<View>(R.id.btnSelectAll).performClick()
        val actions = program.screen().requireView().findViewById<ViewGroup>(R.id.actionContainer)
        // Besides the four children, the chosen child must be enabled, so the click never lands on
        // a disabled action.
        program.await("the bar") { actions.childCount == 4 && actions.getChildAt(action).isEnabled }
        actions.getChildAt(action).performClick()
    }

    @Test
    fun songsTabSelectAllThenAddToQueue() {
        // Page 0 with child 1: Add to queue from the Songs tab. The queue order is not fixed here,
        // so it is sorted before comparing.
        selectAllFromTab(0, 1)
        program.await("every song is queued") { program.queue().sortedBy { it } == listOf("All I Want", "My Old Man") }
    }

    @Test
    fun albumsTabSelectAllThenPlayNext() {
        // Page 3 with child 0: Play next from the Albums tab. The album's songs are expected in
        // album order.
        selectAllFromTab(3, 0)
        program.await("the album's songs are queued") { program.queue() == listOf("All I Want", "My Old Man") }
    }

    /** Long-press a user playlist on the Playlists tab: the selection lists the user playlists; Add to queue queues its songs. */
    @Test
    fun playlistLongPressThenAddToQueue() {
        // Two playlists, one of them empty. The selection lists both (itemCount 2), while only Mix
        // has songs to queue.
        val id = LibraryScreens.addPlaylist("Mix", program.songIds.map { LibraryScreens.song(it)!! })
        LibraryScreens.addPlaylist("Empty", emptyList())
        program.start()
        LibraryScreens.playlistRow(program.activity, id).performLongClick()
        // as? gives null while another screen is shown, so the wait holds until the selection
        // screen is shown and filled.
        program.await("the selection lists the playlists") { (program.screen() as? MusicSelectionFragment)?.adapter?.itemCount == 2 }
        val actions = program.screen().requireView().findViewById<ViewGroup>(R.id.actionContainer)
        program.await("the bar") { actions.childCount == 4 && actions.getChildAt(1).isEnabled }
        actions.getChildAt(1).performClick()
        program.await("the playlist's songs are queued") { program.queue().sortedBy { it } == listOf("All I Want", "My Old Man") }
    }

    /** Two user playlists selected (Select all): Add to queue queues the songs of both. */
    @Test
    fun playlistsSelectAllThenAddToQueue() {
        // Each playlist holds one song, so the queue gets both titles only if both playlists were
        // selected.
        val id = LibraryScreens.addPlaylist("Mix", listOf(LibraryScreens.song(program.songIds[0])!!))
        LibraryScreens.addPlaylist("More", listOf(LibraryScreens.song(program.songIds[1])!!))
        program.start()
        LibraryScreens.playlistRow(program.activity, id).performLongClick()
        program.await("the selection lists the playlists") { (program.screen() as? MusicSelectionFragment)?.adapter?.itemCount == 2 }
        program.screen().requireView().findViewById<View>(R.id.btnSelectAll).performClick()
        val actions = program.screen().requireView().findViewById<ViewGroup>(R.id.actionContainer)
        // The value is checked as a set of any element type; a size of 2 means both playlists are
        // selected.
        program.await("both are selected") { (program.screen() as MusicSelectionFragment).getViewModel().selectedIds.value.let { it as? Set<*> }?.size == 2 }
        program.await("the bar") { actions.childCount == 4 && actions.getChildAt(1).isEnabled }
        actions.getChildAt(1).performClick()
        program.await("both playlists' songs are queued") { program.queue().sortedBy { it } == listOf("All I Want", "My Old Man") }
    }

    /** Long-press one of the album's songs: More's Properties shows the song's properties. */
    @Test
    fun songLongPressThenProperties() {
        // Long-pressing the row at position 1 opens the selection on that song, which the
        // properties dialog then describes.
        program.openAlbum().findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        program.await("the selection is shown") { program.screen() is MusicSelectionFragment }
        LibraryScreens.selectionMore(program.activity, R.string.properties)
        program.await("the song's properties") { LibraryScreens.shown(program.activity, "song_properties_dialog") != null }
    }

    /** Long-press the folder on the Folders tab: Add to queue queues the folder's songs. */
    @Test
    fun folderLongPressThenAddToQueue() {
        program.start()
        // Tab 2 is read as the Folders tab. Both songs sit in one folder, so the list shows a
        // single row.
        val list = (LibraryScreens.tab(program.activity, 2) as FoldersTabFragment).recyclerView
        program.await("the folder's row") { list.childCount == 1 }
        // Once the wait has passed, child 0 is the folder's row.
        list.getChildAt(0).performLongClick()
        program.await("the selection is shown") { program.screen() is MusicSelectionFragment }
        val actions = program.screen().requireView().findViewById<ViewGroup>(R.id.actionContainer)
        program.await("the bar") { actions.childCount == 4 && actions.getChildAt(1).isEnabled }
        actions.getChildAt(1).performClick()
        program.await("the folder's songs are queued") { program.queue().sortedBy { it } == listOf("All I Want", "My Old Man") }
    }
}
