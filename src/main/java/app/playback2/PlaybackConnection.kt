/*
 * Manages one connection to MusicPlayService, started and bound on first use, and forwards play
 * requests to PlaybackConnector's controller. bind returns the cached AudioBinder or, under a
 * mutex, starts and binds the service once and shares one CompletableDeferred among concurrent
 * callers. awaitBinding waits up to five seconds for that deferred. disconnect resets service,
 * pendingConnection and bound together and fails any unfinished wait.
 */
package app.playback2

import android.content.Context
import android.content.Intent
import app.coroutines.AppGlobals
import app.dispatch2.QueueException
import app.dispatch2.QueueOps
import app.flow3.AudioBinder
import app.playback3.AcceptedState
import app.playback3.PlaybackConnector
import app.playback3.Select
import app.playback3.currentKey
import app.playback3.execute
import app.media.StartFromDefault as DefaultSelectOption
import app.media.StartPosition as SelectOption
import kotlinx.coroutines.SupervisorJob
import com.pelnotra.arcmusic.playback.MusicPlayService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

internal object PlaybackConnection {
    @JvmField var bound = false
    @JvmField var service: AudioBinder? = null
    /**
     * Shared by every bind caller while a bind is in flight; it is null when none is pending and
     * after a disconnect or a failed bind.
     */
    @JvmField var pendingConnection: CompletableDeferred<AudioBinder>? = null
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    private val mutex = Mutex()
    @JvmField val serviceConnection = PlaybackServiceConnection()

    val repository get() = PlaybackConnector.playbackController.mediaSource.updates

    @JvmStatic fun disconnect() {
        service = null
        // Only an unfinished deferred is failed, so callers in awaitBinding get an
        // IllegalStateException instead of waiting out the timeout.
        pendingConnection?.takeIf { !it.isCompleted }?.completeExceptionally(IllegalStateException("Service disconnected"))
        pendingConnection = null
        bound = false
    }

    suspend fun awaitBinding(deferred: CompletableDeferred<AudioBinder>): AudioBinder? {
        // A null result can only mean the 5000 ms timeout ran out, because probeService returns
        // the awaited non-null binder.
        val result = withTimeoutOrNull(5_000L) { deferred.probeService() }
        if (result != null) return result

        // Drops the binding so the next bind starts fresh instead of reusing a stale deferred;
        // errors from unbindService are ignored.
        if (bound) {
            runCatching { AppGlobals.getAppContext().unbindService(serviceConnection) }
            bound = false
            disconnect()
        }
        // error throws IllegalStateException, so this path never returns null.
        error("bindService timeout")
    }

    suspend fun playTrack(key: String, playWhenReady: Boolean, forceSelect: Boolean, seekPosition: SelectOption): Boolean {
        // True only when the controller answers the Select with an AcceptedState.
        return PlaybackConnector.playbackController.execute(Select(key, playWhenReady, forceSelect, seekPosition)) is AcceptedState
    }

    suspend fun playRequested(playWhenReady: Boolean): Boolean {
        // A QueueException and a null currentKey both end in false without trying to play.
        val key = try {
            QueueOps.resolveQueue().currentKey
        } catch (e: QueueException) {
            null
        } ?: return false
        return playTrack(key, playWhenReady, forceSelect = true, DefaultSelectOption)
    }

    suspend fun bind(): AudioBinder? {
        // Fast path without taking the lock
        service?.let { return it }
        var result: AudioBinder? = null
        var deferred: CompletableDeferred<AudioBinder>? = null
        // Checks again under the lock, because another caller may have bound the service or
        // started binding after the fast-path check.
        mutex.lock()
        try {
            result = PlaybackConnection.service
            if (result == null) {
                deferred = PlaybackConnection.pendingConnection
                // Only a caller that finds no pending deferred starts and binds the service; later
                // callers await the same deferred.
                if (deferred == null) {
                    deferred = CompletableDeferred()
                    PlaybackConnection.pendingConnection = deferred
                    val ok = try {
                        AppGlobals.getAppContext().startService(
                            Intent(AppGlobals.getAppContext(), MusicPlayService::class.java)
                        )
                        AppGlobals.getAppContext().bindService(
                            Intent(AppGlobals.getAppContext(), MusicPlayService::class.java)
                                .setAction("com.pelnotra.arcmusic.playback.BIND"),
                            PlaybackConnection.serviceConnection,
                            Context.BIND_AUTO_CREATE
                        )
                    } catch (e: Exception) {
                        // Clears the pending deferred before failing it, so the next bind retries
                        // instead of awaiting a failed one.
                        PlaybackConnection.pendingConnection = null
                        deferred.completeExceptionally(e)
                        throw e
                    }
                    if (!ok) {
                        PlaybackConnection.pendingConnection = null
                        deferred.completeExceptionally(IllegalStateException("bindService failed"))
                        throw IllegalStateException("bindService failed")
                    }
                    PlaybackConnection.bound = true
                }
            }
        } finally {
            mutex.unlock()
        }
        // deferred is non-null here: when service was null, the locked block either assigned it or
        // threw.
        return result ?: awaitBinding(deferred!!)
    }
}
