/*
 * Detaches a session, waits for its executor to confirm physical release, and then reports a
 * DetachedState. The message carries timeoutMs, the session's current item, any failure and the
 * force flag. Timeouts and other exceptions are reported rather than thrown.
 */
package app.playback3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@Suppress("LongParameterList", "TooGenericExceptionCaught", "MagicNumber")
private class ReleaseTask(
    private val owner: OwnerHandle,
    private val timeoutMs: Long,
    private val force: Boolean,
) {
    suspend fun run(session: SessionLike) {
        var failure: Exception? = null
        try {
            // Detach is bounded by releaseSettleMs; a timeout here skips the release wait and
            // becomes the failure.
            withTimeout(owner.releaseSettleMs) {
                session.detach()
            }
            val executor = session.executor
                ?: throw IllegalStateException("Executor does not expose physical release confirmation")
            withContext(executor.dispatcher) {
                executor.awaitPhysicalRelease(owner.releaseTimeoutMs)
            }
        } catch (ce: CancellationException) {
            // A timeout is reported; any other cancellation propagates
            if (ce !is TimeoutCancellationException) throw ce
            failure = ce
        } catch (e: Exception) {
            failure = e
        }
        // The item is read from the store snapshot at send time, whether the release succeeded or
        // failed.
        owner.lifecycle.send(DetachedState(timeoutMs, session.machine.store.snapshot.value.item, failure, force))
    }
}
