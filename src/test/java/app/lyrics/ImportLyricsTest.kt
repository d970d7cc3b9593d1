/*
 * Writes a one-line .lrc file, taps the third row of the lyrics More menu and answers the document
 * picker with that file's Uri through Robolectric's activity shadow. The player's lyrics must then
 * show the file's line, with a "Lyrics imported" toast. The file is rewritten and imported again
 * in the same view, this time through the overwrite confirm dialog. The confirm lambda looks the
 * dialog up by tag on each call, so every wait sees the current fragment rather than one captured
 * earlier.
 */
package app.lyrics

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelnotra.arcmusic.ProgramWithSongs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 38: the playing song's lyrics -> More -> Import lyrics: the .lrc file picked is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class ImportLyricsTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val program = ProgramWithSongs("Joni", "Blue", "River")

    @After
    fun finish() = program.finish()

    @Test
    fun pickedLyricsFileIsImported() {
        val lrc = dir.newFile("River.lrc").apply { writeText("[00:01.00]It's coming on Christmas\n") }
        val lyrics = program.lyricsMenuRow(2)
        val activity = shadowOf(program.activity)
        val confirm = { lyrics.childFragmentManager.findFragmentByTag("player_lyrics_import_overwrite_confirm") as DialogFragment? }
        // This wait accepts either outcome: the picker request when the song has no lyrics yet, or
        // the overwrite confirm when an earlier test left some.
        program.await("the document picker is asked") { activity.peekNextStartedActivityForResult() != null || confirm() != null }
        // Lyrics already shown (the app's database is shared by the tests of a run): Replace.
        confirm()?.let { (it.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        program.await("the document picker is asked") { activity.peekNextStartedActivityForResult() != null }
        // Reading nextStartedActivityForResult takes the request off the shadow's queue, so the
        // later wait for the picker only passes on the second request.
        val picker = activity.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        activity.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(lrc)))
        program.await("the imported lyrics are shown") { lyrics.shownLines() == listOf("It's coming on Christmas") }
        assertEquals("Lyrics imported", ShadowToast.getTextOfLatestToast())
        // A second import in the same view replaces them, after the overwrite confirm.
        ShadowToast.reset()
        lrc.writeText("[00:01.00]They're cutting down trees\n")
        program.lyricsMenuRow(lyrics, 2)
        // Lyrics are shown by now, so the confirm must appear; waiting for its dialog, not just
        // the fragment, keeps the button lookup below from hitting a null dialog.
        program.await("the overwrite confirm is shown") { confirm()?.dialog != null }
        (confirm()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        program.await("the document picker is asked again") { activity.peekNextStartedActivityForResult() != null }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(lrc)))
        program.await("the second lyrics are shown") { lyrics.shownLines() == listOf("They're cutting down trees") }
        assertEquals("Lyrics imported", ShadowToast.getTextOfLatestToast())
    }
}
