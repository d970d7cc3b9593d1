/*
 * Reconciles a list of scanned songs with the stored song rows and returns what was stored.
 * loadSongs drives the flow: buildSongIndex splits the input into updates and inserts and merges
 * stored rows sharing a media store id through fetchSongsInChunks. For each merged row,
 * fetchSongsInChunks moves playlist entries, play statistics and ratings onto the kept row.
 * loadSongs then runs updateExisting, inserts new songs, optionally enriches them through the
 * repository, and reads the rows back. The DAO fields are set once in the constructor and cast to
 * their concrete type at each use.
 */
package app.motion

import app.library.UpdateArtworkTransaction as PathUpdateStatement
import app.sync.PlayStatsTable as PlayStatsDaoImpl
import dao.PlayStatsWriteStatement
import app.sync.PlaylistTable as PlaylistDaoImpl
import app.sync.SongTable as SongDaoImpl
import app.library.QueryTask as SongIdStatement
import app.sync.SongTable as SongLinkDaoImpl
import app.library.SongIdUpdateQueries as SongPairStatement
import app.sync.AlbumTable as SongRatingDaoImpl
import dao.SongListQuery as SqlQueryStatement
import app.db.model.SongEntity
import app.db.model.SongPlaySettingEntity as SongRatingEntity
import app.db.model.SongFileFactPatch as SongUpdate
import mapping.SongMappers
import library.SongSyncDispatcher as MetadataRepository
import statements.EntityWriteStatement
import sync.SongPartition
import sync.SyncResult

class ComponentRuntime {
    /**
     * Song table shared by updateExisting, loadSongs, buildSongIndex and fetchSongsInChunks; it is
     * typed Any? and cast at every use.
     */
    val declaredSingles: Any?
    val singleProviders: Any?
    var deferredDeps: Any? = null
    val setDeps: Any?
    var setProviderDeps: Any? = null
    /**
     * May be null, in which case loadSongs stores inserted songs without the refresh step.
     */
    var parentContainer: Any? = null

    /** Writes the media store paths of already stored songs, then applies the updates. */
    suspend fun updateExisting(list: List<SongUpdate>) {
        val songDao = declaredSingles as SongDaoImpl
        // Only updates with a positive media store id take part, so a null or 0 id gets no path
        // write here but is still passed to applyUpdates.
        val pairs = list.mapNotNull { update ->
            update.mediaStoreId?.takeIf { it > 0L }?.let { Pair(it, update.path) }
        }
        // distinct drops identical id and path pairs; one id with two different paths stays twice
        // and both are written in list order.
        for ((id, path) in pairs.distinct()) {
            h9.v_2.k<Any?>(songDao.db, PathUpdateStatement(1, path, id), false, true)
        }
        // Runs after the path writes, on the whole list.
        songDao.applyUpdates(list)
    }

    /**
     * Stores the scanned songs: updates known ones, inserts and enriches new ones,
     * then returns the stored rows in input order together with the paths left by merged duplicates.
     */
    suspend fun loadSongs(songs: List<SongEntity>): SyncResult {
        val service = declaredSingles as SongDaoImpl
        // Duplicate merging already happens inside this call, so the updates and inserts below act
        // on the merged rows.
        val values = buildSongIndex(songs)
        if (values.updates.isNotEmpty()) {
            updateExisting(values.updates)
        }
        if (values.inserts.isNotEmpty()) {
            service.insertSongs(values.inserts)
            val repository = parentContainer as MetadataRepository?
            if (repository != null) {
                // Inserted rows are read back by path, so the repository receives the stored rows
                // rather than the scanned entities.
                val inserted = service.getByPaths(values.inserts.map { it.path })
                val enriched = repository.refresh(inserted)
                service.updateAll(enriched)
            }
        }
        // distinct keeps a path repeated in the input from being queried twice.
        val stored = service.getByPaths(songs.map { it.path }.distinct())
        val byPath = stored.associateBy { it.path }
        // Results follow input order; songs with no stored row are dropped, and repeated rows
        // collapse, e.g. input paths a, b, a stored as ids 5 and 7 give [5, 7].
        val items = songs.mapNotNull { byPath[it.path] }.distinctBy { it.id }
        return SyncResult(items, values.removedPaths)
    }

    /** Merges every song in [params] other than [offset] into [offset] and returns their leftover paths. */
    suspend fun fetchSongsInChunks(offset: Long, params: ArrayList<SongEntity>): List<String> {
        // offset is the id being kept; a non-positive id or an empty list merges nothing.
        if (offset <= 0 || params.isEmpty()) return emptyList()
        val batch = ArrayList<String>()
        for (p in params) {
            // Skips the kept row so it is never merged into itself.
            if (p.id == offset) continue
            // Playlists, play statistics and ratings are moved before the two statements below are
            // issued for this row.
            loadRange(p.id, offset)
            refreshWindow(p.id, offset)
            refreshWindowDetails(p.id, offset)
            h9.v_2.k<Any?>((setProviderDeps as SongLinkDaoImpl).db, SongPairStatement(0, offset, p.id), false, true)
            h9.v_2.k<Any?>((declaredSingles as SongDaoImpl).db, SongIdStatement(13, p.id), false, true)
            // Null or blank leftover paths are not reported.
            p.cleanupPath?.takeUnless { it.isBlank() }?.let { batch.add(it) }
        }
        return batch
    }

    /** Moves the play statistics of song [firstPos] onto song [lastPos]. */
    suspend fun refreshWindow(firstPos: Long, lastPos: Long) {
        val container = deferredDeps as PlayStatsDaoImpl
        // Equal ids are rejected, because moving stats onto the same song would add its play count
        // to itself and then delete the row.
        if (firstPos <= 0 || lastPos <= 0 || firstPos == lastPos) return
        // A song without stats has nothing to move, and nothing is deleted.
        val source = container.getBySongId(firstPos) ?: return
        val target = container.getBySongId(lastPos)
        if (target != null) {
            // On equal timestamps the source wins.
            val sourceNewer = source.updatedAt >= target.updatedAt
            // The position comes from whichever side played later, e.g. target played at 100 and
            // source at 200 takes the source position.
            val lastPosition = if (source.lastPlayedAt >= target.lastPlayedAt) source.lastPosition else target.lastPosition
            // Counts add up, e.g. target 3 plays and source 2 plays give 5, while the first and
            // last play times span both rows.
            val merged = target.copy(
                playCount = target.playCount + source.playCount,
                lastPlayedAt = Math.max(target.lastPlayedAt, source.lastPlayedAt),
                lastPosition = lastPosition,
                score = if (sourceNewer) source.score else target.score,
                scoreLabel = if (sourceNewer) source.scoreLabel else target.scoreLabel,
                firstPlayedAt = Math.min(target.firstPlayedAt, source.firstPlayedAt),
                updatedAt = Math.max(target.updatedAt, source.updatedAt)
            )
            h9.v_2.k<Any?>(container.db, PlayStatsWriteStatement(container, merged, 0), false, true)
        } else {
            // With no target row, the source stats are rekeyed to the kept song and stamped with
            // the current time.
            val moved = source.copy(songId = lastPos, updatedAt = System.currentTimeMillis())
            h9.v_2.k<Any?>(container.db, PlayStatsWriteStatement(container, moved, 1), false, true)
        }
        // The source row is deleted in both branches, only after the merged or moved row has been
        // written.
        container.deleteBySongId(firstPos)
    }

    /** Moves the rating of song [firstPos] onto song [lastPos]; the newer rating wins. */
    suspend fun refreshWindowDetails(firstPos: Long, lastPos: Long) {
        val dw = setDeps as SongRatingDaoImpl
        if (firstPos > 0 && lastPos > 0 && firstPos != lastPos) {
            // A missing source rating ends the merge with nothing written or deleted.
            val source = h9.v_2.k(dw.db, SongIdStatement(20, firstPos), true, false) as SongRatingEntity? ?: return
            val target = h9.v_2.k(dw.db, SongIdStatement(20, lastPos), true, false) as SongRatingEntity?
            if (target != null) {
                // On equal timestamps the source rating and note win.
                val sourceNewer = source.updatedAt >= target.updatedAt
                val merged = target.copy(
                    rating = if (sourceNewer) source.rating else target.rating,
                    note = if (sourceNewer) source.note else target.note,
                    updatedAt = Math.max(target.updatedAt, source.updatedAt)
                )
                h9.v_2.k<Any?>(dw.db, EntityWriteStatement(dw, 14, merged), false, true)
            } else {
                val moved = source.copy(songId = lastPos, updatedAt = System.currentTimeMillis())
                h9.v_2.k<Any?>(dw.db, EntityWriteStatement(dw, 14, moved), false, true)
            }
            // The source rating is removed in both branches, after the write.
            h9.v_2.k<Any?>(dw.db, SongIdStatement(21, firstPos), false, true)
        }
    }

    /** Replaces song [firstPos] with song [lastPos] in all playlists and refreshes the affected playlists. */
    suspend fun loadRange(firstPos: Long, lastPos: Long) {
        val as2 = singleProviders as PlaylistDaoImpl
        if (firstPos <= 0 || lastPos <= 0 || firstPos == lastPos) return
        @Suppress("UNCHECKED_CAST")
        val sVarints = h9.v_2.k(as2.db, SongIdStatement(11, firstPos), true, false) as Collection<Long>
        @Suppress("UNCHECKED_CAST")
        val undiscovered = h9.v_2.k(as2.db, SongIdStatement(11, lastPos), true, false) as Iterable<Long>
        // Ids read for both songs are combined and deduplicated, so a playlist listed under both
        // is refreshed only once.
        val unique = (sVarints + undiscovered).distinct()
        // If neither song yields an id, both statements and all refreshes are skipped.
        if (unique.isEmpty()) return
        h9.v_2.k<Any?>(as2.db, SongPairStatement(2, firstPos, lastPos), false, true)
        // The pair statement is issued with its arguments in both orders.
        h9.v_2.k<Any?>(as2.db, SongPairStatement(3, lastPos, firstPos), false, true)
        for (id in unique) {
            as2.refreshPlaylist(id)
        }
    }

    /**
     * Splits the scanned songs into updates of stored rows and new inserts. Stored rows sharing a
     * media store id are merged into one, and the leftover paths of the merged rows are collected.
     */
    suspend fun buildSongIndex(songs: List<SongEntity>): SongPartition {
        val as2 = declaredSingles as SongDaoImpl

        // An empty input returns an empty partition without touching the database.
        if (songs.isEmpty()) return SongPartition(emptyList(), emptyList(), emptyList())

        // Keyed by path, a repeated path keeps its first position but its last entity, e.g. a1, b,
        // a2 becomes a2, b.
        val user = LinkedHashMap<String, SongEntity>(songs.size)
        for (song in songs) {
            user[song.path] = song
        }
        val sorted = user.values.toList()

        val existingByPath = as2.getByPaths(sorted.map { it.path }).associateBy { it.path }

        // Ids are queried in chunks of 500 so each IN list stays bounded.
        val chunks = sorted.mapNotNull { it.mediaStoreId }.distinct().chunked(500)
        val sameMediaStore = ArrayList<SongEntity>()
        for (chunk in chunks) {
            val builder = StringBuilder()
            builder.append("SELECT * FROM song WHERE mediaStoreId IN (")
            j2.x_2.a(chunk.size, builder)
            // Ordering keeps each group below in ascending id order.
            val sql = builder.append(") ORDER BY mediaStoreId ASC, id ASC").toString()
            @Suppress("UNCHECKED_CAST")
            sameMediaStore.addAll(
                h9.v_2.k(as2.db, SqlQueryStatement(sql, chunk, as2, 1), true, false) as Iterable<SongEntity>
            )
        }

        val pairs = sameMediaStore.mapNotNull { song -> song.mediaStoreId?.let { Pair(it, song) } }
        val grouped = LinkedHashMap<Long, MutableList<SongEntity>>()
        for ((mediaStoreId, song) in pairs) {
            grouped.getOrPut(mediaStoreId) { ArrayList() }.add(song)
        }

        val canonicalIds = LinkedHashMap<Long, Long>()
        val duplicates = LinkedHashMap<Long, MutableList<SongEntity>>()
        val updates = LinkedHashMap<Long, SongUpdate>()
        val inserts = LinkedHashMap<String, SongEntity>()
        for (song in sorted) {
            val mediaStoreId = song.mediaStoreId
            val existing = existingByPath[song.path]
            val candidates: List<SongEntity> = mediaStoreId?.let { grouped[it] ?: emptyList() } ?: emptyList()
            // Rows of one media store id collapse onto the known id, the stored row or the lowest id
            var id: Long? = if (mediaStoreId != null) {
                // The id is chosen first by an earlier song with the same media store id, then the
                // stored row at this path, then the lowest id in the group, e.g. ids 8 and 4 with
                // no stored row give 4.
                canonicalIds[mediaStoreId] ?: existing?.id ?: candidates.minByOrNull { it.id }?.id
            } else {
                null
            }
            if (mediaStoreId != null && id != null) {
                canonicalIds[mediaStoreId] = id
                // Every song of a group adds its other rows again, so one row can be listed
                // several times; the distinctBy below removes the repeats.
                val others = candidates.filter { it.id != id }
                if (others.isNotEmpty()) {
                    duplicates.getOrPut(id) { ArrayList() }.addAll(others)
                }
            }
            if (existing != null) {
                // A stored row at this path keeps its own id for the update, even when a different
                // id was chosen for the media store group.
                id = existing.id
            }
            if (id != null) {
                // Updates are keyed by id, so a later song resolving to the same id replaces the
                // earlier update.
                updates[id] = SongMappers.toUpdate(song.copy(id = id))
            } else {
                // Songs with no id from either source become inserts, one per path.
                inserts[song.path] = song
            }
        }

        val removedPaths = ArrayList<String>()
        for ((keepId, list) in duplicates) {
            val others = list.distinctBy { it.id }.filterTo(ArrayList()) { it.id != keepId }
            // Merging happens here, during partitioning, so the removed paths come back with the
            // partition.
            removedPaths.addAll(fetchSongsInChunks(keepId, others))
        }
        return SongPartition(updates.values.toList(), inserts.values.toList(), removedPaths)
    }

    /**
     * Stores each DAO in its field; the repository is optional and may be null.
     */
    constructor(
        songDao: SongDaoImpl,
        playlistDao: PlaylistDaoImpl,
        playStatsDao: PlayStatsDaoImpl,
        ratingDao: SongRatingDaoImpl,
        linkDao: SongLinkDaoImpl,
        metadataRepository: MetadataRepository?
    ) {
        declaredSingles = songDao
        singleProviders = playlistDao
        deferredDeps = playStatsDao
        setDeps = ratingDao
        setProviderDeps = linkDao
        parentContainer = metadataRepository
    }

}
