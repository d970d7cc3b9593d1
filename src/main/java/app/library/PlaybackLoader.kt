/*
 * Persists and restores the single now-playing queue in the database, implementing QueueDao. save
 * writes the header, playback items, play-order rows and original-order rows in one transaction
 * through the four table adapters, then drops orphaned playback items. loadRestoreData reads the
 * header and, when one exists, hands its id to loadPlaylistWithItems for the three reads that form
 * a QueueRestoreData. fillPlaybackItems fills a map keyed by playbackId from playback_items,
 * splitting large key sets into chunks of at most 999.
 */
package app.library

import android.net.Uri
import app.db.model.NowPlayingQueueEntity
import app.db.model.PlaybackItemEntity
import app.db.model.QueueRestoreData
import app.media.MediaKind
import app.collection.CompactMap as e_2
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.db.dao.QueueDao
import app.db.model.NowPlayingQueueItemEntity
import app.db.model.OriginalQueueItemEntity
import app.dispatch2.PlaybackQueue
import app.media.MediaMetadata
import app.datastore.Database
import app.library.EntityInsertAdapter as PlaybackTableAdapter
import app.library.QueryTask as PlaybackQueryBlock

class PlaybackLoader(
    val database: Database,
) : QueueDao {

    /**
     * The saved now-playing queue: its header, its playing rows with their playback items and its
     * original order. Nothing saved yet gives an empty restore (no header, no rows).
     */
    override suspend fun loadRestoreData(): QueueRestoreData {
        val header = h9.v_2.k<NowPlayingQueueEntity?>(database, PlaybackQueryBlock(5, QUEUE_ID, this), true, false)
            ?: return QueueRestoreData(null, emptyList<Any?>(), emptyList<Any?>())
        return loadPlaylistWithItems(header.id)
    }

    /**
     * Stores [queue] as the one saved queue, in one transaction: the header (mode, shuffle, the
     * current entry's place in the play order), a playback item per entry, the play order rows and
     * the original order rows. What was saved before is replaced; playback items no row uses any
     * more are dropped.
     */
    suspend fun save(queue: PlaybackQueue) {
        // Each id is cast to String, so a non-String id throws ClassCastException before anything
        // is written.
        val playOrder = queue.playOrder.map { it as String }
        // The current position is the current id's index in the play order. With order [a, b, c],
        // current c gives 2; a missing current id gives -1, stored as 0.
        val header = NowPlayingQueueEntity(
            QUEUE_ID, queue.mode, playOrder.indexOf(queue.currentId).coerceAtLeast(0), queue.shuffled, System.currentTimeMillis(),
        )
        // The map key becomes the item's playbackId, the same value fillPlaybackItems reads back
        // from column 0.
        val items = queue.entries.entries.map { entry ->
            val key = (entry as Map.Entry<*, *>).key
            val media = entry.value as MediaMetadata
            PlaybackItemEntity(
                media.durationMs, media.uri, media.artworkUri, media.songId, key as String,
                media.path, media.title, media.artist, media.album, media.kind,
            )
        }
        // This runs as a writable transaction, so a failure partway leaves the earlier saved queue
        // in place.
        performSuspending(database, false, true) { connection ->
            for (sql in CLEAR_QUEUE) {
                connection.prepare(sql).use { statement ->
                    if (sql.contains('?')) statement.bindLong(1, QUEUE_ID)
                    statement.step()
                }
            }
            // The playback items are inserted before the order rows that point at them.
            queueTable.insert(connection, header)
            playlistTable.insert(connection, items)
            playOrder.forEachIndexed { index, id -> trackTable.insert(connection, NowPlayingQueueItemEntity(0L, QUEUE_ID, index.toLong(), id)) }
            queue.order.forEachIndexed { index, id -> itemTable.insert(connection, OriginalQueueItemEntity(0L, QUEUE_ID, index.toLong(), id as String)) }
            // This must run after the new rows exist; run earlier, it would delete the items just
            // inserted, since no row referred to them yet.
            connection.prepare(DROP_UNUSED_ITEMS).use { it.step() }
        }
    }

    companion object {
        /** The one saved queue's id (the queue rows' default queueId). */
        const val QUEUE_ID = 1L

        /**
         * Only this queue's order rows are cleared; the header and playback_items are not touched
         * here.
         */
        private val CLEAR_QUEUE = listOf(
            "DELETE FROM now_playing_items WHERE queueId = ?",
            "DELETE FROM original_queue_items WHERE queueId = ?",
        )

        /**
         * An item survives if either order table still refers to it, for any queue.
         */
        private const val DROP_UNUSED_ITEMS =
            "DELETE FROM playback_items WHERE playbackId NOT IN (SELECT playbackId FROM now_playing_items) AND playbackId NOT IN (SELECT playbackId FROM original_queue_items)"
    }
    /**
     * The same id is passed to all three reads: header, items and original order.
     */
    suspend fun loadPlaylistWithItems(playlistId: Long): QueueRestoreData {
        // Read-only queries; only the items query runs inside a transaction
        val queue: NowPlayingQueueEntity =
            h9.v_2.k(database, PlaybackQueryBlock(5, playlistId, this), true, false)
        val playbackItems = h9.v_2.k<List<Any?>>(database, QueueItemsQueryBlock(playlistId, this), true, true)
        val playlist = h9.v_2.k<List<Any?>>(database, PlaybackQueryBlock(1, playlistId), true, false)
        return QueueRestoreData(queue, playbackItems, playlist)
    }

    /**
     * Replaces the value of each key that has a playback_items row; keys without a row keep their
     * value. An empty map returns at once.
     */
    fun fillPlaybackItems(
        db: q2.a_2,
        itemsMap: e_2<String, PlaybackItemEntity?>,
    ) {
        val ids = itemsMap.keys
        if (ids.isEmpty()) {
            return
        }

        // Avoid sqlite variable limit by chunking at 999
        if (itemsMap.size > 999) {
            val tmpMap = e_2<String, PlaybackItemEntity?>(999)
            var count = 0
            val iter = itemsMap.size
            for (i in 0 until iter) {
                tmpMap[itemsMap.keyAt(i)] = null
                count++
                if (count == 999) {
                    fillPlaybackItems(db, tmpMap)
                    itemsMap.putAll(tmpMap)
                    tmpMap.clear()
                    count = 0
                }
            }
            if (count > 0) {
                fillPlaybackItems(db, tmpMap)
                itemsMap.putAll(tmpMap)
            }
            return
        }

        val stmt = StringBuilder().apply {
            append("SELECT `playbackId`,`songId`,`mediaUri`,`path`,`title`,`artist`,`album`,`durationMs`,`artworkUri`,`sourceType` FROM `playback_items` WHERE `playbackId` IN (")
            val size = ids.size
            // One placeholder per key, bound below in key order starting at 1.
            appendPlaceholders(this, size)
            append(")")
        }.toString()

        val stmtObj = db.C(stmt)
        var index = 1
        for (id in ids) {
            stmtObj.s(index, id)
            index++
        }

        try {
            val idxKey = ia.o0_2.e(stmtObj, "playbackId")
            // A -1 result returns with nothing filled; the finally block still closes the
            // statement.
            if (idxKey == -1) return

            while (stmtObj.y()) {
                val key = stmtObj.i(idxKey)
                // Rows whose playbackId is not a key in the map are skipped.
                if (itemsMap.containsKey(key)) {
                    // Positions follow the SELECT list: 7 durationMs, 2 mediaUri (null throws
                    // IllegalStateException), 8 artworkUri, 1 songId, 0 playbackId, 3 path, 4 to 6
                    // title, artist and album, 9 sourceType as a MediaKind name.
                    val item = PlaybackItemEntity(
                        stmtObj.getLong(7),
                        (if (stmtObj.isNull(2)) null else stmtObj.i(2))?.let { Uri.parse(it) }
                            ?: throw IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL."),
                        if (stmtObj.isNull(8)) null else Uri.parse(stmtObj.i(8)),
                        if (stmtObj.isNull(1)) null else stmtObj.getLong(1),
                        stmtObj.i(0),
                        if (stmtObj.isNull(3)) null else stmtObj.i(3),
                        stmtObj.i(4),
                        stmtObj.i(5),
                        stmtObj.i(6),
                        MediaKind.valueOf(stmtObj.i(9)),
                    )
                    itemsMap[key] = item
                }
            }
        } finally {
            // Closed on every path, including the early return.
            stmtObj.close()
        }
    }

    /**
     * Writes the queue header in save.
     */
    @JvmField val queueTable = PlaybackTableAdapter(3, this)

    /**
     * Writes the playback items in save.
     */
    @JvmField val playlistTable = PlaybackTableAdapter(4, this)

    /**
     * Writes the play-order rows in save.
     */
    @JvmField val trackTable = PlaybackTableAdapter(5)

    /**
     * Writes the original-order rows in save.
     */
    @JvmField val itemTable = PlaybackTableAdapter(6)
}
