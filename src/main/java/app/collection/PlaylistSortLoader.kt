package app.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import app.sync.LibraryLoader
import app.library2.LibraryRepository
import com.google.android.gms.internal.measurement.d5_2
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment

class PlaylistSortLoader(private val fragment: PlaylistSongManualSortFragment) {

    suspend fun loadPlaylistSongs() {
        // Bundle.getLong yields 0 when "playlistId" is absent.
        val playlistId = fragment.requireArguments().getLong("playlistId")
        fc.o_2.y(LibraryRepository.libraryChanges, LibraryLoader(2, playlistId, null))
            .collect(CoroutineBinder(2, fragment))
    }

    suspend fun loadPlaylistSongsWhenStarted() {
        // Collection stops when the view drops below STARTED and restarts on the next start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            loadPlaylistSongs()
        }
    }

    suspend fun finishSave() {
        val saved = PlaylistSongManualSortFragment.saveManualOrder(fragment)
        when {
            saved -> {
                // After a successful save, editing ends only when this check is false.
                if (!d5_2.m(fragment).b()) {
                    fragment.isEditing = false
                }
            }

            else -> {
                // A failed save always leaves editing mode.
                fragment.isEditing = false
            }
        }
    }
}
