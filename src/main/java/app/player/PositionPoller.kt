/*
 * Runs one of three jobs chosen by caseId for a manager and slot. Case 0 waits for setupJob, then
 * calls obtainSession every 50 ms until fewer than two sessions remain. Case 1 runs case 0 under
 * manager.timeoutMillis. Any other case obtains the slot's session and returns the result of a
 * SessionTask run under the same timeout.
 */
package app.player

import app.playback.PlayerSlot
import app.playback.SessionTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import app.player.obtainSession
import app.player.setupJob

class PositionPoller(
    private val manager: CrossfadeManager,
    private val slot: PlayerSlot,
    private val caseId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> {
                manager.setupJob.join()
                // repeat every 50 ms while two or more sessions remain
                while (true) {
                    manager.obtainSession(slot)
                    if (manager.sessions.size < 2) {
                        return Unit
                    }
                    delay(50L)
                }
            }
            1 -> {
                // When the limit is hit, TimeoutCancellationException leaves invoke, so Unit is
                // returned only when polling finishes in time.
                withTimeout(manager.timeoutMillis, PositionPoller(manager, slot, 0))
                return Unit
            }
            else -> {
                val session = manager.obtainSession(slot)
                return withTimeout(manager.timeoutMillis, SessionTask(session, manager, 3))
            }
        }
    }
}
