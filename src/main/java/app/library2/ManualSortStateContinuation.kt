package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.coroutines.CoroutineBinder as FragmentFlowCollector
import app.sync.MusicRepository2 as LibraryRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pelnotra.arcmusic.ui.library.PlaylistManualSortFragment

/**
 * Coroutine bodies started from [PlaylistManualSortFragment]; [label] selects the body:
 *   0 — collects the library changes
 *   1 — runs label 0 while the view is at least STARTED
 *   otherwise — saves the manual order and updates the fragment's editing flag
 */
internal class ManualSortStateContinuation(
    private val fragment: PlaylistManualSortFragment,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: PlaylistManualSortFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, label: Int) : this(fragment, label)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    internal suspend fun invoke() {
        when (label) {
            0 -> {
                val flow = LibraryRepository.changes()
                flow.collect(FragmentFlowCollector(8, fragment))
            }
            1 -> {
                // Collection stops below STARTED. Each restart calls changes() again and collects
                // a fresh flow.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ManualSortStateContinuation(fragment, 0).invoke()
                }
            }
            else -> {
                // The save completes before any flag changes, so isEditing is only cleared after
                // the save has returned.
                val ok = PlaylistManualSortFragment.saveManualOrder(fragment)
                if (ok) {
                    // Editing stays on only when the check on the fragment succeeds.
                    if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                        fragment.isEditing = false
                    }
                } else {
                    // When the save reports failure, editing is turned off without running the
                    // check.
                    fragment.isEditing = false
                }
            }
        }
    }
}
