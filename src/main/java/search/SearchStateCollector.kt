package search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the search screen's state in its views. Kind 0 collects SearchViewModel.uiState; any other
 * kind restarts that collection each time the view reaches STARTED.
 */
class SearchStateCollector(
    private val fragment: MusicSearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.uiState.collect(CoroutineBinder(20, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SearchStateCollector(fragment, null, 0).invoke(this)
            }
        }
    }
}
