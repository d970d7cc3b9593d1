package fc

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Counts values in [p] until [q] have been seen, then forwards the rest to [r]. */
class a0_2(
    @JvmField val p: Ref.IntRef,
    @JvmField val q: Int,
    @JvmField val r: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val currentCount = p.element
        // Drops the first q values, counting in p; for example, with q = 2 only the third value
        // onwards is forwarded.
        if (currentCount >= q) {
            r.emit(value)
            return
        }
        p.element = currentCount + 1
    }
}
