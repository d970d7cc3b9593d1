package app.lyrics

import android.graphics.Bitmap
import android.graphics.Canvas
import com.pelnotra.arcmusic.PlayerProgram
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer
import com.pelnotra.arcmusic.ui.lyrics.PlayerLyricsView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 37: the player's lyrics button shows the playing song's .lrc (beside its audio file) in the
 * lyrics view; the current line follows the position a tapped line seeks to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedShadowMediaPlayer::class])
class ViewLyricsTest {
    private val program = PlayerProgram("River")

    @After
    fun finish() = program.finish()

    /** Plays River with the given .lrc beside it and opens the player's lyrics, until both lines are shown. */
    private fun showLyrics(lrc: String): Pair<LyricsFragment, PlayerLyricsView> {
        File(program.app.filesDir, "music/River.lrc").writeText(lrc)
        val player = program.play(0)
        // Robolectric draws no frames, and the player's MotionLayout moves as it is drawn.
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        val button = player.binding.btnLyrics
        button.performClick()
        program.await("the player is expanded") { player.binding.motionCore.draw(frame); player.layoutHandler.isPanelShown }
        button.performClick()
        program.await("the lyrics are shown") { player.binding.motionCore.draw(frame); button.isActivated }

        val lyrics = program.activity.supportFragmentManager.findFragmentByTag("player_lyrics_fragment") as LyricsFragment
        val view = lyrics.requireView().findViewById<PlayerLyricsView>(R.id.lyricsView)
        program.await("the sidecar lyrics are shown") { view.rawLyrics?.size == 2 }
        return lyrics to view
    }

    @Test
    fun sidecarLrcIsShownAndFollowsThePosition() {
        val (lyrics, view) = showLyrics("[00:00.00]It's coming on Christmas\n[00:05.00]They're cutting down trees\n")
        val current = { (lyrics.lyricsViewModel.lyricsState.value as? LyricsLoaded)?.lines?.map { it.isCurrent } }
        assertEquals(listOf("It's coming on Christmas", "They're cutting down trees"), view.rawLyrics.map { it.text })
        assertEquals(listOf(0L, 5_000L), view.rawLyrics.map { it.startMs })
        view.onLineSeekRequested.invoke(0L)
        program.await("the first line is current") { current() == listOf(true, false) && view.highlightIndex == 0 }
    }

    @Test
    fun noLineIsCurrentBeforeTheFirstTimedLine() {
        val (lyrics, view) = showLyrics("[00:30.00]It's coming on Christmas\n[01:30.00]They're cutting down trees\n")
        val current = { (lyrics.lyricsViewModel.lyricsState.value as? LyricsLoaded)?.lines?.map { it.isCurrent } }
        view.onLineSeekRequested.invoke(30_000L)
        program.await("the first line is current") { current() == listOf(true, false) }
        // Back to the intro, before the first line starts.
        view.onLineSeekRequested.invoke(0L)
        program.await("no line is current") { current() == listOf(false, false) && view.highlightIndex == -1 }
    }

    /** A configuration change recreates the player with one lyrics fragment, in its container. */
    @Test
    fun recreatedPlayerHoldsOneLyricsFragment() {
        program.play(0)
        val before = program.activity.supportFragmentManager
        program.await("the player holds the lyrics") { before.findFragmentByTag("player_lyrics_fragment")?.view?.parent != null }
        program.controller!!.recreate()
        val fm = program.activity.supportFragmentManager
        program.await("the recreated player holds the lyrics") { fm.findFragmentByTag("player_lyrics_fragment")?.view?.parent != null }
        assertEquals(1, fm.fragments.count { it is LyricsFragment })
    }
}
