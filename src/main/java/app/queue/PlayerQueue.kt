package app.queue

import app.player.CrossfadeManager
import app.player.PlaybackSession
import kotlinx.coroutines.launch
import playback.PlaybackListener

/**
 * Hands one slot's backend events to the crossfade manager, on the manager's own scope: a start
 * commits the slot, the end finishes it, and an error fails it.
 */
class PlayerQueue(
    @JvmField val owner: CrossfadeManager,
    @JvmField val session: PlaybackSession,
) : PlaybackListener {

    override fun onPlaybackStarted() {
        owner.jobScope.launch { owner.commitSlot(session) }
    }

    override fun onPlaybackComplete() {
        owner.jobScope.launch { owner.finishSlot(session) }
    }

    override fun onPlaybackError(error: Exception) {
        owner.jobScope.launch { owner.handleFailure(session, error) }
    }
}
