package app.flow3

import app.playback2.PlaybackConnection
import app.playback2.getRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The queue sheet's source (PlayQueueSheetCollector kind 2): the queue the player holds, each time the play
 * queue's state (PlaybackConnection's repository) changes.
 */
class FlowEmitter(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        PlaybackConnection.getRepository().collect { collector.emit(it.player?.queue) }
    }
}
