package app.background

import app.musicqueue.PlayQueueBottomSheet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The queue sheet's collector (PlayQueueSheetCollector kind 2): when the player's queue differs from the last one
 * seen (kept in lastQueue), the sheet reloads its repeat mode and its list.
 */
class MediaUriContinuation(
    private val lastQueue: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val sheet: PlayQueueBottomSheet,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == lastQueue.element) return
        lastQueue.element = value
        sheet.updateRepeatMode()
        sheet.loadQueue()
    }
}
