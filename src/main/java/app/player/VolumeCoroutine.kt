/*
 * Changes a CrossfadeManager's volume in one of two ways, chosen by the constructor's argument
 * order. The (volume, cache) form sets targetVolume on each enabled entry. It applies the volume
 * in parallel only to the playing ones, within cache.timeoutMs. The (cache, volume) form, used by
 * MediaSessionManager.setVolume, checks that volume and fadeVolume lie in 0..1, stores them and
 * calls applyVolume. Both forms fail once the cache is closed.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import java.util.ArrayList

class VolumeTest5 private constructor(
    private val mode: Int,
    private val cache: CrossfadeManager,
    private val volume: Float,
) : suspend (CoroutineScope) -> Unit {

    constructor(volume: Float, cache: CrossfadeManager) : this(0, cache, volume)

    constructor(cache: CrossfadeManager, volume: Float) : this(1, cache, volume)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> runSet()
            else -> {
                val fadeVolume = cache.fadeVolume
                // Math.abs(x) <= Float.MAX_VALUE rejects both infinities and NaN, because any
                // comparison with NaN is false. For example, a volume of 1.2 fails only the upper
                // bound.
                require(
                    Math.abs(volume) <= Float.MAX_VALUE && 0.0F <= volume && volume <= 1.0F &&
                        Math.abs(fadeVolume) <= Float.MAX_VALUE && 0.0F <= fadeVolume && fadeVolume <= 1.0F
                )
                check(!cache.closed)

                cache.volume = volume
                cache.fadeVolume = fadeVolume
                coroutineScope {
                    cache.applyVolume()
                }
            }
        }
    }

    suspend fun runSet() {
        // Unlike mode 1, this rejects zero and has no upper bound: 0.0 fails, while 1.5 passes.
        require(Math.abs(this.volume) <= Float.MAX_VALUE && this.volume > 0.0F)
        check(!cache.closed)

        val enabledEntries = ArrayList<PlaybackSession>()
        val iterator = cache.entries.values.iterator()
        while (iterator.hasNext()) {
            val sessions = iterator.next()
            if (sessions.enabled) {
                enabledEntries.add(sessions)
            }
        }

        val sessionsQueue = enabledEntries.iterator()
        while (sessionsQueue.hasNext()) {
            val session = sessionsQueue.next()
            session.targetVolume = volume
        }

        // Only entries that are playing get the new volume applied right away.
        val playingEntries = ArrayList<PlaybackSession>()
        val sessionIter = enabledEntries.iterator()
        while (sessionIter.hasNext()) {
            val queuedSession = sessionIter.next()
            if (queuedSession.playing) {
                playingEntries.add(queuedSession)
            }
        }

        withTimeout(this.cache.timeoutMs) {
            ParallelVolumeCoroutine(playingEntries, cache, volume).invoke(this)
        }
    }
}
