package app.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines [flows] into one flow that emits all of their latest lists joined in order. */
internal fun mergeSuspended(
    flows: Iterable<Flow<List<MediaProfile>>>,
): Flow<List<MediaProfile>> =
    combine(flows) { lists ->
        val current = mutableListOf<MediaProfile>()

        // Emits only after every flow has produced a list; items join in flow order.
        lists.forEach { flow ->
            current.addAll(flow)
        }
        current
    }
