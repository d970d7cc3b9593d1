/*
 * Runs the artist detail screen's state collection in two stages. An instance with any kind other
 * than 0 calls repeatOnLifecycle on the fragment's view lifecycle and passes it a new kind-0
 * instance. The kind-0 instance collects the view model's uiState into a collector bound to the
 * fragment. repeatOnLifecycle cancels that collection when the view drops below STARTED and starts
 * a fresh one when it returns.
 */
package app.artist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment
import app.artist.StateRenderer as ArtistStateCollector
import kotlinx.coroutines.CoroutineScope

class ArtistDetailLambda(
    private val fragment: ArtistDetailFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Collects the view model state until cancelled.
                fragment.viewModel.uiState.collect(ArtistStateCollector(0, fragment))
            }
            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    ArtistDetailLambda(fragment, 0)
                )
            }
        }
    }
}
