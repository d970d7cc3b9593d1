/*
 * Taps the second row of the lyrics More menu, which shows the search dialog with a WebView, and
 * checks through the WebView shadow that the last loaded URL is a web search containing the song
 * title. It then puts padded text on the system clipboard, and the search fragment is expected to
 * open an editor dialog in its own child fragment manager. Once the editor has finished loading,
 * its input must hold the copied text with the surrounding spaces trimmed.
 */
package app.lyrics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.pelnotra.arcmusic.ProgramWithSongs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 40: the playing song's lyrics -> More -> Search lyrics opens the web search for the song (as far
 * as Robolectric's WebView goes: the page asked for); text the user copies there opens the editor with it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchLyricsTest {
    private val program = ProgramWithSongs("Joni", "Blue", "River")

    @After
    fun finish() = program.finish()

    @Test
    fun copiedTextOpensTheEditor() {
        val lyrics = program.lyricsMenuRow(1)
        program.await("the search is shown") { lyrics.childFragmentManager.findFragmentByTag("LyricsSearchDialog")?.view != null }
        val search = lyrics.childFragmentManager.findFragmentByTag("LyricsSearchDialog") as LyricsSearchFragment
        val url = shadowOf(search.getBinding().webView).lastLoadedUrl
        // Only the prefix and the title are checked, so the rest of the query string is free to
        // vary.
        assertTrue(url, url.startsWith("https://www.google.com/search?q=") && url.contains("River"))

        val clipboard = program.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "  It's coming on Christmas  "))
        program.await("the editor opens with the copied text") {
            (search.childFragmentManager.findFragmentByTag("EditLyricsDialog") as EditLyricsFragment?)?.view != null
        }
        val editor = search.childFragmentManager.findFragmentByTag("EditLyricsDialog") as EditLyricsFragment
        program.await("the editor has loaded") { !(editor.getViewModel().mutableState.value as EditLyricsUiState).isLoading }
        assertEquals("It's coming on Christmas", editor.getBinding().lyricsInput.text.toString())
    }
}
