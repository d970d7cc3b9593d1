package app.playback3

import kotlinx.coroutines.CoroutineScope

/**
 * One command of the app to the queue player (PlaybackController.dispatch). A stop that went
 * through waits up to 15 s for the player session to be released, then publishes the session's
 * epoch so the service closes. A volume change with no session attached has nothing to act on and
 * answers with the queue's revision.
 */
class PlaybackDispatch(
    private val command: QueueCommand,
    private val controller: PlaybackController,
) : suspend (CoroutineScope) -> QueueResponse {

    override suspend fun invoke(scope: CoroutineScope): QueueResponse {
        val holder = controller.stateHolder
        if (command is SetFocusGain && holder.state.value.phase == PlaybackState.INACTIVE) {
            return PlaybackController.currentPositionOf(controller)
        }
        val result = holder.submit(command)
        if (command != app.playback.Stop.INSTANCE || result !is AcceptedState) {
            return result
        }
        val epoch = holder.state.value.epoch
        holder.sendDetach(epoch, 15_000L)
        @Suppress("UNCHECKED_CAST")
        (controller.dispatcher as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).tryEmit(epoch)
        return result
    }
}
