@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// The names the album tag editor's view model keeps its flows under (AlbumEditViewModel), handing
// on to kotlinx.coroutines.

/** The editor's state, read-only: the mutable state flow it is made from, seen as a StateFlow. */
class ReadOnlyState(state: MutableStateFlow<Any?>) : StateFlow<Any?> by state

/** The editor's one-off events, read-only: the shared flow it is made from, seen as a SharedFlow. */
class DispatcherHolder(events: MutableSharedFlow<Any?>) : SharedFlow<Any?> by events

object FlowFactory {
    /** A state flow starting at initial. */
    @JvmStatic
    fun mutableState(initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)

    /**
     * A shared flow with replay and extra buffer; mask is the Kotlin default-argument mask of the
     * call it stands for (7: all three default, so no replay, no buffer, suspending emitters).
     */
    @JvmStatic
    fun mutableEvents(replay: Int, extraBufferCapacity: Int, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(if (mask and 1 != 0) 0 else replay, if (mask and 2 != 0) 0 else extraBufferCapacity)
}
