package app.sync

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of one source on to [downstream]; [index] names the source the values came
 * from and [kind] the loader step that made it.
 */
internal class ForwardingCollector(
    val index: Int,
    val kind: Int,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
