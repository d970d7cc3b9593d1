package settings

import app.playback3.QueueCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.PlayerSnapshot

/**
 * The media session's way to the player: commands go out through [dispatch], and [snapshots]
 * carries what the player is doing.
 */
class PlaybackSettings(
    val dispatch: suspend (QueueCommand) -> Any?,
    val snapshots: StateFlow<PlayerSnapshot>,
) {
    /** Sends [command] to the player and returns its answer. */
    suspend fun resume(command: QueueCommand): Any? = dispatch(command)

    /** Sends [command] from a callback that cannot wait: the send runs on [scope]. */
    fun send(scope: CoroutineScope, command: QueueCommand): Job = scope.launch { resume(command) }
}
