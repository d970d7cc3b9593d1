/*
 * Runs one of two jobs chosen by caseId. Case 0 waits a second, then takes a snapshot of the link
 * within a further second. If the link is still current and playing, it resumes the link at that
 * position; otherwise it cancels the system link. Any other case removes the link's session and
 * awaits that removal.
 */
package app.player

import app.query.SnapshotTask
import app.session.SessionLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.coroutineContext

class DelayedStopTask(
    private val manager: CrossfadeManager,
    private val link: SessionLink,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                delay(1000L)
                try {
                    // If the snapshot takes longer than 1000 ms, withTimeout throws
                    // TimeoutCancellationException, which the catch below also receives because it
                    // is an Exception.
                    val snapshot = withTimeout(1000L, SnapshotTask(link, 11)) as PlayerSnapshot
                    // a newer link has replaced this one
                    if (manager.currentLink !== link) {
                        return
                    }
                    if (snapshot.isPlaying) {
                        link.session.lastSnapshot = snapshot
                        manager.resumeLink(link, snapshot.position)
                        return
                    }
                    manager.cancelSystemLink(true)
                } catch (e: Exception) {
                    // real cancellation is passed on, anything else drops the link
                    coroutineContext.ensureActive()
                    // A timeout does not cancel this coroutine, so ensureActive passes and the
                    // link is dropped, but only while it is still the manager's current link.
                    if (manager.currentLink === link) {
                        manager.cancelSystemLink(true)
                    }
                }
            }
            else -> manager.removeSession(link.session).await()
        }
    }
}
