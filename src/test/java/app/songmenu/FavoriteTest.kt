/*
 * Drives the song menu of an album to favourite and then unfavourite a song, then the player's
 * favourite button, checking the Favorites playlist in the database after each step. favorites()
 * reads the titles in the playlist whose type is FAVORITES, and each check polls through
 * program.await because the writes finish in the background.
 */
package app.songmenu

import android.view.View
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15: song menu Favorite puts the song in Favorites; the menu then offers Unfavorite, which takes
 * it out; the player's favourite button takes the playing song in.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    private fun favorites() =
        program.column("SELECT s.title FROM playlist_songs ps JOIN playlists p ON p.id = ps.playlistId JOIN song s ON s.id = ps.songId WHERE p.type = 'FAVORITES'")

    @Test
    fun favoriteThenUnfavorite() {
        val list = program.openAlbum()
        // Position 2 maps to "My Old Man", the album's second song, as the following check and
        // songIds[1] show.
        program.songMenu(list, 2, R.string.favorite)
        program.await("the song is a favorite") { favorites() == listOf("My Old Man") }
        program.await("the app's favourites follow") { app.sync.MusicRepository2.favoritesFlow.value == setOf(program.songIds[1]) }
        program.songMenu(list, 2, R.string.unfavorite)
        program.await("the song is no favorite any more") { favorites().isEmpty() }

        program.screen().requireView().findViewById<View>(R.id.btnPlayAll).performClick()
        // A queue of size 2 means both of the album's songs are queued, so a song is playing for
        // the favourite button.
        program.await("the album plays") { program.queue().size == 2 }
        program.activity.findViewById<View>(R.id.btnFavorite).performClick()
        program.await("the playing song is a favorite") { favorites().size == 1 }
    }
}
