/*
 * Writes a new sort setting for a playlist to the repository, setting the fragment's ready flag
 * around the write.
 */
package app.collection

import app.sync.MusicRepository2 as LibraryRepository
import app.resource.Failure
import app.resource.SuccessResult
import app.util2.ToastUtils
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment

class SortSettingUpdater(
    private val fragment: MusicCollectionDetailFragment,
    private val targetValue: Int,
    private val request: PlaylistIdCollection
) {
    suspend fun update() {
        val currentValue = fragment.viewModelState.songCount.value
        // Set before the suspending write: true only when the target differs, e.g. target 3 with
        // current 3 gives false.
        fragment.ready = targetValue != currentValue
        when (val result = LibraryRepository.updateSortSetting(request.playlistId, targetValue)) {
            is SuccessResult<*> -> {}
            is Failure<*> -> {
                // Failure clears ready whatever it was set to and toasts the failure's string.
                fragment.ready = false
                ToastUtils.showToast(result.resource.asString(fragment.requireContext()))
            }
        }
    }
}
