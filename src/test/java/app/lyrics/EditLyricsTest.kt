package app.lyrics

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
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

/** Job 39: the playing song's lyrics -> More -> Edit lyrics: the typed text is saved for the song. */
@RunWith(RobolectricTestRunner::class)
class EditLyricsTest {
    private val program = ProgramWithSongs("Joni", "Blue", "River")

    @After
    fun finish() = program.finish()

    @Test
    fun editedLyricsAreSaved() {
        AppHelpers.navigateToAction(program.start() as HomeFragment, AlbumCollectionItem(program.albumId))
        program.await("the album detail is shown") { program.screen() is MusicCollectionDetailFragment }
        program.await("its song is listed") { program.screen().view?.findViewById<View>(R.id.btnPlayAll)?.isShown == true }
        program.screen().requireView().findViewById<View>(R.id.btnPlayAll).performClick()
        program.await("the song plays") { program.queue() == listOf("River") }

        val fm = program.activity.supportFragmentManager
        program.await("the player holds the lyrics") { fm.findFragmentByTag("player_lyrics_fragment")?.view != null }
        val lyrics = fm.findFragmentByTag("player_lyrics_fragment") as LyricsFragment
        lyrics.requireView().findViewById<View>(R.id.btnLyricsMore).performClick()
        program.await("the lyrics menu is shown") { lyrics.childFragmentManager.findFragmentByTag("action_list_bottom_sheet")?.view != null }
        val menu = (lyrics.childFragmentManager.findFragmentByTag("action_list_bottom_sheet") as DialogFragment)
            .requireView().findViewById<ViewGroup>(R.id.actionContainer)
        program.await("its rows are there") { menu.childCount == 3 }
        menu.getChildAt(0).performClick()

        program.await("the editor is shown") { lyrics.childFragmentManager.findFragmentByTag("EditLyricsDialog")?.view != null }
        val editor = lyrics.childFragmentManager.findFragmentByTag("EditLyricsDialog") as EditLyricsFragment
        program.await("the editor has loaded") { !(editor.getViewModel().mutableState.value as EditLyricsUiState).isLoading }
        editor.getBinding().lyricsInput.setText("[00:01.00]Oh, I wish I had a river")
        editor.getBinding().saveButton.performClick()
        program.await("the lyrics are stored") { program.column("SELECT rawText FROM song_lyrics") == listOf("[00:01.00]Oh, I wish I had a river") }
    }
}
