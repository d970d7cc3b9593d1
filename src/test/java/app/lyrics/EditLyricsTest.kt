/*
 * Drives the lyrics More menu twice on the same LyricsFragment. lyricsMenuRow(0) starts playback
 * and taps the first row, then save waits for the editor dialog and for its view model to stop
 * loading, types one timed line and presses Save. Each round must end with the player's lyrics
 * showing just that line and a "Lyrics saved" toast. The toast shadow is reset between rounds, so
 * the second check cannot pass on the first round's toast.
 */
package app.lyrics

import com.pelnotra.arcmusic.ProgramWithSongs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 39: the playing song's lyrics -> More -> Edit lyrics: the typed text is saved and shown. */
@RunWith(RobolectricTestRunner::class)
class EditLyricsTest {
    private val program = ProgramWithSongs("Joni", "Blue", "River")

    @After
    fun finish() = program.finish()

    @Test
    fun editedLyricsAreSaved() {
        val lyrics = program.lyricsMenuRow(0)
        save(lyrics, "Oh, I wish I had a river")
        // A second edit in the same view is saved and shown too.
        ShadowToast.reset()
        program.lyricsMenuRow(lyrics, 0)
        save(lyrics, "I could skate away on")
    }

    private fun save(lyrics: LyricsFragment, line: String) {
        program.await("the editor is shown") { lyrics.childFragmentManager.findFragmentByTag("EditLyricsDialog")?.view != null }
        val editor = lyrics.childFragmentManager.findFragmentByTag("EditLyricsDialog") as EditLyricsFragment
        program.await("the editor has loaded") { !(editor.getViewModel().mutableState.value as EditLyricsUiState).isLoading }
        editor.getBinding().lyricsInput.setText("[00:01.00]$line")
        editor.getBinding().saveButton.performClick()
        program.await("the saved lyrics are shown") { lyrics.shownLines() == listOf(line) }
        assertEquals("Lyrics saved", ShadowToast.getTextOfLatestToast())
    }
}
