/*
 * Reads and edits the playback queue through the shared playback controller's state holder. Every
 * read goes through resolveQueue. It first submits a restore request and reads the queue from
 * MainQueueState only when that request is accepted; otherwise it throws QueueException.
 */
package app.dispatch2

import app.artwork.MediaUtils
import app.datastore.AppUtils
import app.db.model.SongEntity
import app.playback3.AcceptedState
import app.playback3.InsertSongs
import app.playback3.MainQueueState
import app.playback3.PlaybackConnector
import app.playback3.RestoreQueue
import app.playback3.submitRequestWithDefaults
import app.dispatch2.QueueException as WebPageArgs
import app.dispatch2.QueueOpKind as RequestParams

object QueueOps {

    suspend fun loadSnapshot() = resolveQueue().shuffled

    suspend fun buildEntries(): QueueSnapshot {
        val queue = resolveQueue()
        // One song is built per play-order position, so songs lines up with play order.
        val songs = queue.playOrder.indices.map { i -> AppUtils.createSongWithIndex(queue, i) }
        val index = queue.currentIndex()
        // The current index is used directly as a position in songs; a null index gives a null
        // current song.
        val currentSong = queue.currentIndex()?.let { songs[it] }
        return QueueSnapshot(ArrayList(songs), index, currentSong)
    }

    /**
     * Builds the whole snapshot only to return its items.
     */
    suspend fun getCount() = buildEntries().items

    suspend fun getStatus() = resolveQueue().mode

    suspend fun resolveQueue(): PlaybackQueue {
        val transport = PlaybackConnector.playbackController.stateHolder
        if (transport.submitRequestWithDefaults(RestoreQueue.INSTANCE) is AcceptedState) {
            // After acceptance, the state must be a MainQueueState with a non-null player, or
            // checkNotNull throws.
            return checkNotNull((transport.state.value as MainQueueState).player).queue
        }

        val reason = RequestParams.READ.toString()
        // The state's failure becomes the cause when present; otherwise a generic
        // IllegalStateException is used.
        val cause =
            (transport.state.value as MainQueueState).failure ?: IllegalStateException("Queue unavailable")
        throw WebPageArgs("Queue restore failed: $reason", cause)
    }

    // Returns 0 when the insertion was accepted, null otherwise.
    @JvmName("validateItems")
    internal suspend fun validateItems(
        items: List<SongEntity>,
        transitionInfo: QueueDirection,
    ): Int? {
        // An empty list returns null without sending any request.
        if (items.isEmpty()) return null

        val transport = PlaybackConnector.playbackController.stateHolder
        // All songs go into one InsertSongs request, in list order, with the given direction.
        val payloads = items.map { song -> MediaUtils.createMediaItem(song).toMediaMetadata() }
        transport.submitRequestWithDefaults(InsertSongs(payloads, transitionInfo)) as? AcceptedState ?: return null
        return 0
    }
}
