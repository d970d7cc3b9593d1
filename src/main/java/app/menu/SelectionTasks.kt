package app.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shows the multi-select screen of a home tab: kind 0 collects its combined items and selection
 * (MediaListResult); any other kind restarts that collection each time the view reaches STARTED.
 */
class SelectionObserverTask(
    private val fragment: MusicSelectionFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (fragment.getViewModel().selectedItemsFlow as Flow<Any?>).collect(CoroutineBinder(21, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SelectionObserverTask(fragment, null, 0).invoke(this)
            }
        }
    }
}

/**
 * Shows the song multi-select screen while its view is started: kind 1 hands each page set of
 * songs to the list, kind 3 shows the selection and its actions (SongSelectionUiState). Kinds 0
 * and 2 are the collections themselves.
 */
class SongSelectionTask(
    private val fragment: SongSelectionFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (fragment.getViewModel().songs as Flow<Any?>).collect { fragment.adapter.submitData(it as androidx.paging.PagingData<Any>) }
            2 -> (fragment.getViewModel().selectionState as Flow<Any?>).collect(CoroutineBinder(23, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SongSelectionTask(fragment, null, if (kind == 1) 0 else 2).invoke(this)
            }
        }
    }
}
