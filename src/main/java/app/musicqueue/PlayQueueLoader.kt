/*
 * Runs one of two queue actions for a queue item id as a suspend lambda, and the constructor
 * argument order selects which one. The (sheet, id) form re-enables auto-scroll and starts
 * playback of that id. The (id, sheet) form removes the entry through the controller's session and
 * then reloads the sheet. The forms that take a Continuation drop it.
 */
package app.musicqueue

import com.pelnotra.arcmusic.R
import app.playback2.PlaybackConnection
import app.util2.ToastUtils
import app.playback3.PlaybackConnector
import app.playback3.RemoveEntry
import app.playback3.submitRequest
import kotlinx.coroutines.CoroutineScope
import app.media.StartFromDefault as ContentLoader
import app.dispatch2.QueueException
import app.playback2.playMedia
import app.playback3.getController
import app.playback3.session

/**
 * Private, so kind is only 0 or 1 through the public constructors.
 */
class PlayQueueLoader private constructor(
    private val kind: Int,
    private val queryId: String,
    private val sheet: PlayQueueBottomSheet
) : suspend (CoroutineScope) -> Unit {

    /**
     * Id first means kind 1, which removes the entry.
     */
    constructor(queryId: String, sheet: PlayQueueBottomSheet) : this(1, queryId, sheet)

    /**
     * Sheet first means kind 0, which plays the entry.
     */
    constructor(sheet: PlayQueueBottomSheet, queryId: String) : this(0, queryId, sheet)

    /** Java callers (QueueActionDispatcher) pass the compiled lambda's completion too. */
    constructor(queryId: String, sheet: PlayQueueBottomSheet, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(queryId, sheet)

    constructor(sheet: PlayQueueBottomSheet, queryId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(sheet, queryId)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // Set before playback so the next reload scrolls to the new current entry.
            sheet.canAutoScroll = true
            PlaybackConnection.playMedia(queryId, true, false, ContentLoader)
        } else {
            // Only this branch catches QueueException, whether it comes from getController or
            // submitRequest; an exception on the play path reaches the launching scope.
            try {
                val connector = PlaybackConnector.getController()
                submitRequest(connector.session, RemoveEntry(queryId))
                sheet.loadQueue()
            } catch (e: QueueException) {
                ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_load_queue)
            }
        }
    }
}
