package app.player

import app.media.MediaMetadata as MediaSource
import playback.PlaybackListener

/** A check a backend makes before it acts: true while the request is still the current one. */
typealias Track = () -> Any?

/**
 * One player backend, MediaPlayer or ijk. Every call runs on the backend's own worker thread.
 */
interface PlaybackEngine {
    suspend fun setVolume(volume: Float)

    /** Pauses playback, unless [track] says the request was superseded. */
    suspend fun setTrack(track: Track)

    /** Marks the backend as stopping; it takes no more work. */
    fun stop()

    suspend fun seekTo(position: Long)

    /** Releases the player once and returns its last reading, or null when it had none. */
    suspend fun release(): PlaybackSnapshot?

    /** Starts or resumes playback, unless [action] says the request was superseded. */
    suspend fun runAction(action: () -> Any?)

    /** The player's current reading. */
    suspend fun currentState(): Any?

    suspend fun setSpeed(speed: Float)

    /** Opens [source] and prepares it; [callback] hears of completion and errors afterwards. */
    suspend fun prepare(source: MediaSource, callback: PlaybackListener)
}
