/*
 * Kind 0 collects PremiumViewModel.uiState into a StateRenderer bound to the fragment. Any other
 * kind wraps a fresh kind 0 instance in repeatOnLifecycle(STARTED), so collection runs only while
 * the fragment's view is started.
 */
package premium

import app.artist.StateRenderer as StateCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelnotra.arcmusic.ui.premium.PremiumFragment
import kotlinx.coroutines.CoroutineScope

class PremiumStateCollector(
    private val fragment: PremiumFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use: the completion is not kept. */
    constructor(fragment: PremiumFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if viewModel.value is not a PremiumViewModel.
        if (kind == 0) {
            (fragment.viewModel.value as PremiumViewModel).uiState.collect(StateCollector(7, fragment))
        } else {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PremiumStateCollector(fragment, 0))
        }
    }
}
