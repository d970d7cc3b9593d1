package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.sync.MusicRepository2
import util.sortOptionFor

/**
 * Steps match MainScreenCollector: 3 feeds each folder sort order to 2, and 1 and other values run
 * 0 or 3 only while started.
 */
class SecondaryScreenCollector(private val viewModel: FoldersTabFragment, private val caseIndex: Int) {

    suspend operator fun invoke(sortType: Int = 0): Unit = when (caseIndex) {
        0 -> {
            // Renders only after albums and settings have both emitted; a newer pair cancels an
            // unfinished render.
            viewModel.viewModel.value.albumsState.combine(viewModel.viewModel.value.settingsFlow) { a, b -> a to b }
                .collectLatest { (items, settings) -> viewModel.render(items, settings) }
        }
        1 -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SecondaryScreenCollector(viewModel, 0)()
            }
        }
        2 -> {
            val option = sortOptionFor(sortType)
            bindSortButton(viewModel.binding.sortButton, option.labelRes, option.arrowRes)
        }
        3 -> {
            MusicRepository2.folderSortOrder.collectLatest { SecondaryScreenCollector(viewModel, 2)(it) }
        }
        else -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SecondaryScreenCollector(viewModel, 3)()
            }
        }
    }
}
