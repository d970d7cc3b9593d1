package app.audio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.UiStateCollector
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Mode 0 closes the player after a timeout, mode 1 collects the UI state,
 * any other mode runs mode 1 while the activity is started.
 */
class ExternalPlayerTimeoutCoroutine(
    @JvmField val activity: ExternalAudioPlayerActivity,
    @JvmField val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Waits 30 seconds (30000 ms) before giving up.
                delay(30000L)
                // The pending load is cancelled first so it cannot update a player that is already
                // closing.
                activity.loadJob?.cancel(null)
                activity.closePlayer()
            }
            1 -> activity.viewModel.uiState.collect(UiStateCollector(1, activity))
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED, ExternalPlayerTimeoutCoroutine(activity, 1))
        }
    }
}
