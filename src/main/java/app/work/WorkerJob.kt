package app.work

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job PlayerSurfaceBinder starts on the shared worker once the library index is loaded. What
 * the job did is not recoverable from its one caller, which neither waits for it nor reads a
 * result; it keeps the worker's scope started and does nothing else.
 */
class WorkerJob(
    private val worker: ScopedWorker,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(worker: ScopedWorker, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(worker, kind)

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
