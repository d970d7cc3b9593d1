/*
 * Builds a share request from the given songs on the IO dispatcher and opens a system chooser for
 * it. A toast is shown when no request is produced or the launch fails. Every launch failure is
 * also reported to AnalyticsLogger with a tag and a kind chosen by variant.
 */
package app.menu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.TransactionTooLargeException
import app.analytics.AnalyticsLogger
import app.audio.MediaWorkTask
import app.qualedor.runSuspendTask
import app.songmenu.ShareRequest
import app.util2.ToastUtils
import kotlin.coroutines.Continuation
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type so it can be run as a coroutine block; completion is accepted
 * but never stored.
 */
class ShareSongsTask(
    private val context: Context,
    private val songs: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Variant 0 selects the selection-share tag and kind 2; any other value gives
        // "AM-MusicShare" and kind 3.
        val tag = if (variant == 0) "AM-MusicSelectionShare" else "AM-MusicShare"
        val kind = if (variant == 0) 2 else 3

        val request = withContext(Dispatchers.IO) {
            runSuspendTask(MediaWorkTask(songs, context, null, 15), this) as ShareRequest?
        }
        // A null request means there is nothing to share, so it returns before any Intent is
        // built.
        if (request == null) {
            ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.no_songs)
            return
        }

        // runCatching catches any Throwable from startActivity, including
        // TransactionTooLargeException when the intent's extras exceed the binder transaction
        // limit.
        runCatching { context.startActivity(Intent.createChooser(request.intent, request.chooserTitle)) }
            .onFailure { throwable ->
                when {
                    throwable is ActivityNotFoundException ->
                        ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.play_failed)
                    throwable is TransactionTooLargeException ->
                        ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.too_many_files_to_share)
                    // The oversized transaction may arrive wrapped in another exception, so the
                    // cause is checked as well.
                    throwable.cause is TransactionTooLargeException ->
                        ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.too_many_files_to_share)
                    else ->
                        ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.play_failed)
                }
                // Runs after the toast for every failure branch.
                AnalyticsLogger.recordExceptionDefaults(
                    throwable, tag, null, FailureMessageSupplier(kind, songs), 4
                )
            }
    }
}
