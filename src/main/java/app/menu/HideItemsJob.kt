/*
 * Hides folders or songs by passing their paths to MediaPathResolver.expandPaths with a folder or
 * file ignore rule. On success it shows a toast and runs a callback. On failure it shows a failure
 * toast and records the error together with the affected paths. SelectionHideItemsJob is the
 * suspend lambda that picks which of the two to run.
 */
package app.menu

import app.analytics.AnalyticsLogger
import app.coroutines.AppGlobals
import app.util2.ToastUtils
import app.db.model.IgnoreRuleType
import app.db.model.FolderInfo
import app.db.model.SongEntity
import app.coroutines3.MediaPathResolver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.pelnotra.arcmusic.R
import java.util.concurrent.CancellationException

internal class HideItemsJob {
    suspend fun hideFolders(folders: List<FolderInfo>, onSuccess: (() -> Unit)?) {
        // The paths are gathered into a set, so a duplicate path is passed only once, and
        // runCatching routes any thrown error to the failure branch below.
        runCatching {
            MediaPathResolver.expandPaths(
                folders.map { it.folderPath }.toSet(),
                IgnoreRuleType.FOLDER
            )
        }.onSuccess {
            ToastUtils.showToast(AppGlobals.appContext.getText(R.string.song_hidden))
            onSuccess?.invoke()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown above, so a cancelled coroutine stays cancelled instead of
            // being reported as a failed hide.
            ToastUtils.showToast(AppGlobals.appContext.getText(R.string.delete_failed))
            AnalyticsLogger.recordException(error, "AM-MusicSelectionHideFolders", emptyMap<String, Any>(), {
                "paths=" + folders.map { it.folderPath }.joinToString(separator = ",")
            })
        }
    }

    suspend fun hideSongs(songs: List<SongEntity>, onSuccess: () -> Unit) {
        runCatching {
            MediaPathResolver.expandPaths(songs.map { it.path }.toSet(), IgnoreRuleType.FILE)
        }.onSuccess {
            ToastUtils.showToast(AppGlobals.appContext.getText(R.string.song_hidden))
            onSuccess()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            ToastUtils.showToast(AppGlobals.appContext.getText(R.string.delete_failed))
            // Each song is logged as path|title, and the entries are joined by commas.
            AnalyticsLogger.recordException(error, "AM-MusicSelectionHideSongs", emptyMap<String, Any>(), {
                "selected=" + songs.joinToString(separator = ",") { song -> "${song.path}|${song.title}" }
            })
        }
    }
}

/**
 * A confirmed hide from the multi-select screen: kind 0 hides the folders, any other kind the
 * songs; onConfirmed (a () -> Unit, when given) runs once they are hidden.
 */
class SelectionHideItemsJob(
    private val items: List<*>,
    private val onConfirmed: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A callback of any type other than () -> Unit casts to null, so the hide still runs but
     * nothing is called afterwards, and items that are neither FolderInfo nor SongEntity are
     * dropped by filterIsInstance.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val done = onConfirmed as? () -> Unit
        if (kind == 0) {
            HideItemsJob().hideFolders(items.filterIsInstance<FolderInfo>(), done)
        } else {
            // hideSongs takes a non-null callback, so the optional one is wrapped here.
            HideItemsJob().hideSongs(items.filterIsInstance<SongEntity>()) { done?.invoke() }
        }
    }
}
