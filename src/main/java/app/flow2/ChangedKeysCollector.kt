/*
 * Turns a stream of hash arrays into sets of changed keys. Each incoming array is compared with
 * the one kept in holder, and extra maps each key in source to its slot. Because the baseline
 * lives in holder, collectors that share that ref also share it.
 */
package app.flow2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ChangedKeysCollector(
    val holder: Ref.ObjectRef<IntArray?>,
    val collector: FlowCollector<Set<String>>,
    val source: Array<String>,
    val extra: IntArray
) : FlowCollector<IntArray> {
    // The first call reports every key, later calls only the keys whose version changed.
    suspend fun emitChangedKeys(hashes: IntArray) {
        val previous = holder.element
        if (previous == null) {
            collector.emit(source.toSet())
        } else {
            val changed = ArrayList<String>()
            for (i in source.indices) {
                val key = source[i]
                // extra needs one entry per key, valid in both arrays. For example, extra [3, 0]
                // compares slot 3 for the first key and slot 0 for the second.
                val oldH = checkNotNull(holder.element)[extra[i]]
                val newH = hashes[extra[i]]
                if (oldH != newH) changed.add(key)
            }
            if (changed.isNotEmpty()) {
                collector.emit(changed.toSet())
            }
        }
        // The array itself is stored, not a copy, so later writes to it move the baseline.
        holder.element = hashes
    }

    override suspend fun emit(value: IntArray) = emitChangedKeys(value)
}
