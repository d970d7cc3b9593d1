/*
 * Rewrites a playlist's stored entries in the Room database. First it checks which song ids
 * referenced by tracks still exist in the song table. For ids that are gone, it looks up a
 * replacement songId by joining playback_items to song on each track's playbackId. It then runs a
 * fixed sequence of tasks through CoreUtils.runWithFlagsResume on the playlist DAO's database.
 * Which final tasks run depends on whether removedItems is empty.
 */
package app.dispatch2

import app.artwork.CoreUtils
import app.datastore.AppUtils
import app.db.model.NowPlayingQueueEntity
import app.db.model.PlaybackItemEntity
import app.db.model.PlaybackSongLink
import app.library.CursorQuery
import app.library.ListDaoTask
import app.library.QueryTask
import app.collection.TaskContinuation as QueueDaoTask
import app.premium.BillingLambda as StorageTask
import com.pelnotra.arcmusic.data.MusicRoomDatabase

internal class PlaylistSyncTask(
    private val roomDatabase: MusicRoomDatabase,
    private val tracks: ArrayList<PlaybackItemEntity>,
    private val request: NowPlayingQueueEntity,
    private val removedItems: ArrayList<PlaybackItemEntity>,
    private val updates: ArrayList<PlaybackItemEntity>
) {
    suspend operator fun invoke() {
        val dao = roomDatabase.playlistSongDao()
        val playlistId = request.id

        val rawAttachedSongIds = tracks.mapNotNull(PlaybackItemEntity::songId)
        val existingSongIds = HashSet<Long>()
        // Ids are de-duplicated and split into batches of 900 so each IN list stays under SQLite's
        // default limit of 999 bound parameters; for example, 2000 distinct ids become batches of
        // 900, 900 and 200.
        rawAttachedSongIds.distinct().chunked(900).forEach { batch ->
            val sql = buildString {
                append("SELECT id FROM song WHERE id IN (")
                AppUtils.appendQuestionMarks(batch.size, this)
                append(")")
            }
            val found = CoreUtils.runWithFlagsResume(
                dao.database,
                CursorQuery(4, sql, batch),
                true,
                false
            ) as List<Long>
            // Ids found in every batch are gathered here; tracks with a null songId never take
            // part in this check.
            existingSongIds += found
        }

        // Items whose song no longer exists are looked up again by playback id
        val missingIds = tracks.filter { it.songId != null && !existingSongIds.contains(it.songId) }
        // If no track is missing, ids is empty, no query runs and the map is empty.
        val resolvedMap = missingIds.map { it.playbackId }.let { ids ->
            val links = mutableListOf<PlaybackSongLink>()
            ids.chunked(900).forEach { batch ->
                val sql = buildString {
                    append("SELECT p.playbackId, p.songId FROM playback_items p INNER JOIN song s ON s.id = p.songId WHERE p.playbackId IN (")
                    AppUtils.appendQuestionMarks(batch.size, this)
                    append(")")
                }
                val found = CoreUtils.runWithFlagsResume(
                    dao.database,
                    CursorQuery(3, sql, batch),
                    true,
                    false
                ) as List<PlaybackSongLink>
                links += found
            }
            // If the same playbackId comes back more than once, the last link found wins.
            links.associate { it.playbackId to it.songId }
        }

        // Tracks with a null or existing songId are kept unchanged. Any other track is rebuilt
        // from the same fields with fallbackId passed where songId goes: if the join returned 12
        // for its playbackId, the copy carries 12; with no row, it carries null.
        val playlistSongs = tracks.map { track ->
            if (track.songId == null || existingSongIds.contains(track.songId)) {
                track
            } else {
                val fallbackId = resolvedMap[track.playbackId]
                PlaybackItemEntity(
                    track.durationMs,
                    track.mediaUri,
                    track.artworkUri,
                    fallbackId,
                    track.playbackId,
                    track.path,
                    track.title,
                    track.artist,
                    track.album,
                    track.sourceType
                )
            }
        }

        // These three tasks run on every sync, in this order, before the branch below. The reads
        // above pass true,false to runWithFlagsResume, while these writes pass false,true.
        CoreUtils.runWithFlagsResume(dao.database, QueryTask(4, playlistId), false, true)
        CoreUtils.runWithFlagsResume(dao.database, QueryTask(2, playlistId), false, true)
        CoreUtils.runWithFlagsResume(dao.database, StorageTask(11), false, true)

        // With removed items, four DAO tasks receive request, playlistSongs, updates and
        // removedItems in that order. Otherwise only QueryTask 3 runs with playlistId, so
        // playlistSongs and updates are not passed on that path.
        if (removedItems.isNotEmpty()) {
            CoreUtils.runWithFlagsResume(dao.database, QueueDaoTask(dao, 8, request), false, true)
            CoreUtils.runWithFlagsResume(dao.database, QueueDaoTask(dao, 9, playlistSongs), false, true)
            CoreUtils.runWithFlagsResume(dao.database, ListDaoTask(dao, updates, 1), false, true)
            CoreUtils.runWithFlagsResume(dao.database, ListDaoTask(dao, removedItems, 0), false, true)
        } else {
            CoreUtils.runWithFlagsResume(dao.database, QueryTask(3, playlistId), false, true)
        }
    }
}
