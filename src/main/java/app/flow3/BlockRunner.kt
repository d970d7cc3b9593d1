package app.flow3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pause or resume a focus change asks for. It runs only while [generation] is the
 * controller's latest request; a pause for a transient loss then waits for focus to come back.
 */
class BlockRunner(
    val controller: AudioFocusController,
    val generation: Long,
    val playing: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.released || controller.generation != generation) {
            return
        }
        try {
            if (playing) {
                controller.onPlayAction.invoke()
            } else {
                controller.onPauseAction.invoke()
            }
        } finally {
            if (!controller.released && controller.generation == generation) {
                controller.fadeJob = null
                controller.playState = if (!playing && controller.focusState == FocusLoss.TransientLoss) {
                    FocusState.WaitingForGain
                } else {
                    FocusState.None
                }
            }
        }
    }
}
