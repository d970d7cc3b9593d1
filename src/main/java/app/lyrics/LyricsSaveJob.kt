package app.lyrics

import app.resource.Failure
import app.songdelete2.AbstractSafDeleteFragment
import app.songdelete2.SongDeleteTarget
import app.sync.MusicRepository2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A song-delete step run in the delete flow's lifecycle scope. Kind 2: the songs whose files are
 * gone (afterSaf when some went through the storage-access picker) leave the library; a failure
 * shows the delete-failed message, and either way the flow fragment goes away.
 */
class LyricsSaveJob(
    private val targets: List<*>,
    private val fragment: AbstractSafDeleteFragment,
    @Suppress("unused") private val afterSaf: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 2) return
        val songs = targets.filterIsInstance<SongDeleteTarget>()
        val result = MusicRepository2.deleteSongs(
            ArrayList(songs.map { it.songId }),
            ArrayList(songs.mapNotNull { it.path }),
        )
        if (result is Failure) {
            fragment.showDeleteFailure()
        } else {
            fragment.removeSelf()
        }
    }
}
