/*
 * Holds the hidden-files screen state and the song and folder path sets last handed to SyncTask,
 * so each refresh can pass SyncTask both the old and the current sets.
 */
package app.rating

import androidx.lifecycle.ViewModel
import app.player.SyncTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class MusicThemeViewModel : ViewModel() {
    /**
     * Starts with the loading flag set, the Songs tab, and empty lists and path sets.
     */
    @JvmField val themeStateFlow = MutableStateFlow(HiddenFilesUiState(
        true, HiddenFilesTab.Songs, emptyList<Any?>(), emptyList<Any?>(),
        emptySet<String>(), emptySet<String>(),
    ))
    val themeState: StateFlow<HiddenFilesUiState> = themeStateFlow
    @JvmField var loadStarted: Boolean = false
    var selectedKeys: Set<String> = emptySet()
    var pendingKeys: Set<String> = emptySet()

    suspend fun refreshSelection() {
        // One snapshot supplies both the SyncTask arguments and the new baseline, so a state
        // change during the IO work cannot split them.
        val state = themeStateFlow.value
        withContext(
            Dispatchers.IO,
            { SyncTask(state.hiddenSongPaths as Set<String>, selectedKeys, state.hiddenFolderPaths as Set<String>, pendingKeys) },
        )
        // The baseline moves only after withContext returns; if the IO step throws, the previous
        // sets stay for the next attempt.
        selectedKeys = state.hiddenSongPaths as Set<String>
        pendingKeys = state.hiddenFolderPaths as Set<String>
    }

}
