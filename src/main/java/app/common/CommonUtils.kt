package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.db.model.FolderInfo
import app.sync.MusicRepository2
import kotlinx.coroutines.launch

/** Helpers of the folder menu and the song menu. */
object CommonUtils {
    /**
     * Loads the library's songs in folder (in their stored order) in host's view lifecycle and
     * hands the list to action (play next, add to queue, add to playlist, share).
     */
    @JvmStatic
    fun launchForShuffle(host: Fragment, folder: FolderInfo, action: (Any?) -> Any?) {
        host.viewLifecycleOwner.lifecycleScope.launch {
            val songs = MusicRepository2.loadSongs().filter { it.folderPath == folder.folderPath }
            action(songs)
        }
    }

    /** value kept between min and max. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
