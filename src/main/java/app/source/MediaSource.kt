package app.source

import app.playback3.MainQueueState
import app.playback3.SessionController
import kotlinx.coroutines.flow.StateFlow

/** What the player screen follows: the queue player's state, with or without a player attached. */
class MediaSource(stateHolder: SessionController) {
    val updates: StateFlow<MainQueueState> = stateHolder.state
}

/** Whether there is a queue to play. */
fun MainQueueState.hasQueue(): Boolean = player?.queue?.entries?.isEmpty() == false
