package com.pelnotra.arcmusic.ui.collection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.collection.FolderCollection
import app.sync.LibraryRepository
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.ProgramStart
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 9: an album opened from the home screen shows its header (its cover too) and songs; Play all plays them as the queue.
 * A folder's songs follow the order picked with its header's Sort; a folder's header shows its songs' cover.
 */
@RunWith(RobolectricTestRunner::class)
class MusicCollectionDetailTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    @Test
    fun anOpenedAlbumListsItsSongsAndPlaysThem() {
        program.io { LibraryRepository.updateAlbumArtwork(program.albumId, "/music/cover.jpg") }
        // The disc header and the two tracks, on screen.
        val list = program.openAlbum()
        assertEquals(View.VISIBLE, list.visibility)
        // The header: the album's title, its artist and song count.
        val header = program.screen().requireView()
        program.await("the album's header") { header.findViewById<TextView>(R.id.albumTitle).text.toString() == "Blue" }
        assertEquals("Joni · 2 songs", header.findViewById<TextView>(R.id.albumSubtitle).text.toString())
        // The header's cover is loaded from the album's cover file.
        program.await("the album's cover") {
            header.findViewById<ImageView>(R.id.albumCover).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("customCoverPath=/music/cover.jpg")
        }

        program.screen().requireView().findViewById<View>(R.id.btnPlayAll).performClick()
        program.await("the album is the queue, in its order") { program.queue() == listOf("All I Want", "My Old Man") }
    }

    @Test
    fun aFolderPlaysInTheOrderPickedWithItsSort() {
        AppHelpers.navigateToAction(program.start() as HomeFragment, FolderCollection("/music"))
        program.await("the folder detail is shown") { program.screen() is MusicCollectionDetailFragment && program.screen().view != null }
        val detail = program.screen() as MusicCollectionDetailFragment
        detail.requireView().findViewById<View>(R.id.btnSortSongs).performClick()
        ProgramStart.pickSort(detail.childFragmentManager, 1, 3) // Name, Z to A

        detail.requireView().findViewById<View>(R.id.btnPlayAll).performClick()
        program.await("the folder is the queue, Z to A") { program.queue() == listOf("My Old Man", "All I Want") }
    }

    @Test
    fun aFolderHeaderShowsItsSongsCover() {
        program.io { LibraryRepository.updateAlbumArtwork(program.albumId, "/music/cover.jpg") }
        AppHelpers.navigateToAction(program.start() as HomeFragment, FolderCollection("/music"))
        program.await("the folder detail is shown") { program.screen() is MusicCollectionDetailFragment && program.screen().view != null }
        val header = program.screen().requireView()
        program.await("the folder's title") { header.findViewById<TextView>(R.id.albumTitle).text.isNotEmpty() }
        // The header's cover is loaded from its first song's album cover.
        program.await("the folder's cover") {
            header.findViewById<ImageView>(R.id.albumCover).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()?.contains("/music/cover.jpg") == true
        }
    }
}
