package settings

import app.playback3.PlaybackConnector
import kotlinx.coroutines.launch

/** What the service holds on the player while it runs. */
object PlaybackPreferences {

    /**
     * The service let go of playback: the attached player session detaches, so its players are
     * released; the queue stays for the next start.
     */
    fun release() {
        val controller = PlaybackConnector.controller ?: return
        val holder = controller.stateHolder
        controller.scope.launch {
            try {
                holder.sendDetach(holder.state.value.epoch, 5_000L)
            } catch (e: Exception) {
                // A detach still under way finishes on its own.
            }
        }
    }
}
