/*
 * Combines several flows into one. One coroutine per flow sends indexed values into a shared
 * channel buffered to n, and this loop keeps the latest value of each flow. Once every flow has
 * produced a value, each batch of updates runs transform on the current values. The loop ends when
 * the channel closes, after the last producer finishes.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class CombineFlowsCoroutine(
    val collector: FlowCollector<Any?>,
    val arrayFactory: () -> Array<Any?>?,
    val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    val flows: Array<Flow<Any?>>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val n = flows.size
        if (n == 0) return
        val sentinel = Symbols.UNINITIALIZED
        // The sentinel marks slots with no value yet, so a real null still counts as a value.
        val values = arrayOfNulls<Any?>(n).also { java.util.Arrays.fill(it, sentinel) }
        val channel = Channel<IndexedValue<Any?>>(n)
        val remaining = AtomicInteger(n)
        for (i in 0 until n) {
            scope.launch {
                ImageLoadCoroutine().loadFirst(flows, i, remaining, channel)
            }
        }
        var unresolved = n
        // seenIn holds the sweep number in which each flow last updated. Zeroed entries never
        // match the first sweep, which is 1.
        val seenIn = ByteArray(n)
        var sweep = 1
        while (true) {
            var pair = channel.receiveCatching().getOrNull() ?: break
            // Drain buffered values until one flow shows up twice in the same sweep.
            while (true) {
                val (idx, value) = pair
                val wasEmpty = values[idx] === sentinel
                values[idx] = value
                if (wasEmpty) unresolved--
                if (seenIn[idx].toInt() == sweep) break
                seenIn[idx] = sweep.toByte()
                pair = channel.tryReceive().getOrNull() ?: break
            }
            if (unresolved == 0) {
                val buffer = arrayFactory()
                // Without a factory, transform receives the live array, which later iterations
                // keep overwriting.
                if (buffer == null) {
                    transform(collector, values)
                } else {
                    values.copyInto(buffer)
                    transform(collector, buffer)
                }
            }
            // The counter wraps as a signed byte, so 127 becomes -128, matching what toByte stores
            // in seenIn.
            sweep = (sweep + 1).toByte().toInt()
        }
    }
}
