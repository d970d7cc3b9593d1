package app.lyrics

import app.qualedor.SongLyricsTarget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * No event when the target has no songId.
 */
internal suspend fun LyricsViewModel.emitLyricsEditor(target: SongLyricsTarget) {
    target.songId?.let { eventChannel.emit(OpenLyricsEditor(it)) }
}

internal suspend fun LyricsViewModel.emitLyricsOrImportPicker(target: SongLyricsTarget) {
    // If lyrics with lines are already showing, ask before an import replaces them instead of
    // opening the picker.
    if ((_lyricsState.value as? LyricsLoaded)?.lines?.isNotEmpty() == true) {
        eventChannel.emit(ConfirmImportOverwrite)
        return
    }

    eventChannel.emit(OpenImportPicker(target))
}

internal suspend fun LyricsViewModel.emitImportPicker(target: SongLyricsTarget) {
    eventChannel.emit(OpenImportPicker(target))
}

internal suspend fun LyricsViewModel.emitLyricsSearch(target: SongLyricsTarget) {
    target.songId?.let {
        eventChannel.emit(OpenLyricsSearch(it, target.title, target.artist))
    }
}

/**
 * One of the requests above as a coroutine body, for the Java menu and result handlers: kind 0
 * opens the editor, 1 the import (asking first when lyrics are shown), 2 the import picker and 3
 * the online search.
 */
class SongLyricsLoader(
    private val viewModel: LyricsViewModel,
    private val target: SongLyricsTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.emitLyricsEditor(target)
            1 -> viewModel.emitLyricsOrImportPicker(target)
            2 -> viewModel.emitImportPicker(target)
            else -> viewModel.emitLyricsSearch(target)
        }
    }
}
