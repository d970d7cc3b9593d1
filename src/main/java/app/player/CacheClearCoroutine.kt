/*
 * Shuts a CrossfadeManager down in two stages, chosen by mode. Mode 0 marks the cache closed and
 * runs a mode-1 instance on cache.backend. It then cancels jobScope, even when that run throws.
 * Mode 1 halts scheduling and clears the next and current entries. It stops every entry, waits for
 * them and for startupJob, and finally disposes the pending entries.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.coroutineContext

class CacheClearCoroutine(
    private val cache: CrossfadeManager,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                cache.closed = true
                try {
                    // closed is set before the teardown starts, so VolumeTest5's
                    // check(!cache.closed) already rejects volume work while the entries are still
                    // stopping.
                    withContext(cache.backend, CacheClearCoroutine(cache, 1))
                } finally {
                    cache.jobScope.cancel()
                }
            }
            else -> {
                cache.setRunning(false)
                cache.scheduleJob?.cancel()
                cache.scheduleJob = null
                cache.nextEntry = null
                cache.currentEntry = null
                // The entries are copied once so that stopEntry and awaitStopped walk the same
                // list.
                val entries = cache.entries.values.toList()
                entries.forEach {
                    cache.stopEntry(it)
                }
                // Every entry is asked to stop before any is awaited. If timeoutMs passes,
                // withTimeout throws; the pending entries below are still disposed.
                try {
                    withTimeout(cache.timeoutMs) {
                        entries.forEach { cache.awaitStopped(it) }
                    }
                    try {
                        (cache.startupJob as Deferred<*>).await()
                    } catch (e: Exception) {
                        // A failed startup is ignored unless this coroutine was cancelled.
                        coroutineContext.ensureActive()
                    }
                } finally {
                    // The values are copied before disposeEntry runs, so the live map is not
                    // iterated while it is being emptied.
                    cache.pendingEntries.values.toList().forEach { cache.disposeEntry(it) }
                    cache.pendingEntries.clear()
                }
            }
        }
    }
}
