/*
 * Keeps the lyrics screen state in step with playback: one collector on the engine's snapshots
 * loads lyrics whenever the playing item changes, and another moves the highlighted line as the
 * position advances. Loaded lyrics are cached in parsedRenderLines and timedLineIndices so that
 * each position update only runs a binary search and rebuilds the line list. Import results and
 * the save check report back through one-off UiEvent messages on events. setSong must run before
 * handleImportResult or getSavableSong can act, because both read currentSong.
 */
package app.lyrics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.qualedor.EditImporter
import app.qualedor.EmptyLyricsResult
import app.qualedor.LoadedLyrics
import app.qualedor.LyricsErrorResult
import app.qualedor.LyricsOutcome
import app.qualedor.SongLyricsTarget
import app.lyrics.LyricsState as LyricsScreenState
import app.helpers.toMessageRes
import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.controller
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LyricsViewModel : ViewModel() {

    @JvmField
    internal var currentSong: SongLyricsTarget? = null

    // Reset whenever the current song changes.
    @JvmField
    var pendingSong: SongLyricsTarget? = null

    /**
     * Internal so that the extension functions in SongLyricsLoader can check which lyrics are
     * shown.
     */
    internal val _lyricsState = MutableStateFlow<LyricsScreenState>(LyricsNoSong)
    val lyricsState = _lyricsState.asStateFlow()
    /**
     * A MutableSharedFlow with no replay and no buffer, so emit suspends until every collector has
     * taken the event, and an event emitted while nothing collects is dropped.
     */
    internal val eventChannel = MutableSharedFlow<UiEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * These three fields change together: a non-loaded state clears all of them, and
     * currentLineIndex is always an index into parsedRenderLines (not into timedLineIndices), or
     * -1.
     */
    private var parsedRenderLines: List<LyricsLine> = emptyList()
    private var timedLineIndices: List<Int> = emptyList()
    private var currentLineIndex = -1

    init {
        viewModelScope.launch {
            PlaybackConnector.controller().engine.snapshots
                .collect { track ->
                    val song = currentSong ?: return@collect
                    // Position updates for another media item, or arriving while no lyrics are
                    // loaded, are ignored.
                    if (track.state.item?.mediaId != song.playbackId || _lyricsState.value !is LyricsLoaded) return@collect

                    val newIdx = findNearestTimedLine(track.position)
                    // Skipping an unchanged index avoids rebuilding and emitting the whole line
                    // list on every position tick.
                    if (newIdx == currentLineIndex) return@collect
                    currentLineIndex = newIdx
                    _lyricsState.value = buildLoadedState(newIdx, parsedRenderLines)
                }
        }

        viewModelScope.launch {
            // distinctUntilChanged calls setSong only when the mapped target differs from the last
            // one, so position-only snapshots do not reload lyrics.
            PlaybackConnector.controller().engine.snapshots.map { s -> s.state.item?.let { SongLyricsTarget(it.mediaId, it.songId, it.path, it.title, it.artist) } }.distinctUntilChanged()
                .collect { setSong(it) }
        }
    }

    suspend fun handleImportResult(result: LyricsFileResult) {
        val content = when (result) {
            is ImportFailed -> {
                eventChannel.emit(ShowMessage(R.string.could_not_import_lyrics))
                return
            }

            is LyricsReadSuccess -> result.rawText

            is ImportUnsupportedFile -> {
                eventChannel.emit(ShowMessage(R.string.choose_lrc_or_txt_file))
                return
            }

            is ImportTooLarge -> {
                eventChannel.emit(ShowMessage(R.string.lyrics_file_is_too_large))
                return
            }
        }

        // With no current song, successfully read text is dropped and no message is shown.
        val target = currentSong ?: return
        val outcome = EditImporter.importText(target, content)
        // Only LoadedLyrics replaces what is on screen, so a failed import leaves the current
        // lyrics in place.
        if (outcome is LoadedLyrics) {
            handleLoadResult(outcome)
        }

        val messageRes = when (outcome) {
            is EmptyLyricsResult -> R.string.could_not_import_lyrics
            is LyricsErrorResult -> outcome.reason.toMessageRes()
            is LoadedLyrics -> R.string.lyrics_imported
        }
        eventChannel.emit(ShowMessage(messageRes))
    }

    suspend fun setSong(song: SongLyricsTarget?) {
        val previous = currentSong
        currentSong = song
        // A target that compares equal keeps its pendingSong.
        if (previous != song) {
            pendingSong = null
        }

        // A null song clears the caches so that later position updates find no line.
        if (song == null) {
            parsedRenderLines = emptyList()
            timedLineIndices = emptyList()
            currentLineIndex = -1
            _lyricsState.value = LyricsNoSong
            return
        }

        handleLoadResult(EditImporter.syncEdit(song))
    }

    fun handleLoadResult(result: LyricsOutcome) {
        val state: LyricsScreenState = when (result) {
            is EmptyLyricsResult -> LyricsEmpty
            is LyricsErrorResult -> LyricsError(result.reason.toMessageRes())
            is LoadedLyrics -> {
                // A loaded result with zero lines is shown as LyricsEmpty rather than as an empty
                // list.
                if (result.lines.isEmpty()) {
                    LyricsEmpty
                } else {
                    LyricsLoaded(result.lines.map { line ->
                        LyricsLine(line.startMs, line.endMs, line.text, line.timed, false)
                    })
                }
            }
        }

        if (state is LyricsLoaded) {
            val lines = state.lines.map { LyricsLine.withCurrent(it, false) }
            parsedRenderLines = lines
            // Collects the positions of the timed lines only, e.g. lines [untimed, timed, timed]
            // give [1, 2].
            timedLineIndices = lines.mapIndexedNotNull { index, line -> index.takeIf { line.isTimed } }

            // Reads the latest snapshot once so the current line is highlighted immediately
            // instead of waiting for the next position update, but only if that snapshot is for
            // the same media item.
            val track = PlaybackConnector.controller().engine.snapshots.value
                .takeIf { it.state.item?.mediaId == result.target.playbackId }
            val newIdx = if (track != null) findNearestTimedLine(track.position) else -1
            currentLineIndex = newIdx
            _lyricsState.value = buildLoadedState(newIdx, parsedRenderLines)
            return
        }

        parsedRenderLines = emptyList()
        timedLineIndices = emptyList()
        currentLineIndex = -1
        _lyricsState.value = state
    }

    // Binary search over the timed lines for the one playing at positionMs.
    private fun findNearestTimedLine(positionMs: Long): Int {
        // This requires the timed lines to be in ascending start order. It returns the line whose
        // [startMs, endMs) range contains the position, otherwise the last line that ended before
        // it. For example, with ranges 0–5000, 5000–9000 and 12000–15000 at 10000: mid 1 ends at
        // 9000, so candidate becomes that line and left becomes 2; mid 2 starts after 10000, so
        // right becomes 1 and the second line is returned. A position before the first start gives
        // -1.
        if (parsedRenderLines.isEmpty() || timedLineIndices.isEmpty()) return -1

        var right = timedLineIndices.lastIndex
        var candidate = -1
        var left = 0

        while (left <= right) {
            val mid = (left + right) / 2
            val lineIndex = timedLineIndices[mid]
            val line = parsedRenderLines[lineIndex]

            if (positionMs < line.startMs) {
                right = mid - 1
                continue
            }
            if (positionMs < line.endMs) {
                return lineIndex
            }
            left = mid + 1
            candidate = lineIndex
        }

        return candidate
    }

    /** A tap on a timed line: playback seeks to the line's start. */
    fun onLineSeekRequested(positionMs: Long) {
        viewModelScope.launch { clearCallbackAndDelay(positionMs) }
    }

    /**
     * Returns the target only when songId is positive, and otherwise reports why. Messages are
     * launched because this function is not suspending.
     */
    fun getSavableSong(): SongLyricsTarget? {
        val song = currentSong
        if (song == null) {
            viewModelScope.launch { eventChannel.emit(ShowMessage(R.string.no_song_is_playing)) }
            return null
        }
        val songId = song.songId
        if (songId != null && songId > 0L) {
            return song
        }
        viewModelScope.launch {
            eventChannel.emit(ShowMessage(R.string.lyrics_cannot_be_saved_for_this_song))
        }
        return null
    }

    /**
     * Only a timed line can be marked current, and -1 marks none.
     */
    private fun buildLoadedState(currentIndex: Int, lines: List<LyricsLine>): LyricsLoaded {
        return LyricsLoaded(lines.mapIndexed { index, line ->
            LyricsLine.withCurrent(line, index == currentIndex && line.isTimed)
        })
    }

    companion object {
        /** setSong on [viewModel] (the form the player's function references call). */
        @JvmStatic
        suspend fun setSong(viewModel: LyricsViewModel, song: SongLyricsTarget?) = viewModel.setSong(song)
    }
}
