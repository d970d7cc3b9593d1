/*
 * Loads saved queue rows through a QueueDao held in payload and turns them into a read-only queue
 * snapshot, returning a success or failure object instead of throwing for read and validation
 * problems. load checks for cancellation around each step, then hands the rows to
 * buildPlaybackState. That method checks that every row belongs to the header's queue, builds an
 * ordered metadata map and two id lists, and bounds the stored current index. It then passes
 * everything through CompatHelper.checkQueue before copying it into the snapshot.
 */
package app.dispatch

import app.compat.CompatHelper
import app.db.dao.QueueDao
import app.db.model.NowPlayingQueueEntity
import app.db.model.NowPlayingQueueItemWithPlayback
import app.db.model.OriginalQueueItemEntity
import app.db.model.QueueRestoreData
import app.dispatch2.PlayMode
import app.dispatch2.QueueOpKind as QueueErrorKind
import app.dispatch2.QueueFailure
import app.dispatch2.PlaybackQueue as QueueSnapshot
import app.dispatch2.QueueSuccess
import app.util.CollectionUtils
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

@Suppress("UNCHECKED_CAST")
open class DispatchHolder {
    val kind: Int
    val payload: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        payload = value
    }

    suspend fun load(): Any {
        val context = coroutineContext
        context.ensureActive()
        val restoreData: QueueRestoreData
        try {
            // A payload that is not a QueueDao throws ClassCastException here, which the Exception
            // branch reports as a READ failure.
            restoreData = (payload as QueueDao).loadRestoreData()
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that coroutine cancellation propagates instead
            // of being reported as a read failure.
            throw e
        } catch (e: Exception) {
            // If the coroutine was cancelled while the read was failing, cancellation wins over
            // returning the failure.
            context.ensureActive()
            return QueueFailure(QueueErrorKind.READ, e)
        }
        context.ensureActive()
        val result: Any = try {
            buildPlaybackState(restoreData)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException, which the require and requireNotNull checks throw,
            // becomes a VALIDATION failure; any other exception escapes load.
            QueueFailure(QueueErrorKind.VALIDATION, e)
        }
        context.ensureActive()
        return result
    }

    companion object {
        @JvmStatic
        fun buildPlaybackState(data: QueueRestoreData): QueueSuccess {
            val nowPlaying: NowPlayingQueueEntity? = data.queue
            val original: List<OriginalQueueItemEntity> = data.original as List<OriginalQueueItemEntity>
            val queue: List<NowPlayingQueueItemWithPlayback> = data.nowPlaying as List<NowPlayingQueueItemWithPlayback>

            // A missing header is accepted only when both row lists are empty, which yields an
            // empty snapshot.
            require(nowPlaying != null || (queue.isEmpty() && original.isEmpty())) {
                "Queue metadata missing for non-empty orders"
            }
            val itemsMap = LinkedHashMap<String, Any?>(queue.size)
            val queueIds = ArrayList<String>(queue.size)

            for (n in queue) {
                val queueItem = n.queueItem
                val playback = n.playback
                // Every playing row must belong to the header's queue, and its playbackId must
                // equal the joined playback's playbackId. That makes the map keys and the queueIds
                // entries the same strings.
                require(
                    nowPlaying != null && queueItem.queueId == nowPlaying.id &&
                        queueItem.playbackId == playback.playbackId
                ) {
                    "Playing row does not match its queue or playback item"
                }
                // A repeated playbackId overwrites the map value but keeps its first insertion
                // position, while queueIds keeps every occurrence.
                itemsMap[playback.playbackId] = playback.toMediaMetadata()
                queueIds.add(n.queueItem.playbackId)
            }

            val originalIds = original.map { item ->
                require(nowPlaying != null && item.queueId == nowPlaying.id) {
                    "Original row belongs to another queue"
                }
                item.playbackId
            }

            val current: Int = nowPlaying?.currentIndex ?: 0
            val currentIndex: Int? = if (queueIds.isEmpty()) {
                null
            } else {
                // The stored index is bounded to the list's valid range, so a stale header index
                // cannot point past the rows.
                CollectionUtils.clamp(current, 0, queueIds.size - 1)
            }
            val currentId: String? = if (currentIndex != null) queueIds[currentIndex] else null
            // An empty queue forces SEQUENTIAL mode and shuffle off, whatever the header says.
            val playMode: PlayMode = if (queueIds.isEmpty()) {
                PlayMode.SEQUENTIAL
            } else {
                requireNotNull(nowPlaying).playMode
            }
            val shuffle = queueIds.isNotEmpty() && nowPlaying != null && nowPlaying.shuffleEnabled

            CompatHelper.checkQueue(itemsMap, originalIds, queueIds, currentId, shuffle)
            // The map is copied into a fresh LinkedHashMap before wrapping, so later changes to
            // itemsMap cannot reach the snapshot and insertion order is kept.
            val snapshot = QueueSnapshot(
                Objects.requireNonNull(
                    Collections.unmodifiableMap(LinkedHashMap(itemsMap))
                ),
                CompatHelper.immutableCopy(originalIds),
                CompatHelper.immutableCopy(queueIds),
                currentId,
                playMode,
                shuffle,
                0L,
            )

            // The flag is true only when bounding moved the index; for example, a stored index of
            // 5 with 3 rows gives 2 and true, while empty rows give null and false.
            return QueueSuccess(
                snapshot,
                currentIndex != null && currentIndex != current
            )
        }
    }
}
