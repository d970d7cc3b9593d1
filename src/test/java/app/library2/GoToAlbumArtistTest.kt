package app.library2

import android.view.View
import app.collection.AlbumCollectionItem
import com.pelnotra.arcmusic.LibraryScreens
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: an album song's menu goes to its artist; a song's menu there goes back to its album. */
@RunWith(RobolectricTestRunner::class)
class GoToAlbumArtistTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    @Test
    fun goToArtistThenGoToAlbum() {
        program.songMenu(program.openAlbum(), 1, R.string.go_to_artist)
        program.await("the artist is shown") { program.screen() is ArtistDetailFragment }
        val artist = program.screen() as ArtistDetailFragment
        assertEquals(program.artistId, artist.requireArguments().getLong("artistEntityId"))
        val songs = artist.binding.songsRecyclerView
        program.await("the artist's songs") { songs.adapter?.itemCount == 2 }
        songs.measure(0, 0)
        songs.layout(0, 0, 1000, 2000)
        songs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.more).performClick()
        program.await("the song menu") { LibraryScreens.shown(program.activity, "song_action_menu_bottom_sheet") != null }
        LibraryScreens.click(LibraryScreens.shown(program.activity, "song_action_menu_bottom_sheet")!!.requireView(), program.activity.getString(R.string.go_to_album))
        program.await("the album is shown") { program.screen() is MusicCollectionDetailFragment }
        val album = (program.screen() as MusicCollectionDetailFragment).viewModelState.source as AlbumCollectionItem
        assertEquals(program.albumId, album.albumEntityId)
    }
}
