package app.coroutines

import androidx.datastore.preferences.core.edit
import app.background.ThemeBackgroundStore
import app.coroutines3.MusicPrefsHelper
import app.coroutines3.MusicSettings
import app.coroutines3.MusicSettingsFlow
import app.coroutines3.ResumePlaybackSettings
import app.coroutines3.SleepTimerDuration
import app.db.model.SongEntity
import app.lyrics.DraftStore
import app.lyrics.EditLyricsUiState
import app.lyrics.LyricsEditViewModel
import app.qualedor.EditImporter
import app.qualedor.LyricsSeed
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.settings.ResumePlaybackFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Suspend blocks that screens and view models launch; [id] picks the body, [first] and [second]
 * hold what the caller captured.
 */
class SuspendTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : suspend (Any?) -> Any? {

    constructor(first: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, id: Int) :
        this(first, null as Any?, id)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (id) {
            // The main screen follows the chosen app background.
            0 -> {
                val activity = first as MainActivity
                ThemeBackgroundStore.settingsFlow(activity).collect(CoroutineBinder(0, activity))
            }
            // The small player's screen state follows the temporary playback.
            2 -> {
                val viewModel = first as app.audio.AudioPlayerViewModel
                (viewModel.playback.state as Flow<Any?>).collect { state ->
                    viewModel.publishState(state as app.audio.TemporaryAudioState)
                }
            }
            // Headphones unplugged: the service's noisy-audio action.
            5 -> ((first as app.flow3.BecomingNoisyReceiver).onNoisy as () -> Any?).invoke()
            // Albums tab switched between grid and list: the choice is kept in the settings.
            7 -> {
                val mode = first as Enum<*>
                MusicSettings.dataStore.edit { it[MusicSettings.albumViewMode] = mode.ordinal }
            }
            // The lyrics editor opens with the song's stored or found lyrics, or a pasted draft.
            9 -> {
                val viewModel = first as LyricsEditViewModel
                val seed = EditImporter.fetchEdit(viewModel.songId)
                val state = viewModel.mutableState as MutableStateFlow<EditLyricsUiState>
                if (seed is LyricsSeed) {
                    val draft = viewModel.draftId?.let { DraftStore.drafts.remove(it) as String? }
                    viewModel.loadedSong = seed.target
                    viewModel.displayName = seed.target.title
                    viewModel.lyricsText = seed.rawText
                    val text = draft ?: seed.rawText
                    state.value = EditLyricsUiState(seed.target.title, text, false, false, text != seed.rawText, null)
                } else {
                    state.value = EditLyricsUiState("", "", false, false, false, R.string.song_is_no_longer_available)
                }
            }
            // The search history header's action clears the history.
            15 -> ((first as app.search.SearchViewModel).clearMusicSearchHistory as suspend () -> Any?).invoke()
            // The selection screen's items follow the chosen collection.
            18 -> {
                val viewModel = first as app.menu.SelectionViewModel
                val items = viewModel.selectedItems as MutableStateFlow<Any?>
                (viewModel.selectionStrategy.getFlow() as Flow<Any?>).collect { items.value = it }
            }
            // Select all songs of the song selection: every song the library shows (the list
            // itself is paged, so it is not at hand).
            19 -> {
                val viewModel = first as app.menu.MusicSelectionViewModel
                val songs = app.sync.MusicRepository2.loadSongs()
                (viewModel.selectedIds as MutableStateFlow<Any?>).value = songs.mapTo(LinkedHashSet()) { it.id }
            }
            // The resume-playback screen shows the stored setting, then takes input.
            23 -> {
                val fragment = first as ResumePlaybackFragment
                val settings = MusicSettingsFlow.musicSettingsFlow.first() as ResumePlaybackSettings
                val duration = MusicPrefsHelper.getMinuteOption(settings.minDurationSeconds)
                fragment.selectedDuration = duration
                fragment.durationSelected = settings.enabled
                fragment.updateUi(settings.enabled, duration)
                fragment.settingsLoaded = true
                fragment.getBinding().enableRow.isEnabled = true
                fragment.getBinding().enableSwitch.isEnabled = true
            }
            // A resume-playback duration picked: stored in seconds.
            24 -> {
                val duration = first as SleepTimerDuration
                MusicSettings.dataStore.edit { it[MusicSettings.resumePlaybackMinDurationSeconds] = duration.minutes }
            }
            else -> throw IllegalStateException("Unknown task $id")
        }
        return Unit
    }
}
