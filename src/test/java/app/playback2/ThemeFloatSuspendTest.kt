package app.playback2

import android.net.Uri
import app.media.MediaKind
import app.media.MediaMetadata
import com.pelnotra.arcmusic.playback.core.PlaybackStateSnapshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.Idle
import state.Paused

/**
 * Job 35 (playback speed) on the player screen: with nothing queued the speed badge shows the
 * speed saved in the settings; a queued item keeps the speed the player reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeFloatSuspendTest {

    @Suppress("UNCHECKED_CAST")
    private fun combine(snapshot: PlaybackStateSnapshot, savedSpeed: Float): Any? = runBlocking {
        (ThemeFloatSuspend(3, null) as suspend (Any?, Any?) -> Any?).invoke(snapshot, savedSpeed)
    }

    @Test
    fun withoutAnItemTheSavedSpeedIsShown() {
        val idle = PlaybackStateSnapshot(Idle.INSTANCE, 0L, 1.0f, true, null)
        assertEquals(1.5f, (combine(idle, 1.5f) as PlaybackStateSnapshot).speed)
    }

    @Test
    fun anItemKeepsThePlayersSpeed() {
        val item = MediaMetadata(1000L, Uri.parse("content://media/1"), null, 1L, "1", "/a.mp3", "a", "b", "c", MediaKind.LIBRARY)
        val paused = PlaybackStateSnapshot(Paused(item), 10L, 1.25f, true, "1#0")
        assertSame(paused, combine(paused, 2.0f))
    }
}
