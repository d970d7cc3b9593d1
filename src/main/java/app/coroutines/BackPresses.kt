package app.coroutines

import android.app.Activity
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.collection.ClickHandler
import app.coroutines3.MusicSettings
import app.flow.PlayerActionSuspend
import app.playback3.TaskContinuation
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.ui.settings.MusicAudioFilterFragment
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What a back press does on each screen that registers a [BackCallback] (by its type). */
object BackPresses {

    @JvmStatic
    fun handle(callback: BackCallback) {
        val screen = callback.payload
        when (callback.type) {
            // Enabled only while the player panel is expanded: back collapses it.
            0 -> (screen as MainActivity).playerSurfaceBinder?.layoutHandler?.collapsePanel(true)
            // The manual sort screens save the order and leave, as their toolbar's navigation button does.
            1 -> ClickHandler(0, screen).onClick(null)
            4 -> ClickHandler(7, screen).onClick(null)
            // OnBackPressedDispatcher.addCallback(owner) { ... }: the block gets the callback.
            2 -> @Suppress("UNCHECKED_CAST") (screen as (Any?) -> Any?).invoke(callback)
            // The external player ends with the back press (leaving it stops its playback).
            3 -> (screen as Activity).finish()
            // The selection screens leave the way their toolbar's navigation button does.
            6, 7 -> NavHostFragment.findNavController(screen as Fragment).navigateUp()
            8 -> leaveAudioFilter(screen as MusicAudioFilterFragment)
            // Hidden files: the show/hide changes are saved, then the screen goes up (task 21).
            9 -> {
                val fragment = screen as MusicHiddenFilesFragment
                fragment.lifecycleScope.launch(block = TaskContinuation(fragment, null, 21) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            // The song picker closes its search bar first, then leaves.
            10 -> (screen as NorveRioFragment).handleBackPress()
            else -> throw IllegalStateException("Unknown back callback ${callback.type}")
        }
    }

    /**
     * Leaving the audio filter applies the picked thresholds: when they differ from the stored
     * ones they are stored and the library is rescanned (FILTER_CHANGED) so shorter or smaller
     * files drop out. Nothing changes while the stored values are still loading.
     */
    private fun leaveAudioFilter(fragment: MusicAudioFilterFragment) {
        val duration = fragment.currentMinDurationSeconds
        val size = fragment.currentMinSizeKb
        val changed = fragment.initialized && !fragment.filtersApplied &&
            (duration != fragment.savedMinDurationSeconds || size != fragment.savedMinSizeKb)
        if (changed) {
            fragment.filtersApplied = true
            fragment.lifecycleScope.launch {
                withContext(NonCancellable) {
                    MusicSettings.dataStore.edit {
                        it[MusicSettings.miniDuration] = duration
                        it[MusicSettings.minSizeKb] = size
                    }
                    PlayerActionSuspend(5).invoke(null)
                }
            }
        }
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
