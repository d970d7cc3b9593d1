package app.worker

import android.os.Handler
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a player backend's work one task at a time on its worker thread. Each task runs only while
 * [accepting] still answers true; after that it fails with a CancellationException. [kind] tags
 * the channel.
 */
class WorkerChannel(
    val handler: Handler,
    val kind: Int,
    val accepting: () -> Any?,
) {
    /** Runs [task] on the worker and returns its result, or throws what it threw. */
    suspend fun enqueue(task: () -> Any?): Any? = suspendCancellableCoroutine { continuation ->
        post(continuation) { continuation.resume(task()) }
    }

    /** The same as [enqueue]. */
    suspend fun run(task: () -> Any?): Any? = enqueue(task)

    /**
     * Runs [task] on the worker; the task itself resumes the continuation when its work ends. What
     * it throws before that (a missing source file, say) fails the continuation.
     */
    suspend fun runSuspend(task: (CancellableContinuation<Any?>) -> Any?): Any? =
        suspendCancellableCoroutine { continuation -> post(continuation) { task(continuation) } }

    private fun post(continuation: CancellableContinuation<Any?>, work: () -> Unit) {
        val posted = handler.post {
            if (!continuation.isActive) {
                return@post
            }
            if (accepting() != true) {
                continuation.resumeWithException(CancellationException("Player backend no longer takes work"))
                return@post
            }
            // What the work throws fails the continuation.
            try {
                work()
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
        if (!posted) {
            continuation.resumeWithException(IllegalStateException("Player worker unavailable"))
        }
    }
}
