package app.dispatch2

import app.db.model.SongEntity
import app.playback3.InvalidateItems
import app.ui.adapter.MultiCallbackHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The playback controller's media fetcher (PlaybackController.mediaFetcher): library changes made
 * elsewhere (tag edits, deletions) reach the play queue through [second], the controller's
 * queue-edit handler, in the controller's [scope].
 */
class Dispatcher(@JvmField val scope: CoroutineScope, @JvmField val second: Any?) {

    /**
     * Queue items of [changedSongs] take their new tags; the items of [artworkChangedSongIds]
     * reload their artwork. Empty lists submit nothing.
     */
    suspend fun syncTags(changedSongs: List<SongEntity>, artworkChangedSongIds: List<Long>) {
        val handler = second as MultiCallbackHandler
        if (changedSongs.isNotEmpty()) {
            handler.submitTemplates(changedSongs)
        }
        if (artworkChangedSongIds.isNotEmpty()) {
            handler.submitEdits(InvalidateItems(artworkChangedSongIds.toSet()))
        }
    }
}
