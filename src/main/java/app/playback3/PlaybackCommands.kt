package app.playback3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends queue commands to the playback controller from code that runs outside a coroutine, such
 * as click handlers and timers. Commands go out in the order they were sent.
 */
object PlaybackCommands {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmStatic
    fun send(command: QueueCommand): Job = scope.launch { dispatch(command) }

    /** Hands [command] to the controller and returns its answer. */
    suspend fun dispatch(command: QueueCommand): Any? = PlaybackConnector.playbackController.dispatch(command)
}
