package actions

import android.content.BroadcastReceiver
import android.content.Context
import com.pelnotra.arcmusic.widget.MusicWidgetActionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Handles one widget button broadcast after goAsync: hands the action to the playback service and
 * always finishes the pending broadcast, also when that fails.
 */
class WidgetActionCoroutine(
    private val result: BroadcastReceiver.PendingResult,
    private val receiver: MusicWidgetActionReceiver,
    private val context: Context,
    private val action: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            MusicWidgetActionReceiver.dispatchWidgetAction(receiver, context, action)
        } finally {
            result.finish()
        }
    }
}
