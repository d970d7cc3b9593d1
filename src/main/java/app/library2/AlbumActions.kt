package app.library2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.db.model.AlbumSummary
import app.sync.MusicRepository2
import kotlinx.coroutines.launch

/** The album menu's actions. */
object AlbumActions {
    /**
     * Loads album's songs in host's view lifecycle and hands the list to action (play next, add to
     * queue, add to playlist, share, delete).
     */
    @JvmStatic
    fun playNext(host: Fragment, album: AlbumSummary, action: (Any?) -> Any?) {
        host.viewLifecycleOwner.lifecycleScope.launch {
            action(MusicRepository2.loadAlbumSongs(album.album.id))
        }
    }
}
