package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The flow kotlinx `combine(flows) { values -> transform(...) }` makes, for Java callers (the
 * library's combine is inline and reified): it emits [transform] of the latest value of every flow
 * each time one of them emits, once all have emitted. [transform] is a suspend lambda taking one
 * value per flow (a kotlin FunctionN of flows.size + 1 arguments, the last the continuation).
 */
open class CombineFlow(private val flows: Array<out Flow<*>>, private val transform: Any) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList()) { values -> apply(values) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun apply(values: Array<Any?>): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        when (values.size) {
            2 -> (transform as Function3<Any?, Any?, Any?, Any?>).invoke(values[0], values[1], cont)
            3 -> (transform as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(values[0], values[1], values[2], cont)
            4 -> (transform as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                .invoke(values[0], values[1], values[2], values[3], cont)
            5 -> (transform as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                .invoke(values[0], values[1], values[2], values[3], values[4], cont)
            else -> throw IllegalArgumentException("No combine of ${values.size} flows")
        }
    }
}

/** The premium screen's combine of premium status, billing events and the loading flag. */
class CombinedFlow(flows: Array<out Flow<*>>, transform: Any) : CombineFlow(flows, transform)

/** The library tabs' combine of the playlist, recently added, recently played and most played lists. */
class Handler2(flows: Array<out Flow<*>>, transform: Any) : CombineFlow(flows, transform)
