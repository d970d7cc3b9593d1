/*
 * Drives the running app to add a song to a playlist from the song's menu twice, and checks that
 * the second attempt is refused. The loop repeats the same steps and expects a different toast
 * each time, first added_to_playlist and then already_in_playlist, both formatted with the
 * playlist's name. After the loop, playlist_songs holds one row for that playlist.
 */
package app.library2

import app.resource.SuccessResult
import app.sync.MusicRepository2
import com.pelnotra.arcmusic.LibraryScreens
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 14: song menu > Add to playlist > the playlist's row: the song joins it, once. */
@RunWith(RobolectricTestRunner::class)
class AddSongToPlaylistTest {
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man")

    @After
    fun finish() = program.finish()

    @Test
    fun theChosenPlaylistGetsTheSongOnce() {
        // Road is created through the repository before the album opens, and its id is kept for
        // the final query.
        val road = (program.io { MusicRepository2.createPlaylist("Road") } as SuccessResult<*>).value as app.db.model.PlaylistEntity
        val list = program.openAlbum()
        for (answer in listOf(R.string.added_to_playlist, R.string.already_in_playlist)) {
            program.songMenu(list, 2, R.string.add_to_playlist)
            program.await("the playlist picker") { LibraryScreens.shown(program.activity, "add_song_to_playlist_bottom_sheet")?.view != null }
            val sheet = LibraryScreens.shown(program.activity, "add_song_to_playlist_bottom_sheet")!!
            program.await("New playlist and Road are offered") { (sheet as AddSongToPlaylistBottomSheet).handleSelection.itemCount == 2 }
            // Measuring and laying out the sheet's view gives its rows a size before the click
            // searches them for Road's text.
            sheet.requireView().measure(0, 0)
            sheet.requireView().layout(0, 0, 1000, 1000)
            LibraryScreens.click(sheet.requireView(), "Road")
            program.await("the answer") { ShadowToast.getTextOfLatestToast() == program.activity.getString(answer, "Road") }
        }
        // The song at list row 2 is songIds[1], and it is stored once despite two taps.
        assertEquals(listOf(program.songIds[1].toString()), program.column("SELECT songId FROM playlist_songs WHERE playlistId = ${road.id}"))
    }
}
