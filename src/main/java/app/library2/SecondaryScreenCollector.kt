/*
 * Drives a folders tab through numbered steps chosen by caseIndex. Steps 1 and 4 restart steps 0
 * and 3 whenever the view lifecycle reaches STARTED, cancelling them below it. Step 0 hands paired
 * album state and settings to q_2. Step 3 re-runs step 2 for each folder sort order, which
 * relabels the sort button.
 */
package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.sync.MusicRepository2
import util.sortOptionFor
import androidx.lifecycle.q_2
import app.library3.LibraryTabListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SecondaryScreenCollector(private val viewModel: FoldersTabFragment, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the tab launches it in: (fragment, no completion yet, step). */
    constructor(viewModel: FoldersTabFragment, completion: Continuation<*>?, caseIndex: Int) : this(viewModel, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * sortType defaults to 0 and is read only by step 2.
     */
    suspend operator fun invoke(sortType: Int = 0): Unit = when (caseIndex) {
        0 -> {
            (viewModel.viewModel.value as LibraryTabListViewModel).albumsState.combine((viewModel.viewModel.value as LibraryTabListViewModel).settingsFlow) { a, b -> a to b }
                .collectLatest(q_2(viewModel, null, 8))
        }
        1 -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SecondaryScreenCollector(viewModel, 0)()
            }
        }
        2 -> {
            // Label and arrow resources both come from the single option looked up for this sort
            // type.
            val option = sortOptionFor(sortType)
            bindSortButton(viewModel.getBinding().tvSortLabel, option.labelRes, option.arrowRes)
        }
        3 -> {
            // collectLatest drops an unfinished relabel once a newer order arrives.
            MusicRepository2.folderSortOrder.collectLatest { SecondaryScreenCollector(viewModel, 2)(it) }
        }
        else -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SecondaryScreenCollector(viewModel, 3)()
            }
        }
    }
}
