/*
 * Wraps an android MediaPlayer as a PlayerEngine whose player work runs on a private
 * HandlerThread. Volume, track, seek, speed, state, prepare and action calls wrap their arguments
 * in a task object and hand it to commandQueue, which is bound to the worker handler. stop only
 * raises a flag. release marks the backend closed, posts teardown ahead of queued work and
 * suspends on releaseSignal for the final snapshot.
 */
package app.player

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.HandlerThread
import app.library.PlayerActionTask as PrepareTask
import app.worker.WorkerChannel as CommandQueue
import app.audio.SeekAction as SeekTask
import app.media.MediaMetadata as MediaSource
import app.playback.PlaybackTask as EngineTask
import app.player.NextPlayerAction as LinkTask
import app.player.PlaybackSnapshot as PlayerSnapshot
import app.player.PlayerProvider as BackendTask
import app.player.PlayerRunnable as WorkerTask
import app.player.VolumeAction as FloatParamTask
import playback.PlaybackListener
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.abs

class MediaPlayerBackend(
    context: Context,
    @JvmField val sessionLimit: Int?,
    @JvmField val speedWorkaround: Boolean
) : PlayerEngine {

    @JvmField
    var player: MediaPlayer? = null
    @JvmField
    var playerQueue: PlaybackListener? = null
    @JvmField
    @Volatile
    var released: Boolean = false
    @JvmField
    @Volatile
    var stopRequested: Boolean = false
    /** Playback reached the end; cleared by start and seek. */
    @JvmField
    var looping: Boolean = false
    @JvmField
    var closing: Boolean = false
    @JvmField
    var playing: Boolean = false
    @JvmField
    @Volatile
    var prepared: Boolean = false
    @JvmField
    var pendingStart: Boolean = false
    @JvmField
    var pendingStop: Boolean = false
    @JvmField
    var pendingSpeed: Float? = null
    /** The player was handed to another backend for gapless playback. */
    @JvmField
    var handedOff: Boolean = false

    init {
        // This check runs before the properties declared below, so a sessionLimit of 0 or less
        // throws IllegalArgumentException before the worker thread is created.
        require(sessionLimit == null || sessionLimit > 0)
    }

    @JvmField
    val applicationContext: Context = context.applicationContext
    @JvmField
    var currentSpeed: Float = 1f
    @JvmField
    val workerThread: HandlerThread = HandlerThread("MediaPlayerBackend-Worker").apply { start() }
    @JvmField
    val workerHandler: Handler = Handler(workerThread.looper)
    @JvmField
    val commandQueue: CommandQueue = CommandQueue(workerHandler, 13, BackendTask(this, 0))
    /**
     * Every release call, first or repeated, suspends on this same deferred and receives its
     * single value or its failure.
     */
    @JvmField
    val releaseSignal: CompletableDeferred<PlayerSnapshot?> = CompletableDeferred()

    override suspend fun setVolume(volume: Float) {
        commandQueue.run(FloatParamTask(this, volume, 0))
    }

    override suspend fun setTrack(track: Track) {
        commandQueue.run(EngineTask(track, 9, this))
    }

    override fun stop() {
        // Only sets the volatile flag; nothing is queued and the player is not touched here.
        stopRequested = true
    }

    override suspend fun seekTo(position: Long) {
        commandQueue.run(SeekTask(3, position, this))
    }

    override suspend fun release(): PlayerSnapshot? {
        // Because of the closing guard, only the first call posts teardown; later calls go
        // straight to awaiting the signal.
        if (!closing) {
            closing = true
            stopRequested = true
            released = true
            playerQueue = null
            // the release work jumps ahead of anything still queued on the worker
            if (!workerHandler.postAtFrontOfQueue(WorkerTask(this, 1))) {
                // A false result means the handler did not take the task, so the signal fails with
                // IllegalStateException for every waiter and the thread is quit if it is still
                // running.
                releaseSignal.completeExceptionally(IllegalStateException("Release worker unavailable"))
                val thread = workerThread
                if (thread.isAlive) {
                    thread.quit()
                }
            }
        }
        return releaseSignal.await()
    }

    override suspend fun runAction(action: () -> Any?) {
        commandQueue.run(EngineTask(action, 10, this))
    }

    override suspend fun currentState(): Any? = commandQueue.run(BackendTask(this, 2))

    override suspend fun setSpeed(speed: Float) {
        commandQueue.run(FloatParamTask(this, speed, 1))
    }

    override suspend fun prepare(source: MediaSource, callback: PlaybackListener) {
        commandQueue.runSuspend(PrepareTask(this, callback, source, 2))
    }

    fun applyPlaybackSpeed(speed: Float) {
        val player = checkNotNull(this.player)
        // Changes below 0.001 skip the params call. With currentSpeed 1.0, a request of 1.0005
        // leaves the player untouched, yet 1.0005 is still recorded below.
        if (abs(currentSpeed - speed) >= 0.001f) {
            // with looping on, a speed of exactly 1.0 is passed as 1.000001; snapshot() maps it back
            val params = PlaybackParams().setSpeed(if (speedWorkaround && speed == 1.0f) 1.000001f else speed)
            player.playbackParams = params
            // keep the player paused unless it is playing
            if (!playing) {
                player.pause()
            }
        }
        currentSpeed = speed
    }

    suspend fun linkPlayer(target: PlayerEngine?, onLinked: () -> Any?) {
        // Both checks throw IllegalArgumentException. A null target passes them and reaches
        // LinkTask with a null linked player.
        require(target == null || target is MediaPlayerBackend) { "System link requires MediaPlayer" }
        require(target !== this) { "A player cannot link itself" }
        val linkedBackend = target as MediaPlayerBackend?
        // the other backend's player is fetched on that backend's own worker
        val linkedPlayer = linkedBackend?.let { it.commandQueue.run(BackendTask(it, 3)) as MediaPlayer? }
        // The link step runs on this backend's queue, and only after the other backend's worker
        // has returned its player.
        commandQueue.run(LinkTask(onLinked, this, linkedBackend, linkedPlayer, 1))
    }

    fun getState(): PlayerSnapshot {
        val player = checkNotNull(this.player) { "No prepared player" }
        val position = player.currentPosition.toLong()
        val isPlaying = player.isPlaying
        val speed = player.playbackParams.speed
        // Undoes the speedWorkaround substitution, so a player speed of 1.000001 is reported as
        // 1.0. With the workaround off, the speed passes through unchanged.
        val reportedSpeed = if (speedWorkaround && speed == 1.000001f) 1.0f else speed
        return PlayerSnapshot(position, isPlaying, reportedSpeed, player.audioSessionId, looping)
    }

    fun releasePlayer() {
        // Does nothing when there is no player. The field is cleared first so later calls see no
        // player.
        val player: MediaPlayer = this.player ?: return
        this.player = null
        // Listeners are detached before reset, so no listener set by this backend is called while
        // the player is torn down.
        player.setOnPreparedListener(null)
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        player.setOnInfoListener(null)
        this.prepared = false
        try {
            // reset can throw IllegalStateException in some player states; it is swallowed so that
            // release still runs.
            player.reset()
        } catch (ignored: IllegalStateException) {
        }
        player.release()
    }

    fun stopWorker() {
        val workerThread: HandlerThread = this.workerThread
        if (workerThread.isAlive) {
            // If the handler refuses the stop task while the thread is still alive, the thread is
            // quit directly instead.
            if (!this.workerHandler.post(WorkerTask(this, 0)) && workerThread.isAlive) {
                workerThread.quit()
            }
        }
    }
}
