/*
 * Pushes each Int state from a StateFlow into the fragment's contentHolder as its loading state,
 * only while the view is started. The secondary constructor matches the launch form and casts the
 * untyped flow to StateFlow<Int>.
 */
package app.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class StateObserver(
    private val flow: StateFlow<Int>,
    private val fragment: MusicCollectionDetailFragment
) : suspend (CoroutineScope) -> Unit {

    /** The launch form the detail screen starts it in (fragment, sort-state flow, completion). */
    @Suppress("UNCHECKED_CAST")
    constructor(fragment: MusicCollectionDetailFragment, flow: StateFlow<*>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(flow as StateFlow<Int>, fragment)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = observeWhenStarted()

    suspend fun observe() {
        // A null contentHolder simply skips that state; it is set again only on a later emission
        // or restart.
        flow.collectLatest { state ->
            fragment.contentHolder?.setLoadingState(state)
        }
    }

    suspend fun observeWhenStarted() {
        // A StateFlow hands its current value to each new collector, so every restart after
        // STARTED reapplies the latest state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observe()
        }
    }
}
