/*
 * Builds a Flow whose collect behaviour is picked by kind, with upstream and extra cast to
 * whatever that branch needs. Most kinds wrap the downstream collector in SuspendDispatch with a
 * fixed mode number, or in EntryMapCollector or ForwardingCollector, and collect upstream into
 * that wrapper. Kind 3 routes upstream errors to a handler held in extra, and kind 4 combines an
 * array of flows. If kind does not match the types of upstream or extra, the failure shows up as a
 * ClassCastException when collect runs, not at construction.
 */
package app.artist

import app.background.SuspendDispatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform

class DelegatingFlow(
    private val upstream: Any,
    private val kind: Int,
    private val extra: Any
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 requires extra to be a List, which EntryMapCollector receives together with
            // mode 0.
            0 -> {
                (upstream as Flow<Any?>).collect(
                    EntryMapCollector(
                        collector,
                        extra as List<*>,
                        0
                    )
                )
            }
            // Kinds 1, 5 and 7 use SuspendDispatch modes 0, 3 and 6, and any kind not listed falls
            // to the final branch with mode 12.
            1 -> {
                (upstream as Flow<Any?>).collect(
                    SuspendDispatch(
                        collector,
                        0,
                        extra
                    )
                )
            }
            2 -> {
                // A shared flow never completes, so this collection only ends by cancellation.
                (upstream as SharedFlow<Any?>).collect(
                    SuspendDispatch(
                        collector,
                        1,
                        extra
                    )
                )
            }
            3 -> {
                // Upstream errors go to the stored handler together with the collector.
                (upstream as Flow<Any?>)
                    .catch { e -> (extra as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(this, e) }
                    .collect(collector)
            }
            4 -> {
                val flows = upstream as Array<Flow<Any?>>
                val transform = extra as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                // combineTransform waits until each flow has emitted once, then calls transform
                // with the latest value of every flow in array order, and calls it again whenever
                // any flow emits; two flows give a two-element array.
                combineTransform<Any?, Any?>(*flows) { values -> transform.invoke(this, values) }
                    .collect(collector)
            }
            5 -> {
                (upstream as Flow<Any?>).collect(
                    SuspendDispatch(
                        collector,
                        3,
                        extra
                    )
                )
            }
            6 -> {
                (upstream as Flow<Any?>).collect(
                    ForwardingCollector(
                        collector,
                        extra
                    )
                )
            }
            7 -> {
                (upstream as Flow<Any?>).collect(
                    SuspendDispatch(
                        collector,
                        6,
                        extra
                    )
                )
            }
            else -> {
                (upstream as Flow<Any?>).collect(
                    SuspendDispatch(
                        collector,
                        12,
                        extra
                    )
                )
            }
        }
    }
}
