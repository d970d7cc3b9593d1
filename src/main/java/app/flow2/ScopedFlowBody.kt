/*
 * Runs a transform on only the latest upstream value. ScopedFlowLauncher collects flow.upstream
 * and, for each value, launches a ScopedFlowBody that calls flow.transform with it. Launches are
 * UNDISPATCHED, so each body starts at once in the collecting coroutine until it first suspends.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowBody(
    val flow: FlowBuilder<Any?>,
    val collector: FlowCollector<Any?>,
    var value: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.transform(collector, value)
    }
}

class ScopedFlowLauncher(
    val flow: FlowBuilder<Any?>,
    val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var previous: Job? = null
        // Each new upstream value cancels the transform still running for the previous one.
        flow.upstream.collect { value ->
            previous?.let { job ->
                job.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                // Joining waits for the cancelled body to finish before the next one launches, so
                // two transforms never overlap.
                job.join()
            }
            previous = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                ScopedFlowBody(flow, collector, value).invoke(this)
            }
        }
    }
}
