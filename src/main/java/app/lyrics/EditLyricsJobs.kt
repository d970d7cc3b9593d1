package app.lyrics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.artist.StateRenderer
import app.coroutines.CoroutineBinder
import app.qualedor.EditImporter
import com.pelnotra.arcmusic.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Keeps the lyrics editor in step with its view model while the view is started: kind 3 shows
 * each EditLyricsUiState, kind 1 carries out each save result (OperationResult). Kinds 2 and 0
 * are the collections themselves.
 */
class LyricsRefreshJob(
    private val fragment: EditLyricsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.getViewModel().eventsFlow.collect(CoroutineBinder(10, fragment))
            2 -> fragment.getViewModel().state.collect(StateRenderer(5, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LyricsRefreshJob(fragment, null, if (kind == 3) 2 else 0).invoke(this)
            }
        }
    }
}

/**
 * Saves the editor's text for its song: marks the state saving, stores the text, and reports
 * OperationSaved, or FailureState when the song cannot take lyrics or the store failed.
 */
class SaveLyricsJob(
    private val viewModel: LyricsEditViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = viewModel.loadedSong
        if (target == null) {
            viewModel.events.emit(FailureState(R.string.lyrics_cannot_be_saved_for_this_song))
            return
        }
        val text = (viewModel.mutableState.value as EditLyricsUiState).text
        viewModel.mutableState.update { EditLyricsUiState.`copy$default`(it as EditLyricsUiState, null, null, true, false, null, 55) }
        val saved = EditImporter.saveEdit(target, text)
        // hasChanges stays as it was when the save failed, so the user can try again.
        viewModel.mutableState.update {
            EditLyricsUiState.`copy$default`(it as EditLyricsUiState, null, null, false, !saved && (it as EditLyricsUiState).hasChanges, null, 39)
        }
        viewModel.events.emit(if (saved) OperationSaved else FailureState(R.string.lyrics_cannot_be_saved_for_this_song))
    }
}
