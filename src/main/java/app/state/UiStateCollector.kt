package app.state

import app.audio.ExternalAudioPlayerUiState
import app.audio.LoadState
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity
import kotlinx.coroutines.flow.FlowCollector
import time.TimeUtils

/**
 * Draws the external player's UI state on its screen (kind 1). A state that is no longer the
 * placeholder ends the 30 s preparing timeout; an error closes the player.
 */
class UiStateCollector(
    @JvmField val kind: Int,
    @JvmField val activity: ExternalAudioPlayerActivity,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as ExternalAudioPlayerUiState
        val mode = state.mode ?: return
        if (mode == LoadState.LOADING) return
        activity.observeJob?.cancel(null)
        if (mode == LoadState.ERROR) {
            ExternalAudioPlayerActivity.showPlayFailed(activity)
            return
        }
        val binding = activity.binding ?: return
        binding.title.text = state.title
        binding.subtitle.text = state.subtitle
        binding.stateText.visibility = android.view.View.GONE
        binding.playPauseButton.isEnabled = state.canPlay
        binding.playPauseButton.setImageResource(if (state.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        binding.seekBar.isEnabled = state.canSeek
        binding.seekBar.max = state.durationMs.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
        binding.duration.text = TimeUtils.formatDuration(true, state.durationMs)
        // While the user drags the bar, the bar and the position text stay where the finger is.
        if (!activity.isLoading) {
            binding.seekBar.progress = state.positionMs.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
            binding.position.text = TimeUtils.formatDuration(true, state.positionMs)
        }
    }
}
