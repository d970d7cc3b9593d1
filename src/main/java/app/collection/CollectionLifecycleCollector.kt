package app.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import kotlinx.coroutines.CoroutineScope

class CollectionLifecycleCollector(private val id: Int, private val fragment: MusicCollectionSongListFragment) : suspend (CoroutineScope) -> Unit {

    /** The launch form the song list starts it in (fragment, completion, id). */
    constructor(fragment: MusicCollectionSongListFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, id: Int) : this(id, fragment)

    /**
     * Id 0 collects the state directly; any other id restarts that collection each time the view
     * reaches STARTED and cancels it on stop.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.uiState.collect(CoroutineBinder(1, fragment))
            }
            else -> {
                // Collect the view model state only while the view is at least started.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    CollectionLifecycleCollector(0, fragment).invoke(this)
                }
            }
        }
    }
}
