/*
 * Starts, supervises and wraps player session work for a SessionController. The first invoke waits
 * for a job, runs link session work, then awaits the link under the controller's timeout and can
 * finish the session afterwards. The second creates, registers and starts a new current session,
 * optionally reusing a shared audio session id. The third runs any block under a fixed timeout and
 * reports failures through the runner. State is shared only through controller fields such as
 * currentSession, sharedSession and crossfade.
 */
package app.player

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import linking.LinkState
import model.SessionRequest
import tasks.TaskRunner
import transitions.LinkSessionBlock

internal object SessionTask {
    suspend operator fun invoke(
        job: Job,
        link: LinkState,
        controller: SessionController,
        finishWhenDone: Boolean
    ) {
        try {
            job.join()
            if (link.session.isActive) {
                controller.runOn(link.session, LinkSessionBlock(link, null, 2))
            }
            withTimeout(
                controller.operationTimeoutMs,
                LinkAwaitBlock(controller, link, null, 1)
            )
            if (finishWhenDone && link.session.isActive) {
                val session = link.session
                // The identity check means a session that has since been replaced as current is
                // not finished here.
                if (controller.currentSession === session && session.releasable) {
                    controller.finish(session)
                }
            }
        } catch (e: Exception) {
            // This rethrows if the calling coroutine itself was cancelled, so handleError is
            // skipped then; the exception is rethrown either way.
            currentCoroutineContext().ensureActive()
            if (link.session.isActive) {
                controller.handleError(link.session, e)
            }
            throw e
        }
    }

    suspend operator fun invoke(
        controller: SessionController,
        shared: Boolean,
        request: SessionRequest
    ): SessionInfo {
        // Throws IllegalStateException if a session is already current or prepared.
        check(controller.currentSession == null && controller.preparedSession == null)

        // Reuse the audio session id of a live shared session when asked to.
        val sharedId: Int? = if (shared) {
            // Only a positive id from an active, ready shared session is used; otherwise sharedId
            // is null.
            controller.sharedSession
                ?.takeIf { it.isActive && it.isReady }
                ?.info
                ?.audioSessionId
                ?.takeIf { it > 0 }
        } else {
            null
        }

        val session = controller.createSession(request, null, sharedId)
        val crossfade = controller.crossfade
        // Start at the volume matching the progress of a running crossfade.
        session.volume = if (crossfade != null) {
            ((controller.clock().toLong() - crossfade.startTime).toFloat() / crossfade.duration)
                .coerceIn(0.0F, 1.0F)
        } else {
            1.0F
        }
        // This is set before start, so it stays set even if start throws.
        controller.currentSession = session

        try {
            return controller.start(session, request)
        } catch (e: Exception) {
            // Only failures with a reused shared id are wrapped; cancellation and
            // PreparationAbortedException pass through unchanged.
            if (sharedId != null && e !is CancellationException && e !is PreparationAbortedException) {
                throw SessionPreparationException("Shared audio session preparation failed", e)
            }
            throw e
        }
    }

    suspend operator fun invoke(
        runner: TaskRunner,
        name: String,
        ignoreFailure: Boolean,
        block: suspend () -> Unit
    ): Result<Unit> {
        return try {
            withTimeout(15000L) { block() }
            Result.success(Unit)
        } catch (e: Exception) {
            // Timeouts are reported like any other failure; real cancellation propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            runner.errorHandler(name, e)
            // With ignoreFailure, a failure that was already reported still returns success.
            if (ignoreFailure) Result.success(Unit) else Result.failure(e)
        }
    }
}
