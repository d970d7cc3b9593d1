/*
 * Builds a playback coordinator for a queue window and ties all background work to one IO scope.
 * The coordinator gets a speed policy that clamps and saves the speed, an asset loader, and event
 * handlers for player slots 0 and 1. If a resource scope is given, each change on its channel
 * reloads the settings and submits them to the coordinator. A collector saves play starts and
 * positions from the tracker. runSession closes the resource scope, releases the coordinator, then
 * clears active plays and cancels the scope.
 */
package app.playback3

import app.playback3.MissingSourceCleaner as t_2
import app.dispatch2.PlaybackQueue as MediaItem
import app.player.MediaSessionManager
import app.controls.PlaybackPreferences as PositionPolicy
import app.flow3.PlayHistoryTracker as PositionTicker
import app.player.ElapsedRealtimeClock as SystemPositionClock
import app.imaging.AppServiceAdapter
import app.audio.AssetDataSource
import app.flow3.PlaybackPosition
import app.flow3.PlaybackStart
import app.library2.ResultErrorMapper
import app.sync.ThrottleWait
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import android.util.Log

class TuningSession(
    windowStart: MediaItem,
    offset: Long,
    val sessionManager: MediaSessionManager,
    settingsScale: QueueTransitionSettings,
    playerCount: Float,
    initialScale: suspend (MediaItem) -> Unit,
    playerSlots: (Any) -> Unit,
    val playerGroup: ResourceScope?,
) {
    /**
     * SupervisorJob keeps one failed child, such as the settings subscription, from cancelling the
     * position reporter and the other jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val settingsStore = PositionTicker(offset, false, SystemPositionClock.INSTANCE)
    @JvmField val sessionState = t_2(scope)
    @JvmField val listeners = LinkedHashSet<Long>()
    internal val clamper: PlaybackCoordinator

    init {
        clamper = PlaybackCoordinator(
            windowStart,
            offset,
            sessionManager,
            PositionPolicy { speed -> ScaleClamper().clamp(speed) },
            settingsScale,
            playerCount,
            Dispatchers.Default,
            Dispatchers.IO,
            { item -> AssetDataSource().load(item) },
            { event -> PlaybackEventHandler(this, playerSlots, 0).invoke(event) },
            { event -> PlaybackEventHandler(this, playerSlots, 1).invoke(event) },
            initialScale,
            ResultErrorMapper(playerSlots, 4),
        )
        if (playerGroup != null) {
            // The subscription may start only once: a second session on the same resource scope,
            // or a scope that is already closed, fails with IllegalStateException.
            check(playerGroup.pendingJob == null && !playerGroup.closed.get()) { "Settings subscription already started or closed" }
            playerGroup.pendingJob = scope.launch {
                for (change in playerGroup.channel) clamper.submit(SettingsChanged(SettingsRefresher(playerGroup).refreshOnDispatcher() as QueueTransitionSettings)) { true }
            }
        }
    }

    /**
     * Saves the play history the tracker reports: a start counts a play of the song with its
     * position and speed, a later position is kept for resuming.
     */
    @JvmField val positionReporter = scope.launch {
        settingsStore.events.collect { event ->
            try {
                when (event) {
                    is PlaybackStart -> MusicRoomDatabase.migrationFactory.getDatabase().playbackDao()
                        .updateUserProfile(event.songId, event.position, event.speed)
                    is PlaybackPosition -> ThrottleWait(event.songId, event.position)()
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that scope.cancel stops collection; any other
                // failure is only logged, so one failed save does not end the collector.
                if (e is kotlinx.coroutines.CancellationException) throw e
                Log.w("TuningSession", "Could not save play history: $event", e)
            }
        }
    }

    suspend fun runSession() {
        playerGroup?.close()
        try {
            // The finally block clears plays and cancels the scope even when release throws, so
            // the subscription and reporter jobs do not outlive the session.
            clamper.release()
        } finally {
            // The plays still under way are dropped with the session.
            settingsStore.activePlays.clear()
            scope.cancel()
        }
    }
    companion object {
        val defaultKeyPool = AppServiceAdapter(22)
    }
}
