package app.flow3

import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.controller
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import state.Playing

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
                // The pause is only sent; the wait for the gain begins once the player has paused.
                PlaybackConnector.controller().engine.snapshots.first { it.status !is Playing }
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
