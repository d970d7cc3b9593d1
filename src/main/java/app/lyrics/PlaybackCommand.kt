package app.lyrics

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A seek the player screens launch with a value in ms: kind 2 steps by [value] from the current
 * position (seekBy, rapid steps add up), kinds 0 and 3 go to [value] (a tapped lyrics line, the
 * seek bar's seekTo).
 */
class PlaybackCommandTask(private val kind: Int, private val value: Long) : suspend (CoroutineScope) -> Unit {
    /** Java callers build it as the compiled lambda: (kind, value, completion). */
    constructor(kind: Int, value: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(kind, value)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> playQueuedTrack(value)
            else -> clearCallbackAndDelay(value)
        }
    }
}
