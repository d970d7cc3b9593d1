package app.player

import app.coroutines.AppGlobals
import app.library2.PlaylistSummaryEntry
import app.resource.Failure
import app.sync.MusicRepository2
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The selection's "delete playlists" step, launched once the confirmation answers yes
 * (PlayerTask kind 3): deletes each chosen user playlist, shows the first failure's message, then
 * runs the selection's follow-up (MusicSelectionAction: clears the selection).
 */
class PlaylistDeleteTask(
    private val items: List<*>,
    private val onDone: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var failure: Failure<*>? = null
        for (item in items) {
            val result = MusicRepository2.deletePlaylist((item as PlaylistSummaryEntry).playlist.id)
            if (result is Failure<*> && failure == null) failure = result
        }
        failure?.let { ToastUtils.showToast(it.resource.format(AppGlobals.getAppContext())) }
        onDone()
    }
}
