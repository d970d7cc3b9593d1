package app.streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that hands on what [upstream] emits, as [kind] says, for [owner]. Kind 5 passes on the
 * songs a song observer emits and drops the nulls it emits once the song is gone, so the owner
 * keeps what it showed last.
 */
class DelegatingStateFlow(
    private val upstream: Flow<*>,
    private val kind: Int,
    private val owner: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
