package app.artist

import app.db.model.PlaylistSummary
import app.sync.MusicRepository2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Renames [playlist] to [newName] (trimmed; a blank name or a failed write is a failure with its
 * message); the result is the repository's, the renamed playlist on success. Run on IO.
 */
class RenameTask(
    private val playlist: PlaylistSummary,
    private val newName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = MusicRepository2.renamePlaylist(playlist.id, newName)
}
