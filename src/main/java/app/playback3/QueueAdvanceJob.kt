/*
 * Runs one of three suspend bodies for a PlaybackController, chosen by variant: collecting the
 * player flow, sending a stop request through the owner's scope, or pausing the session on behalf
 * of the owner's pending job.
 */
package app.playback3

import app.coroutines.CoroutineBinder
import app.player.PlayerHolder
import kotlinx.coroutines.CoroutineScope

// The variant selects which of the three coroutine bodies runs.
class QueueAdvanceJob(
    val owner: PlaybackController,
    val variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                // Collecting the player flow never completes normally.
                PlayerHolder.playerFlow.collect(CoroutineBinder(13, owner))
            }
            1 -> {
                val session = owner.scope
                session.editRequest(StopRequest)
                return Unit
            }
            else -> {
                val v = owner
                val job = v.job ?: return false
                // The job is cleared before the session check, so a job that no longer matches the
                // active session is dropped, not kept for a later call.
                v.job = null
                if (!v.matchesActiveSession(job)) return false
                val session = v.scope
                val wrapped = PendingJob(v, job, 1)
                val r = session.editRequest(Paused, callback = wrapped)
                // Yields true only when the pause edit returns a DefaultStreamUrl.
                return r is DefaultStreamUrl
            }
        }
    }
}
