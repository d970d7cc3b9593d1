package app.player

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.HandlerThread
import app.engine.PrepareTask
import app.queue.CommandQueue
import app.seek.SeekTask
import app.source.MediaSource
import app.tasks.EngineTask
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.abs

/**
 * Owns one MediaPlayer, driven on its own worker thread through commandQueue. loopToSeconds must
 * be null or positive.
 */
class MediaPlayerBackend(
    context: Context,
    val loopToSeconds: Int?,
    val looping: Boolean
) : PlayerEngine {

    var player: MediaPlayer? = null
    var listener: CommandQueue? = null
    @Volatile
    var released: Boolean = false
    @Volatile
    var stopRequested: Boolean = false
    var completed: Boolean = false
    var closing: Boolean = false
    var playing: Boolean = false
    @Volatile
    var prepared: Boolean = false
    var pendingStart: Boolean = false
    var pendingStop: Boolean = false
    var pendingSpeed: Float? = null

    init {
        // A zero or negative loopToSeconds throws IllegalArgumentException here.
        require(loopToSeconds == null || loopToSeconds > 0)
    }

    val applicationContext: Context = context.applicationContext
    var currentSpeed: Float = 1f
    val workerThread: HandlerThread = HandlerThread("MediaPlayerBackend-Worker").apply { start() }
    val workerHandler: Handler = Handler(workerThread.looper)
    val commandQueue: CommandQueue = CommandQueue(workerHandler, 13, BackendTask(this, 0))
    val releaseResult: CompletableDeferred<PlayerSnapshot> = CompletableDeferred()

    override suspend fun setVolume(volume: Float) {
        commandQueue.run(FloatParamTask(this, volume, 0))
    }

    override suspend fun setTrack(track: Track) {
        commandQueue.run(EngineTask(track, 9, this))
    }

    override fun stop() {
        stopRequested = true
    }

    override suspend fun seekTo(position: Long) {
        commandQueue.run(SeekTask(3, position, this))
    }

    override suspend fun release(): PlayerSnapshot {
        // Only the first call starts the release. Later calls just await the same releaseResult.
        if (!closing) {
            closing = true
            stopRequested = true
            released = true
            listener = null
            // the release work jumps ahead of anything still queued on the worker
            if (!workerHandler.postAtFrontOfQueue(WorkerTask(this, 1))) {
                // If the worker cannot take the post, callers get this exception instead of
                // waiting forever.
                releaseResult.completeExceptionally(IllegalStateException("Release worker unavailable"))
                val thread = workerThread
                if (thread.isAlive) {
                    thread.quit()
                }
            }
        }
        return releaseResult.await()
    }

    override suspend fun runAction(action: () -> Unit) {
        commandQueue.run(EngineTask(action, 10, this))
    }

    override suspend fun currentState(): Any? = commandQueue.run(BackendTask(this, 2))

    override suspend fun setSpeed(speed: Float) {
        commandQueue.run(FloatParamTask(this, speed, 1))
    }

    override suspend fun prepare(source: MediaSource, callback: CommandQueue) {
        commandQueue.runSuspend(PrepareTask(this, callback, source, 2))
    }

    fun applySpeed(speed: Float) {
        val player = checkNotNull(this.player)
        // Changes under 0.001 leave the player untouched, e.g. going from 1.0 to 1.0005.
        // currentSpeed still records the new value.
        if (abs(currentSpeed - speed) >= 0.001f) {
            // with looping on, a speed of exactly 1.0 is passed as 1.000001; snapshot() maps it back
            val params = PlaybackParams().setSpeed(if (looping && speed == 1.0f) 1.000001f else speed)
            player.playbackParams = params
            // keep the player paused unless it is playing
            if (!playing) {
                player.pause()
            }
        }
        currentSpeed = speed
    }

    suspend fun linkPlayer(target: PlayerEngine?, onLinked: () -> Unit) {
        require(target == null || target is MediaPlayerBackend) { "System link requires MediaPlayer" }
        // Linking to itself is rejected with IllegalArgumentException.
        require(target !== this) { "A player cannot link itself" }
        val linkedBackend = target as MediaPlayerBackend?
        // the other backend's player is fetched on that backend's own worker
        val linkedPlayer = linkedBackend?.let { it.commandQueue.run(BackendTask(it, 3)) as MediaPlayer? }
        // The link itself runs on this backend's worker, after the other player was fetched.
        commandQueue.run(LinkTask(onLinked, this, linkedBackend, linkedPlayer, 1))
    }

    fun snapshot(): PlayerSnapshot {
        // Throws IllegalStateException while no player exists.
        val player = checkNotNull(this.player) { "No prepared player" }
        val position = player.currentPosition.toLong()
        val isPlaying = player.isPlaying
        val speed = player.playbackParams.speed
        val reportedSpeed = if (looping && speed == 1.000001f) 1.0f else speed
        return PlayerSnapshot(position, isPlaying, reportedSpeed, player.audioSessionId, completed)
    }

    fun resetPlayer() {
        val player: MediaPlayer = this.player ?: return
        // The field is cleared first, so later calls see no player even if teardown fails.
        this.player = null
        // Listeners are detached before reset, so no callback reaches this backend during
        // teardown.
        player.setOnPreparedListener(null)
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        player.setOnInfoListener(null)
        this.prepared = false
        try {
            // reset may throw IllegalStateException in some player states. It is ignored so
            // release still runs.
            player.reset()
        } catch (ignored: IllegalStateException) {
        }
        player.release()
    }

    fun stopWorker() {
        val workerThread: HandlerThread = this.workerThread
        if (workerThread.isAlive) {
            // If the post is refused while the thread is still alive, the thread is quit directly.
            if (!this.workerHandler.post(WorkerTask(this, 0)) && workerThread.isAlive) {
                workerThread.quit()
            }
        }
    }
}
