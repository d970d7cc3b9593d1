package app.playback3

import android.support.v4.media.session.t_2
import app.dispatch2.PlaybackQueue as MediaItem
import app.player.MediaSessionManager
import app.position.PositionPolicy
import app.position.PositionTicker
import app.position.SystemPositionClock
import app.imaging.AppServiceAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TuningSession(
    windowStart: MediaItem,
    offset: Long,
    val sessionManager: MediaSessionManager,
    settingsScale: QueueTransitionSettings,
    playerCount: Float,
    initialScale: suspend (Float) -> Unit,
    playerSlots: (String) -> Unit,
    val playerGroup: ResourceScope?,
) {
    /**
     * SupervisorJob keeps one failing child from cancelling the other coroutines in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val playing = PositionTicker(offset, SystemPositionClock, Dispatchers.IO) { playerSlots(it) }
    val positionReporter = t_2(scope) { playerSlots(it) }
    val onScaleChanged = LinkedHashSet<String>()
    val clamper: PlaybackCoordinator

    init {
        val fallbackLog: (String) -> Unit = {}
        clamper = PlaybackCoordinator(
            windowStart,
            offset,
            sessionManager,
            PositionPolicy.STANDARD,
            settingsScale,
            playerCount,
            Dispatchers.Default,
            Dispatchers.IO,
            initialScale,
            { message -> if (onScaleChanged.add(message)) playerSlots(message) },
            { message -> if (onScaleChanged.add(message)) fallbackLog(message) },
            { scale: Float -> ScaleClamper().clamp(scale) },
            { fallbackLog(it) },
        )
        if (playerGroup != null) {
            // A ResourceScope takes a single subscription; one that is already subscribed or
            // closed fails here.
            check(playerGroup.subscription == null && !playerGroup.closed.get()) { "Settings subscription already started or closed" }
            playerGroup.subscription = scope.launch {
                playerGroup.observe { settings -> clamper.applySettings(settings) }
            }
        }
    }

    suspend fun runSession() {
        playerGroup?.close()
        try {
            clamper.runWithContext()
        } finally {
            // The ended flag makes the ticker cleanup run at most once.
            if (!playing.ended) {
                playing.ended = true
                playing.queue.clear()
                playing.current.i(null)
            }
            // This also stops the settings subscription launched on this scope.
            scope.cancel()
        }
    }
    companion object {
        val defaultKeyPool = AppServiceAdapter(22)
    }
}
