package app.playback3

import android.net.Uri
import app.coroutines.AppGlobals
import kotlinx.coroutines.CoroutineScope

/**
 * Takes library songs whose file is gone out of the device's media store, on [q], so the next
 * library sync drops them.
 */
class MissingSourceCleaner(@JvmField val q: CoroutineScope)

/** Removes the media store row of the song [songId] at [contentUri]; a failure leaves it. */
class DeleteDocumentsContinuation(
    private val cleaner: MissingSourceCleaner,
    private val songId: Long,
    private val contentUri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppGlobals.appContext.contentResolver.delete(contentUri, null, null)
        } catch (e: Exception) {
            // Without write access to the row (another app's file) it stays until the next scan.
        }
    }
}
