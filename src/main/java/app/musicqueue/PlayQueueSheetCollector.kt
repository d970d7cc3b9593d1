/*
 * Runs one of four sheet tasks as a suspend lambda, chosen by kind. Kind 0 re-enables auto-scroll
 * and executes QueueRequest on the controller. Kind 1 collects the engine's snapshots, and kind 2
 * collects a FlowEmitter flow. Any other kind, such as the 3 used by onViewCreated, runs
 * TaskContinuation under repeatOnLifecycle(STARTED).
 */
package app.musicqueue

import app.coroutines.CoroutineBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.MediaUriContinuation
import app.flow3.FlowEmitter
import app.playback2.PlaybackConnection
import app.playback3.PlaybackConnector
import app.playback3.QueueRequest
import app.playback3.TaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import app.playback2.getRepository
import app.playback3.getController
import app.playback3.execute
import com.pelnotra.arcmusic.playback.controller

class PlayQueueSheetCollector(
    private val sheet: PlayQueueBottomSheet,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** QueueClickListener (Java) passes the compiled lambda's completion too. */
    constructor(sheet: PlayQueueBottomSheet, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(sheet, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                sheet.canAutoScroll = true
                PlaybackConnector.getController().execute(QueueRequest)
            }
            1 -> {
                // collect suspends until the flow ends or the coroutine is cancelled.
                PlaybackConnector.controller().engine.snapshots.collect(CoroutineBinder(17, sheet))
            }
            2 -> {
                // A mutable cell that starts as null and is kept by the collector across every
                // emission of this one collection.
                val lookup = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                flow(FlowEmitter(2, null, 3)).collect(MediaUriContinuation(lookup, 5, sheet))
            }
            else -> {
                // The block is cancelled when the view stops and launched again when it starts.
                // The call returns only when the lifecycle is destroyed.
                sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, TaskContinuation(sheet, null, 11) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
