@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package fc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Mode 0 forwards values while the predicate [r] holds and aborts otherwise;
 * mode 1 runs the action [r] before forwarding each value.
 */
class e0_2 : FlowCollector<Any?> {
    @JvmField val p: Int
    @JvmField val q: FlowCollector<Any?>
    @JvmField val r: suspend (Any?) -> Any?

    constructor(q: FlowCollector<Any?>, action: suspend (Any?) -> Any?) {
        p = 1
        this.q = q
        r = action
    }

    constructor(predicate: suspend (Any?) -> Any?, q: FlowCollector<Any?>) {
        p = 0
        r = predicate
        this.q = q
    }

    override suspend fun emit(value: Any?) = when (p) {
        0 -> {
            // The abort carries this collector as its owner, so it can be matched to this
            // collector when it stops collection.
            if (r(value) as Boolean) q.emit(value)
            else throw AbortFlowException(this)
        }

        else -> {
            // The action's result is ignored; it always runs before the value goes downstream.
            r(value)
            q.emit(value)
        }
    }
}
