package app.player

import app.library2.PlaylistSummaryEntry
import app.sync.MusicRepository2
import kotlin.coroutines.Continuation

/**
 * The selection's "delete playlists" once confirmed (PlayerTask.b): each chosen user playlist is
 * deleted through the repository, then [onDone] runs (the MusicSelectionAction that clears the
 * selection). [kind] is the merged lambda's index (4); [items] are the selection's
 * PlaylistSummaryEntry rows.
 */
class PlaylistDeleteTask(
    private val items: List<*>,
    private val onDone: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        for (item in items) {
            MusicRepository2.deletePlaylist((item as PlaylistSummaryEntry).playlist.id)
        }
        onDone()
        return Unit
    }
}
