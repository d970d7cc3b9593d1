/*
 * Runs one fragment collection job, chosen by mode. Mode 1 starts a mode 0 collector, and any mode
 * other than 0, 1 or 2 starts a mode 2 collector, each time the view lifecycle reaches STARTED;
 * the collector is cancelled when the lifecycle drops below that state. Mode 0 submits items to
 * songAdapter, and mode 2 passes uiState values to FragmentCollector.
 */
package app.norverio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder as FragmentCollector
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal class NorveRioCollector(
    val fragment: NorveRioFragment,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: NorveRioFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) : this(fragment, mode)


    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // collectLatest cancels an unfinished submitData when a newer value arrives, so the
            // adapter is not left working on stale items.
            0 -> fragment.getViewModel().itemsFlow.collectLatest { fragment.songAdapter.submitData(it) }

            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                NorveRioCollector(fragment, 0)
            )

            // Collecting the state flow never completes
            2 -> fragment.getViewModel().uiState.collect(FragmentCollector(27, fragment))

            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                NorveRioCollector(fragment, 2)
            )
        }
    }
}
