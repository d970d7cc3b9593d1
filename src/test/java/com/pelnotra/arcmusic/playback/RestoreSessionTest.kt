package com.pelnotra.arcmusic.playback

import app.playback2.PlaybackConnection
import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.PlayerProgram
import com.pelnotra.arcmusic.SpeedShadowMediaPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 45: the queue played is saved in the database (now_playing_*); a new start of the program
 * (new player controller, new activity) restores it: the player shows the last song, paused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedShadowMediaPlayer::class])
class RestoreSessionTest {
    private val program = PlayerProgram("Morning", "Noon")

    @After
    fun finish() = program.finish()

    private fun count(table: String) =
        program.db.openHelper.writableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theLastQueueComesBackOnTheNextStart() {
        program.play(1)
        program.await("queue saved") { count("now_playing_items") == 2 }
        program.finish()
        // What a new process starts from: no player controller, no service binding.
        PlaybackConnector.controller = null
        PlaybackConnector.pendingConnection = null
        PlaybackConnection.disconnect()

        program.start()
        val player = program.activity.playerSurfaceBinder
        program.await("last song shown") { player.binding.tvTitle.text.toString() == "Noon" }
        assertEquals(2, count("now_playing_items"))
        assertFalse(player.binding.btnPlayPause.isActivated)
    }
}
