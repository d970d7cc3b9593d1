/*
 * Forwards playlist, album, transaction, engine and queue writes to collaborators that are passed
 * in on each call. The methods share no state between calls, so they can be called in any order.
 */
package app.library

import app.db.model.PlaylistType
import androidx.room.Transactor.SQLiteTransactionType as RunOptions
import app.playback3.RemoveSongs as RemoveSongsRequest
import androidx.room.Transactor as StateRunner
import app.player.PlaybackSession
import app.player.CrossfadeManager
import app.player.PlaybackPositionCheck
import app.player.IsCurrentItemCheck
import app.dispatch2.Dispatcher
import app.ui.adapter.MultiCallbackHandler

class MediaWriteJob(
    val first: Any?,
    val second: Any?,
    val third: Any?
) {
    suspend fun writePlaylist(service: SongRepository2, playlistId: String, items: List<Any>): Any? {
        // The cast to List<Long> is unchecked. Because of type erasure the cast itself never
        // fails, and a non-Long element only fails later, where it is read as a Long.
        return SongRepository2.importPlaylist(service, playlistId, items as List<Long>)
    }

    suspend fun writeTypedPlaylist(service: SongRepository2, playlistId: String, type: PlaylistType): Any? {
        return SongRepository2.createPlaylist(service, playlistId, type)
    }

    suspend fun writeAlbum(library: LibraryRepository, playlistId: String, albumId: Long?): Any? {
        return library.findSong(playlistId, albumId)
    }

    suspend fun runWithOptions(
        runner: StateRunner,
        options: RunOptions,
        block: suspend (Any?) -> Any?
    ): Any? {
        // The block receives the transaction scope (this inside the lambda), not the job. Whatever
        // the block returns becomes the transaction's result.
        return runner.withTransaction(options) { block(this) }
    }

    suspend fun writeEngine(
        session: PlaybackSession,
        slot: CrossfadeManager,
        check: PlaybackPositionCheck
    ) {
        val engine = session.engine
        val condition = IsCurrentItemCheck(session, slot, check, 0)
        engine.runAction(condition)
    }

    suspend fun applyQueue(
        dispatcher: Dispatcher,
        items: List<Any>,
        keys: Set<String>
    ) {
        // Each non-empty input becomes one submission to the dispatcher's handler: items go in as
        // templates first, then all keys go in as a single RemoveSongsRequest. With both inputs
        // empty, nothing is submitted. Either cast throws ClassCastException if the handler is not
        // a MultiCallbackHandler.
        if (items.isNotEmpty()) {
            val second = dispatcher.second
            (second as MultiCallbackHandler).submitTemplates(items)
        }
        if (keys.isNotEmpty()) {
            val second = dispatcher.second
            (second as MultiCallbackHandler).submitEdits(RemoveSongsRequest(keys))
        }
    }
}
