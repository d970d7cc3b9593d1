package com.pelnotra.arcmusic.ui.artist

import app.collection.ArtistCollectionItem
import app.sync.LibraryRepository
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: an artist (its album with a cover) shows its album strip and its songs; Play plays them in order, Shuffle shuffled; the album opens its detail. */
@RunWith(RobolectricTestRunner::class)
class ArtistDetailTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man", "Carey")

    @After
    fun finish() = program.finish()

    @Test
    fun anArtistListsItsAlbumAndSongsAndPlaysThem() {
        program.io { LibraryRepository.updateAlbumArtwork(program.albumId, "/music/cover.jpg") }
        AppHelpers.navigateToAction(program.start() as HomeFragment, ArtistCollectionItem(program.artistId))
        program.await("the artist detail is shown") { program.screen() is ArtistDetailFragment }
        val artist = program.screen() as ArtistDetailFragment
        program.await("one album, three songs") {
            artist.binding.albumsRecyclerView.adapter?.itemCount == 1 && artist.binding.songsRecyclerView.adapter?.itemCount == 3
        }

        // Play plays them in the list's order (newest added first); Shuffle turns shuffle on.
        artist.binding.btnPlay.performClick()
        program.await("the artist's songs are the queue, in order") {
            program.queue() == listOf("Carey", "My Old Man", "All I Want") && program.column("SELECT shuffleEnabled FROM now_playing_queue") == listOf("0")
        }
        artist.binding.btnShuffle.performClick()
        program.await("the artist's songs are the queue, shuffled") {
            program.queue().sortedBy { it } == listOf("All I Want", "Carey", "My Old Man") && program.column("SELECT shuffleEnabled FROM now_playing_queue") == listOf("1")
        }

        artist.binding.albumsRecyclerView.measure(0, 0); artist.binding.albumsRecyclerView.layout(0, 0, 1000, 400)
        artist.binding.albumsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        program.await("the album detail is shown") { program.screen() is MusicCollectionDetailFragment }
    }
}
