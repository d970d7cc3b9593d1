package app.sync

import androidx.paging.GenerationalViewportHint
import androidx.paging.ViewportHint
import kotlinx.coroutines.flow.FlowCollector

/**
 * The library branch R8 merged into [SongSortTask] (kept out of the build): paging's step that
 * tags each viewport hint with its generation. Paging runs its own; the app never builds it.
 */
internal class SongSortTaskLibraryCode(private val mode: Int, private val branch: Int, private val delegate: Any) {
    suspend fun emit(value: Any?) {
        when (branch) {
            6 -> {
                val collector = delegate as FlowCollector<Any?>
                val wrapper = value as ViewportHint
                // Here `mode` is the generation given to the hint, not a sort order.
                collector.emit(GenerationalViewportHint(mode, wrapper))
            }
        }
    }
}
