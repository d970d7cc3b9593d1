/*
 * Drives an artists tab through numbered steps, each instance running the one step its caseIndex
 * picks. Steps 1 and 4 restart steps 0 and 3 each time the view lifecycle reaches STARTED and
 * cancel them when it drops below. Step 0 hands paired playlist state and settings to q_2. Step 3
 * re-runs step 2 for each artist sort order to relabel the sort button.
 */
package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.sync.MusicRepository2
import util.sortArrowFor
import androidx.lifecycle.q_2
import app.library3.LibraryTabListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MainScreenCollector(private val viewModel: ArtistsTabFragment, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the tab launches it in: (fragment, no completion yet, step). */
    constructor(viewModel: ArtistsTabFragment, completion: Continuation<*>?, caseIndex: Int) : this(viewModel, caseIndex)

    /**
     * The launching scope is ignored, and sortType falls back to 0, which only step 2 reads.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(sortType: Int = 0): Unit = when (caseIndex) {
        0 -> {
            (viewModel.viewModel.value as LibraryTabListViewModel).playlistsState.combine((viewModel.viewModel.value as LibraryTabListViewModel).settingsFlow) { a, b -> a to b }
                .collectLatest(q_2(viewModel, null, 7))
        }
        1 -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainScreenCollector(viewModel, 0)()
            }
        }
        2 -> {
            // Sort types 2 and 3 are labelled by artist name, all others by song count
            val labelRes = if (sortType != 2 && sortType != 3) R.string.songs_count else R.string.artist_name
            // The arrow depends on the sort type alone, independently of which label was chosen.
            val arrowRes = sortArrowFor(sortType)
            bindSortButton(viewModel.getBinding().tvSortLabel, labelRes, arrowRes)
        }
        3 -> {
            // collectLatest cancels a step 2 still running once a newer sort order arrives.
            MusicRepository2.artistSortOrder.collectLatest { MainScreenCollector(viewModel, 2)(it) }
        }
        else -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainScreenCollector(viewModel, 3)()
            }
        }
    }
}
