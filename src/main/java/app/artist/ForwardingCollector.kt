package app.artist

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every value of the flow it collects on to [next] unchanged; [kind] is the caller's tag
 * and does not change what is forwarded.
 */
class ForwardingCollector(
    private val next: FlowCollector<Any?>,
    @Suppress("unused") private val kind: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        next.emit(value)
    }
}
