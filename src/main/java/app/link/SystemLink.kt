package app.link

import app.player.PlaybackSession
import app.playback3.QueueTransitionIdentity
import app.playback3.QueueTransitionStart
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * A gapless hand-over between two slots: the current slot's MediaPlayer has the next slot's
 * player set as its next player, so the system starts it when the current one ends. [permission]
 * answers whether the transition is still wanted; [result] completes with the transition's output
 * once the next slot took over, or fails when the link is cancelled.
 */
class SystemLink(
    @JvmField val request: QueueTransitionIdentity,
    @JvmField val currentSlot: PlaybackSession,
    @JvmField val nextSlot: PlaybackSession,
    @JvmField val permission: () -> Boolean,
) {
    /** Waits for the next slot to play once the current one has finished; at most one per link. */
    @JvmField var commitJob: Job? = null

    @JvmField val result = CompletableDeferred<QueueTransitionStart>()
}
