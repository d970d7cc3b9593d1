package app.coroutines2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Runs [callback] on the handle and marks the returned handle as intercepted. */
internal fun invokeSuspended(callback: suspend FlowHandle.() -> FlowHandle): suspend (FlowHandle) -> FlowHandle = { handle ->
    val r = handle.callback()
    r.intercepted.value.set(true)
    r
}

/** Runs [callback] on a fresh, not yet intercepted copy of the handle and returns that copy. */
internal fun copySuspended(callback: suspend FlowHandle.() -> Unit): suspend (FlowHandle) -> FlowHandle = { handle ->
    val copy = FlowHandle(LinkedHashMap(handle.asMap()), false)
    copy.callback()
    copy
}

/** Runs [block] for the collector inside its own coroutine scope. */
internal fun <T> scopedSuspended(block: suspend (FlowCollector<T>) -> Unit): suspend FlowCollector<T>.() -> Unit = {
    val collector = this
    coroutineScope { block(collector) }
}
