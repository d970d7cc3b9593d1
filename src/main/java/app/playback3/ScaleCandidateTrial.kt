/*
 * Runs one candidate session through a media session commit under a time limit and reports the
 * outcome. trial builds a queue slot preparation from the candidate's transition identity, its
 * item and the scale bounds, then commits it on the session manager's dispatcher. attempt wraps
 * trial in a timeout and sends a TrialCompleted event on success and on failure.
 */
package app.playback3

import app.player.MediaSessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ScaleCandidateTrial(
    private val coordinator: PlaybackCoordinator,
    private val candidate: PlaybackSession,
    private val minScale: Float,
    private val maxScale: Float,
    private val sessionManager: MediaSessionManager,
) {
    suspend fun trial(): TrialResult {
        val resumePosition = coordinator.positions.resumePositionOf(candidate.item)
        if (resumePosition != 0L) {
            error("Candidate must preserve nonzero resume")
        }
        val transition = candidate.transition
        val preparation = QueueSlotPreparation(
            transition.identity,
            candidate.item,
            minScale = minScale,
            maxScale = maxScale,
        )
        val mode = candidate.mode
        return withContext(sessionManager.dispatcher) {
            sessionManager.commit(transition, mode, preparation)
        }
    }

    suspend fun attempt() {
        val result = try {
            // Bounded by the trial timeout and by the time left until the candidate's deadline.
            val timeoutMs = minOf(
                coordinator.trialTimeoutMs + 3000L,
                candidate.deadlineMs - coordinator.clock(),
            )
            // For example, a 5000 ms trial timeout gives 8000 ms, and a deadline 2000 ms away cuts
            // that to 2000. A deadline already past is raised to 1 ms, so the trial times out
            // almost at once.
            withTimeout(if (timeoutMs < 1L) 1L else timeoutMs) {
                trial()
            }
        } catch (e: Exception) {
            // A timeout becomes a TrialFailure, but cancellation from outside still propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            TrialFailure(e, false)
        }
        coordinator.events.send(TrialCompleted(candidate, result))
    }
}
