/*
 * Takes the controller from PlayerProvider and, by kind, either runs a block on its session
 * context combined with t_2.q (kinds 0 and 1) or sends it ReleaseCommand (any other kind).
 */
package app.flow3

import androidx.lifecycle.j0_2
import cc.t_2
import com.pelnotra.arcmusic.playback.MusicPlayService
import kotlinx.coroutines.withContext
import player.ControllerTask
import player.PlayerProvider
import player.ReleaseCommand

/**
 * Suspend block running a player controller operation; [kind] selects which one.
 */
class MusicServiceJob(
    val service: MusicPlayService,
    val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val provider = PlayerProvider
        when (kind) {
            0 -> {
                val controller = provider.controller()
                return withContext(controller.session.context + t_2.q, j0_2(controller, null, 28))
            }
            1 -> {
                val controller = provider.controller()
                return withContext(controller.session.context + t_2.q, ControllerTask(controller, 2))
            }
            else -> {
                // No context switch here: send runs in the caller's context, and Unit is returned.
                val controller = provider.controller()
                controller.send(ReleaseCommand)
                return Unit
            }
        }
    }
}
