package app.lyrics

import app.qualedor.SongLyricsTarget

/**
 * No event when the target has no songId.
 */
internal suspend fun LyricsViewModel.emitLyricsEditor(target: SongLyricsTarget) {
    target.songId?.let { eventChannel.emit(UiEvent.OpenLyricsEditor(it)) }
}

internal suspend fun LyricsViewModel.emitLyricsOrImportPicker(target: SongLyricsTarget) {
    // If lyrics with lines are already showing, release the pending continuation instead of
    // opening the picker.
    if ((_lyricsState.value as? LyricsLoaded)?.lines?.isNotEmpty() == true) {
        eventChannel.emit(UiEvent.ReleaseUriContinuation)
        return
    }

    eventChannel.emit(UiEvent.OpenImportPicker(target))
}

internal suspend fun LyricsViewModel.emitImportPicker(target: SongLyricsTarget) {
    eventChannel.emit(UiEvent.OpenImportPicker(target))
}

internal suspend fun LyricsViewModel.emitLyricsSearch(target: SongLyricsTarget) {
    target.songId?.let {
        eventChannel.emit(UiEvent.OpenLyricsSearch(songId = it, title = target.title, artist = target.artist))
    }
}
