/*
 * Checks that a crossfade can start, then runs CrossfadeCommitAction under the manager's guarded
 * timeout. The candidate is marked in flight meanwhile, so a second start on it fails fast; any
 * failure removes the candidate and rethrows.
 */
package app.player

import app.playback3.QueueTransitionStart
import app.playback3.TransitionRequest
import kotlinx.coroutines.CoroutineScope
import app.playback3.identity

class SlotStartAction(
    val durationMs: Long,
    val manager: CrossfadeManager,
    val request: TransitionRequest,
    val permission: () -> Boolean
) : suspend (CoroutineScope) -> QueueTransitionStart {

    override suspend fun invoke(scope: CoroutineScope): QueueTransitionStart {
        // Durations outside one to twelve seconds are refused; e.g. 500 or 15000 throws
        // IllegalArgumentException.
        require(durationMs in 1000L..12000L)
        val current = manager.requireCurrent(request.identity)
        check(current.committed && manager.retiringSlot == null && manager.activeOutput == null)
        val candidate = checkNotNull(
            manager.standbySlot?.takeIf { it.request == request && it.prepared }
        )
        check(!candidate.inFlight) { "Candidate start is already in flight" }
        candidate.inFlight = true
        try {
            return manager.runGuarded(
                candidate,
                CrossfadeCommitAction(permission, candidate, current, manager, request, durationMs)
            )
        } catch (e: Throwable) {
            manager.removeSlot(candidate)
            throw e
        } finally {
            candidate.inFlight = false
        }
    }
}
