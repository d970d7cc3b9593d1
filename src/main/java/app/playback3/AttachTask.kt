/*
 * Attaches a session for one track and reports the outcome as a single AttachedState on the
 * owner's lifecycle channel. If a previous session is given, it first waits on that session's
 * executor dispatcher for physical release. Then, within the connect timeout, it connects the
 * service, opens a session through connectRetry, and seeks to the snapshot position. Timeouts and
 * other exceptions become the reported failure, so only a cancellation other than a timeout skips
 * the send.
 */
package app.playback3

import app.playlist.PlayableItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@Suppress("LongParameterList", "TooGenericExceptionCaught", "MagicNumber")
private class AttachTask(
    private val owner: OwnerHandle,
    private val trackId: Long,
    private val item: PlayableItem,
    private val snapshot: PlaybackSnapshot,
) {
    suspend fun run(previous: SessionLike?) {
        // This stays null when connecting fails; it is set before the seek, so a seek failure
        // still reports the connected session.
        var session: SessionLike? = null
        var failure: Exception? = null
        try {
            if (previous != null) {
                // A previous session without an executor fails the attach before any connect is
                // tried.
                val executor = previous.executor
                    ?: throw IllegalStateException("Executor does not expose physical release confirmation")
                withContext(executor.dispatcher) {
                    // This wait is bounded by releaseTimeoutMs and does not count toward
                    // connectTimeoutMs.
                    executor.awaitPhysicalRelease(owner.releaseTimeoutMs)
                }
            }
            withTimeout(owner.connectTimeoutMs) {
                // A false result becomes an IllegalStateException, which is caught below as the
                // failure.
                check(owner.serviceConnector.connect(trackId)) { "Service connection failed" }
                val connected = owner.connectRetry(item, trackId) { owner.onSessionConnected(it, trackId) }
                session = connected
                // With no saved position the block ends here, skipping the seek, and the attach
                // succeeds.
                val positionMs = snapshot.positionMs ?: return@withTimeout null
                // The seek must be answered within 5000 ms; any reply other than SeekAccepted
                // fails the check.
                val result = connected.machine.request(SeekRequest(positionMs), 5000L)
                check(result is SeekAccepted)
                Unit
            }
        } catch (ce: CancellationException) {
            // A timeout is reported; any other cancellation propagates
            if (ce !is TimeoutCancellationException) throw ce
            failure = ce
        } catch (e: Exception) {
            failure = e
        }
        owner.lifecycle.send(AttachedState(trackId, session, failure))
    }
}
