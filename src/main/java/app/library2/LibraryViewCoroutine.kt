/*
 * Runs one of three view observers for the albums tab, picked by label, each bound to the
 * fragment's view lifecycle. One combines the view model's artist state with its settings flow and
 * hands each result to q_2. One follows the repository's sort order and rewrites the header title.
 * The third follows the repository's view mode and moves the recycler between a list and a
 * two-column grid, keeping layoutMode, the adapter's mode, padding, grid decoration and switch
 * button in step.
 */
package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnotra.arcmusic.R
import app.sync.MusicRepository2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.library2.AlbumsTabFragment as LibraryViewFragment
import androidx.lifecycle.q_2
import app.motion.TaskDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LibraryViewCoroutine(private val viewModel: LibraryViewFragment, private val label: Int = 0) : suspend (CoroutineScope) -> Unit {

    /** The form the tab launches it in: (fragment, no completion yet, label). */
    constructor(viewModel: LibraryViewFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, label: Int) : this(viewModel, label)

    /** Label 1 shows the albums, 4 the sort on the sort button, and 7 the list or grid layout. */
    override suspend fun invoke(scope: CoroutineScope) = when (label) {
        // Any label other than 1 or 4, including the default 0, reaches the layout observer.
        1 -> observeArtistsAndSettings()
        4 -> observeViewModeState()
        else -> observeSongUnavailable()
    }

    suspend fun observeArtistsAndSettings() {
        // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it on
        // stop, so every observer here resumes collecting after the tab comes back.
        viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // combine emits only once both flows have emitted, then again whenever either changes.
            combine(
                viewModel.libraryViewModel.artistsState,
                viewModel.libraryViewModel.settingsFlow,
                ::transformSettings
            ).collectLatest(q_2(viewModel, null, 6))
        }
    }

    suspend fun observeViewModeState() {
        viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observePlaylists()
        }
    }

    fun showSortTitle(sortBy: Int) {
        // Sort keys: 100/101 by artist, 0/1 by release date, anything else by album
        val title = when (sortBy) {
            100, 101 -> R.string.artist_name
            0, 1 -> R.string.release_date
            else -> R.string.album_name
        }
        viewModel.binding.header.setText(title, sortLabel(sortBy))
    }

    suspend fun observePlaylists() {
        MusicRepository2.sortOrderFlow.collectLatest { showSortTitle(it) }
    }

    suspend fun observeViewMode(viewMode: Int) {
        // An id that matches no entry falls back to LIST.
        val mode = LayoutMode.entries.find { it.id == viewMode } ?: LayoutMode.LIST
        val previousMode = viewModel.layoutMode
        // Equal modes return early, so a repeated emission neither re-adds the decoration,
        // rebuilds the layout manager nor scrolls to the top; while layoutMode is null, setup
        // runs.
        if (previousMode == mode) return
        viewModel.layoutMode = mode
        viewModel.albumAdapter.apply {
            // The adapter's own mode is checked so it rebinds every row only when that mode
            // actually differs.
            if (this.mode == mode) return@apply
            this.mode = mode
            notifyDataSetChanged()
        }
        // Removing the decoration before branching leaves GRID with exactly one copy and LIST with
        // none.
        viewModel.binding.recycler.removeItemDecoration(viewModel.gridSpacing)
        when (mode) {
            LayoutMode.LIST -> {
                viewModel.binding.recycler.apply {
                    layoutManager = LinearLayoutManager(viewModel.requireContext())
                    setPadding(0, paddingTop, 0, paddingBottom)
                }

                viewModel.binding.switchButton.setImageResource(R.drawable.ic_grid_view)
                viewModel.binding.switchButton.contentDescription =
                    viewModel.getString(R.string.switch_to_grid_view)
            }

            LayoutMode.GRID -> {
                viewModel.binding.recycler.apply {
                    layoutManager = GridLayoutManager(viewModel.requireContext(), 2)
                    addItemDecoration(viewModel.gridSpacing)
                    val sidePadding = viewModel.resources.getDimensionPixelSize(
                        R.dimen.album_grid_side_padding
                    )
                    setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
                    // While a runnable is still pending, switching to grid again posts no second
                    // one.
                    if (viewModel.pendingLayoutRunnable == null) {
                        val runnable = TaskDispatcher(viewModel, 5, this)
                        viewModel.pendingLayoutRunnable = runnable
                        postOnAnimation(runnable)
                    }
                }

                viewModel.binding.switchButton.setImageResource(R.drawable.ic_list_view)
                viewModel.binding.switchButton.contentDescription =
                    viewModel.getString(R.string.switch_to_list_view)
            }
        }
        // While layoutMode was still null nothing scrolls; later switches return to the first
        // item.
        if (previousMode != null)
            viewModel.binding.recycler.scrollToPosition(0)
    }

    suspend fun observeFavorites() {
        MusicRepository2.viewMode.collectLatest { observeViewMode(it) }
    }

    suspend fun observeSongUnavailable() {
        viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeFavorites()
        }
    }
}
