/*
 * Retries the fragment's failed songs through a newly picked tree URI and reports the combined
 * outcome through the fragment. Without a context it reports the songs deleted so far as a
 * failure. Otherwise it persists the grant and deletes through it, and it gives the grant back if
 * the grant deleted nothing.
 */
package app.songdelete2

import android.net.Uri
import app.library2.SongUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteFlowLambda(private val fragment: DeleteSongsDialogFragment,
                               private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: DeleteSongsDialogFragment, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, uri)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context
        if (context == null) {
            fragment.showResult(fragment.deletedSongs, true)
        } else {
            val granted = DocumentFileHelper.PERSISTER.takeUriPermission(context, uri)
            val deleted: List<SongDeleteTarget> =
                if (!granted) emptyList() else fragment.deleteWithProgress(
                    context,
                    fragment.failedSongs,
                )
            val remaining = SongUtils.excludeSongs(fragment.failedSongs, deleted) as List<*>
            // A grant that removed none of the remaining songs is released rather than kept.
            if (granted && deleted.isEmpty() && remaining.isNotEmpty()) {
                DocumentFileHelper.PERSISTER.releaseUriPermission(context, uri)
            }
            fragment.showResult(
                fragment.deletedSongs + deleted,
                if (!fragment.hasFailures && remaining.isEmpty()) false else true,
            )
        }
    }
}
