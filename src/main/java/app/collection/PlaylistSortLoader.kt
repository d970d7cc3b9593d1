/*
 * Drives the manual-sort playlist screen, either loading the playlist's songs or saving the new
 * order and leaving. Loading reads playlistId from the fragment arguments and maps each emission
 * of libraryChanges through LibraryLoader with transformLatest. The result is collected into
 * CoroutineBinder(2, fragment). The mode is fixed at construction, and the default of 0 loads
 * once.
 */
package app.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import app.sync.LibraryLoader
import app.sync.MusicRepository2 as LibraryRepository
import androidx.navigation.fragment.NavHostFragment
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation

class PlaylistSortLoader(private val fragment: PlaylistSongManualSortFragment, private val mode: Int = 0) : suspend (CoroutineScope) -> Unit {

    /**
     * The launch form the fragment and its click handler use: mode 1 loads the songs while the view
     * is started, 2 saves the order, any other loads once.
     */
    constructor(fragment: PlaylistSongManualSortFragment, completion: Continuation<*>?, mode: Int) : this(fragment, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            1 -> loadPlaylistSongsWhenStarted()
            2 -> finishSave()
            else -> loadPlaylistSongs()
        }
    }

    suspend fun loadPlaylistSongs() {
        // requireArguments throws if the fragment has no arguments, and getLong yields 0 when the
        // key is absent.
        val playlistId = fragment.requireArguments().getLong("playlistId")
        // transformLatest cancels the work for an earlier library change as soon as a newer one
        // arrives, so a slow load for stale data is dropped.
        LibraryRepository.libraryChanges.transformLatest(LibraryLoader(2, playlistId, null))
            .collect(CoroutineBinder(2, fragment))
    }

    suspend fun loadPlaylistSongsWhenStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            loadPlaylistSongs()
        }
    }

    suspend fun finishSave() {
        val saved = PlaylistSongManualSortFragment.saveManualOrder(fragment)
        when {
            saved -> {
                // navigateUp returns false when there is nothing to go back to; the screen then
                // stays open but leaves editing mode.
                if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                    fragment.isEditing = false
                }
            }

            else -> {
                // A failed save also ends editing, without navigating.
                fragment.isEditing = false
            }
        }
    }
}
