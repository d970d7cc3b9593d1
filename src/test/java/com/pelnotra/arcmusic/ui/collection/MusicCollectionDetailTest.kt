package com.pelnotra.arcmusic.ui.collection

import android.view.View
import app.collection.AlbumCollectionItem
import app.collection.MusicCollectionSongListFragment
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: an album opened from the home screen lists its songs; Play all plays them as the queue. */
@RunWith(RobolectricTestRunner::class)
class MusicCollectionDetailTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    @Test
    fun anOpenedAlbumListsItsSongsAndPlaysThem() {
        AppHelpers.navigateToAction(program.start() as HomeFragment, AlbumCollectionItem(program.albumId))
        program.await("the album detail is shown") { program.screen() is MusicCollectionDetailFragment }
        val detail = program.screen() as MusicCollectionDetailFragment
        program.await("the song list is there") { detail.findContentFragment() != null }
        val list = (detail.findContentFragment() as MusicCollectionSongListFragment).recyclerView
        // The disc header and the two tracks.
        program.await("both songs are listed") { list.adapter?.itemCount == 3 && list.visibility == View.VISIBLE }

        detail.requireView().findViewById<View>(R.id.btnPlayAll).performClick()
        program.await("the album is the queue, in its order") { program.queue() == listOf("All I Want", "My Old Man") }
    }
}
