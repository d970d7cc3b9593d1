/*
 * A Robolectric test of navigation from the player to the album and then the artist. A
 * PlayerProgram with two songs plays the first one. The test expands the player by tapping its
 * compact text and picks "go to album" from the More menu. It then waits for the album detail and
 * the player's collapse. From a track row's menu in that album it picks "go to artist" and checks
 * the artist screen's argument. Each wait redraws the player's MotionLayout into an offscreen
 * canvas so its transition can advance.
 */
package app.library2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.collection.AlbumCollectionItem
import app.collection.MusicCollectionSongListFragment
import com.pelnotra.arcmusic.LibraryScreens
import com.pelnotra.arcmusic.PlayerProgram
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 16: the expanded player's More menu goes to the playing song's album and the player collapses;
 * a song's menu there goes to its artist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedShadowMediaPlayer::class])
class GoToAlbumArtistTest {
    /**
     * The two strings are the song titles the program is built with; songIds[0] below is the first
     * of them.
     */
    private val program = PlayerProgram("All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    /**
     * Waits for the song menu sheet to have a view, then clicks the entry whose text is the given
     * string resource.
     */
    private fun menuAction(action: Int) {
        program.await("the song menu") { LibraryScreens.shown(program.activity, "song_action_menu_bottom_sheet")?.view != null }
        LibraryScreens.click(LibraryScreens.shown(program.activity, "song_action_menu_bottom_sheet")!!.requireView(), program.activity.getString(action))
    }

    @Test
    fun goToAlbumFromThePlayerThenGoToArtist() {
        val song = LibraryScreens.song(program.songIds[0])!!
        val player = program.play(0)
        // Robolectric draws no frames, and the player's MotionLayout moves as it is drawn.
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        player.binding.compactTextGroup.performClick()
        // Each poll draws one frame before reading isPanelShown, so the expand transition advances
        // while the wait runs.
        program.await("the player is expanded") { player.binding.motionCore.draw(frame); player.layoutHandler.isPanelShown }
        player.binding.btnMore.performClick()
        menuAction(R.string.go_to_album)
        program.await("the album is shown, the player collapsed") {
            player.binding.motionCore.draw(frame); program.screen() is MusicCollectionDetailFragment && !player.layoutHandler.isPanelShown
        }
        val detail = program.screen() as MusicCollectionDetailFragment
        // The detail's source must be an album item for the cast to succeed, and its id must be
        // the playing song's album.
        assertEquals(song.albumEntityId, (detail.viewModelState.source as AlbumCollectionItem).albumEntityId)

        // The song list fragment may not exist yet, so a missing fragment, view or adapter counts
        // as zero rows and the wait keeps polling.
        program.await("the disc header and the tracks") {
            ((detail.findContentFragment() as MusicCollectionSongListFragment?)?.recyclerView?.adapter?.itemCount ?: 0) == 3
        }
        val songs = (detail.findContentFragment() as MusicCollectionSongListFragment).recyclerView
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        songs.measure(0, 0)
        songs.layout(0, 0, 1000, 2000)
        // Position 0 is the disc header, so position 1 is the first track, whose "more" button
        // opens the song menu.
        songs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.more).performClick()
        menuAction(R.string.go_to_artist)
        program.await("the artist is shown") { program.screen() is ArtistDetailFragment }
        // The artist screen is checked through the "artistEntityId" argument it was opened with.
        assertEquals(song.artistEntityId, (program.screen() as ArtistDetailFragment).requireArguments().getLong("artistEntityId"))
    }
}
