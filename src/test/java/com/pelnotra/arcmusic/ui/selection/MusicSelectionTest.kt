package com.pelnotra.arcmusic.ui.selection

import android.view.View
import android.view.ViewGroup
import app.collection.AlbumCollectionItem
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: the album's Select opens the selection; Select all and Add to queue queue the whole album. */
@RunWith(RobolectricTestRunner::class)
class MusicSelectionTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    @Test
    fun selectAllThenAddToQueue() {
        AppHelpers.navigateToAction(program.start() as HomeFragment, AlbumCollectionItem(program.albumId))
        program.await("the album detail is shown") { program.screen() is MusicCollectionDetailFragment }
        program.screen().requireView().findViewById<View>(R.id.btnSelectSongs).performClick()
        program.await("the selection is shown") { program.screen() is MusicSelectionFragment }
        val selection = program.screen() as MusicSelectionFragment
        program.await("the album's songs are listed") { selection.adapter.itemCount == 2 }
        selection.requireView().findViewById<View>(R.id.btnSelectAll).performClick()
        program.await("both are selected") { selection.getViewModel().selectedIds.value == program.songIds.map { it.toString() }.toSet() }
        val actions = selection.requireView().findViewById<ViewGroup>(R.id.actionContainer)
        program.await("the bar offers Add to queue") { actions.childCount == 4 }
        actions.getChildAt(1).performClick()
        program.await("the album is queued") { program.queue() == listOf("All I Want", "My Old Man") }
    }
}
