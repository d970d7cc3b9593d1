/*
 * Seeks the entry for a request to positionMs once the cache has halted and startup has finished.
 * It stops the previous entry, clears the schedule, cancels the entry's pending request and
 * increments its generation. The seek then runs through runOnEntry. The entry is finished
 * afterwards if it is enabled and completed, even when the seek throws.
 */
package app.player

import app.playback3.QueueExecutionIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class CacheTrimCoroutine(
    private val positionMs: Long,
    private val cache: CrossfadeManager,
    private val request: QueueExecutionIdentity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        require(positionMs >= 0L)
        val session = cache.entryFor(request)
        cache.setRunning(false)
        (cache.startupJob as Deferred<*>).await()
        session.scheduled = false
        val previous = cache.previousEntry
        if (previous != null) {
            cache.stopEntry(previous)
        }
        // This is read before clearSchedule, so detachCurrent depends on the state from before the
        // schedule was cleared.
        val hadCurrent = cache.currentEntry != null
        cache.clearSchedule()
        session.requestOrNull?.cancel()
        session.generation = session.generation + 1L
        if (hadCurrent) {
            cache.detachCurrent(session)
        }
        try {
            cache.runOnEntry(session) { cache.seekEntry(session, positionMs) }
        } finally {
            if (session.enabled && session.completed) {
                cache.finishEntry(session)
            }
        }
    }
}
