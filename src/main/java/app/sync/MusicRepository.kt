/*
 * Acts as one process-wide entry point to the music database: the object opens the Room database
 * and binds its table handles when first touched, and its init block builds the sync dispatcher
 * and component runtime from those same handles. Most methods drop non-positive ids or blank
 * paths, remove duplicates, split the work into batches of 500, and run each batch through Room's
 * performSuspending or withTransaction. Where a transaction result lists songs or paths, those
 * paths go to l_2.j only after the transaction has returned, so an exception inside the
 * transaction skips that step.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sync

import android.support.v4.media.a_2
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import app.coroutines.AppGlobals
import app.sync.SongCoverFiles as l_2
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import dao.IdPairStatement
import dao.IdStatement
import dao.PathTransaction
import dao.PlaylistSongsQuery
import dao.PlaylistWrite
import dao.RemoveByIdTransaction
import dao.SongListQuery
import dao.SongStateUpdate
import dao.SqlArgsStatement
import dao.TimestampStatement
import library.SongSyncDispatcher
import app.db.model.AlbumEntity
import model.AlbumInfo
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSongWithDetails
import app.db.model.SongEntity
import app.db.model.SongState
import app.db.model.SongTagPatch
import query.AlbumLookup
import app.motion.ComponentRuntime

object MusicRepository {

    /**
     * Opened once, when the object is first initialised; every withTransaction call below runs on
     * this instance.
     */
    @JvmField
    val database = MusicRoomDatabase.migrationFactory.getDatabase()
    val songDao          = SongTable
    val albumDao         = AlbumTable
    val playlistDao      = PlaylistTable
    /**
     * Same AlbumTable handle as albumDao; album lookups and album-info writes below go through
     * this name.
     */
    val mediaDao         = AlbumTable
    val playStatsDao     = PlayStatsTable
    val songSync: SongSyncDispatcher
    val musicLibrary: ComponentRuntime

    init {
        val libraryDao = LibraryRepository
        songSync = SongSyncDispatcher(songDao, mediaDao, libraryDao)
        // songSync is built first because musicLibrary takes it as its last argument; songDao is
        // passed in two positions.
        musicLibrary = ComponentRuntime(songDao, playlistDao, playStatsDao, albumDao, songDao, songSync)
    }

    /** The query handles the library lists run on. */
    val queries = LibraryRepository

    suspend fun getSongById(songId: Long): SongEntity? = LibraryRepository.getSong(songId)

    /**
     * The songs a playlist import can match a listed file against: NORMAL songs, not under a
     * hidden path or a .nomedia folder, by id.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPlaylistImportCandidates(): List<app.db.model.PlaylistImportSongCandidate> =
        performSuspending(database, true, false, app.premium.BillingLambda(17) as (androidx.sqlite.SQLiteConnection) -> Any?)
            as List<app.db.model.PlaylistImportSongCandidate>

    /** A new user playlist [name] holding [songIds] in that order; its id. A name already taken throws. */
    suspend fun createPlaylistWithSongs(name: String, songIds: List<Long>): Long {
        // Any result other than PlaylistSuccess becomes null and throws below, so songs are never
        // added when no playlist was created.
        val created = LibraryRepository.createPlaylist(name, app.db.model.PlaylistType.USER_CREATED)
        val playlist = (created as? app.library.PlaylistSuccess)?.playlist
            ?: throw IllegalStateException("Playlist not created: $name")
        LibraryRepository.addSongsToPlaylist(playlist.id, songIds)
        return playlist.id
    }

    /** The rows of these song ids by id, again on each change of the song table (null ids left out). */
    fun songsByIds(ids: List<Long?>) = MusicRepository2.observeSongsByIds(ids.filterNotNull())

    /** The ids of [songs], in order. */
    fun extractIds(songs: List<SongEntity>): List<Long> = songs.map { it.id }

    fun deleteSongFiles(songs: List<SongEntity>) {
        // Hands each song's path, with the application context, to l_2.j; no database row is read
        // or written here.
        songs.forEach { l_2.j(AppGlobals.getAppContext(), it.path) }
    }

    fun deletePathFiles(paths: List<String>) {
        // Same hand-off as deleteSongFiles but for raw paths; the callers below pass paths taken
        // from transactions that have already returned.
        paths.forEach { l_2.j(AppGlobals.getAppContext(), it) }
    }

    // The playlist ids of each song are read first so those playlists can be refreshed afterwards
    suspend fun syncTracks(tracks: List<SongEntity>) {
        if (tracks.isEmpty()) return
        // Each track runs its own calls with no surrounding transaction, so a failure partway
        // leaves earlier tracks fully processed and the current one partly processed.
        for (track in tracks) {
            val playlistIds = performSuspending(playlistDao.db, true, false, IdStatement(11, track.id)) as List<Long>
            performSuspending(songDao.db, false, true, IdStatement(13, track.id))
            albumDao.deleteForSong(track.id)
            performSuspending(playlistDao.db, false, true, IdStatement(12, track.id))
            for (playlistId in playlistIds) {
                playlistDao.refreshStats(playlistId)
            }
        }
    }

    // If another album matches the metadata, the songs are moved onto it and its id is returned
    suspend fun resolveAlbum(album: AlbumEntity, metadata: AlbumMetadata): AlbumResolution {
        // Filled only when both albums have different non-blank artwork, because the merged info
        // record keeps this album's artwork.
        var staleArtwork: List<String> = emptyList()
        val matchId = performSuspending(
            mediaDao.db, true, false, AlbumLookup(metadata.name, 3, metadata.albumArtist)
        ) as Long?
        val existing = if (matchId != null && matchId != album.id) mediaDao.findAlbum(matchId) else null
        val ownArtwork = album.artworkPath?.takeUnless { it.isBlank() }
        val existingArtwork = existing?.artworkPath?.takeUnless { it.isBlank() }
        // Artwork prefers this album's non-blank path; blank or null falls back to the matched
        // album's, e.g. own "" and existing "b.jpg" gives "b.jpg" with nothing reported stale.
        val info = AlbumInfo(
            album.id,
            metadata.displayName,
            metadata.name,
            metadata.artist,
            metadata.albumArtist,
            ownArtwork ?: existingArtwork
        )
        if (existing != null) {
            if (ownArtwork != null && existingArtwork != null && ownArtwork != existingArtwork) {
                staleArtwork = listOf(existingArtwork)
            }
            performSuspending(songDao.db, false, true, IdPairStatement(5, existing.id, album.id))
            // The info keeps this album's fields but is stored under the matched id; e.g. own
            // "a.jpg" against existing "b.jpg" stores "a.jpg" and reports "b.jpg" as stale.
            mediaDao.insertAlbumInfo(listOf(info.copy(albumId = existing.id)))
            return AlbumResolution(existing.id, staleArtwork)
        }
        mediaDao.insertAlbumInfo(listOf(info))
        return AlbumResolution(album.id, staleArtwork)
    }

    suspend fun wasPlayedWithin(thresholdMs: Long, path: String): Boolean {
        // A non-positive threshold or a blank path returns false without touching the database.
        if (thresholdMs <= 0L || path.isBlank()) return false
        val normalized = path.trim()
        val now = System.currentTimeMillis()
        // The result is the number of rows the timestamped statement changed; any count above zero
        // means true.
        val updated = performSuspending(playlistDao.db, false, true, TimestampStatement(now, thresholdMs, normalized)) as Int
        return updated > 0
    }

    suspend fun queryLibraryFiles(
        parentId: Long,
        type: String?,
        query: String?,
        limit: Int?,
        exclHidden: Boolean,
        exclDupes: Boolean,
        exclCorrupt: Boolean
    ): List<SongEntity>? {
        if (parentId <= 0L) return null
        // A non-positive parent id yields null, while a valid id with all three exclusion flags
        // off yields an empty list without opening a transaction.
        if (!exclHidden && !exclDupes && !exclCorrupt) return emptyList()
        val result = database.withTransaction(
            LibraryFilesTransaction(parentId, exclHidden, exclDupes, type, query, exclCorrupt, limit)
        )
        if (result != null) {
            // Each name reported by the returned transaction result goes to a_2.g before the songs
            // are returned.
            for (name in result.names) {
                a_2.g(AppGlobals.getAppContext(), name)
            }
            return result.songs
        }
        return null
    }

    suspend fun searchTracks(
        parentId: Long,
        type: String?,
        query: String?,
        limit: Int?,
        exclHidden: Boolean,
        exclDupes: Boolean,
        exclCorrupt: Boolean,
        text: String?
    ): SearchOutcome? {
        if (parentId <= 0L) return null
        val hasFilters = exclHidden || exclDupes || exclCorrupt
        // Whitespace-only text becomes null, e.g. "  " counts as no text; with no filters either,
        // an empty outcome with hasMore false is returned without querying.
        val normalizedText = text?.trim()?.takeIf { it.isNotEmpty() }
        if (!hasFilters && normalizedText == null) return SearchOutcome(emptyList(), emptyList(), false)
        val result = database.withTransaction(
            SearchTransaction(parentId, exclHidden, exclDupes, type, query, exclCorrupt, limit, normalizedText)
        )
        if (result != null) {
            for (name in result.names) {
                a_2.g(AppGlobals.getAppContext(), name)
            }
            // Artwork paths are handed off only after the transaction has returned, then the
            // songs, skipped entries and hasMore flag are copied out.
            deletePathFiles(result.artworkPaths)
            return SearchOutcome(result.songs, result.skipped, result.hasMore)
        }
        return null
    }

    suspend fun refreshAlbum(
        track: SongTagPatch,
        artwork: String?
    ): RefreshedAlbum? {
        // A non-positive song id is rejected before any transaction; a null transaction result
        // also gives null.
        if (track.id <= 0L) return null
        val result = database.withTransaction(AlbumRefreshTransaction(track, artwork))
        if (result != null) {
            // The single artwork path, when present, is handed off only after the transaction has
            // returned.
            result.artworkPath?.let { deletePathFiles(listOf(it)) }
            return RefreshedAlbum(result.album, result.count)
        }
        return null
    }

    suspend fun loadSongsByIds(ids: Collection<Long>): List<SongEntity> {
        if (ids.isEmpty()) return emptyList()
        // Ids are kept positive and unique in first-seen order, e.g. [3, 0, 3, -1, 7] becomes [3,
        // 7].
        val uniqueIds = ids.filter { it > 0L }.toSet().toList()
        if (uniqueIds.isEmpty()) return emptyList()
        val result = mutableListOf<SongEntity>()
        // Batches of at most 500 keep each IN list bounded; 1201 ids run as batches of 500, 500
        // and 201.
        uniqueIds.chunked(500).forEach { batch ->
            val builder = StringBuilder()
            // The LEFT JOIN keeps songs whose album row is absent, with albumArtworkPath null for
            // them.
            builder.append("\n        SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n        FROM song\n        LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n        WHERE song.id IN (")
            // appendPlaceholders writes one comma-separated ? per value, so a batch of 3 gives IN
            // (?,?,?) and the batch values bind in that order.
            appendPlaceholders(builder, batch.size)
            val sql = builder.append(")").append("\n").append("        ").toString()
            result += performSuspending(songDao.db, true, false, SongListQuery(sql, batch, songDao, 2)) as Iterable<SongEntity>
        }
        return result
    }

    suspend fun loadSongsByPaths(paths: List<String>): List<SongEntity> {
        if (paths.isEmpty()) return emptyList()
        // Only blank paths are dropped and nothing is trimmed, so " /a.mp3" and "/a.mp3" stay
        // distinct; the set keeps first-seen order.
        val uniquePaths = paths
            .asSequence()
            .filterNot { it.isBlank() }
            .toSet()
        if (uniquePaths.isEmpty()) return emptyList()
        val result = mutableListOf<SongEntity>()
        uniquePaths.chunked(500).forEach { batch ->
            val builder = StringBuilder()
            builder.append("\n        SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n        FROM song\n        LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n        WHERE song.path IN (")
            appendPlaceholders(builder, batch.size)
            val sql = builder.append(")").append("\n").append("        ").toString()
            result += performSuspending(songDao.db, true, false, SongListQuery(sql, batch, songDao, 0)) as Iterable<SongEntity>
        }
        return result
    }

    suspend fun loadSongsByIdsBatched(ids: List<Long>): List<SongEntity> {
        if (ids.isEmpty()) return emptyList()
        val uniqueIds = ids.filter { it > 0L }.distinct()
        if (uniqueIds.isEmpty()) return emptyList()
        // Same filtering as loadSongsByIds, but each batch of up to 500 goes to songDao.getByIds
        // and the results are concatenated in batch order.
        return uniqueIds.chunked(500).flatMap { batch ->
            songDao.getByIds(batch)
        }
    }

    suspend fun loadSongsByPathsBatched(paths: Collection<String>): List<SongEntity> {
        if (paths.isEmpty()) return emptyList()
        val uniquePaths = paths
            .asSequence()
            .filterNot { it.isBlank() }
            .toSet()
        if (uniquePaths.isEmpty()) return emptyList()
        return uniquePaths.chunked(500).flatMap { batch ->
            songDao.getByPaths(batch)
        }
    }

    suspend fun loadAlbums(
        parentId: Long,
        desc: Boolean,
        hidden: Boolean
    ): ArrayList<SongEntity> {
        val entries = performSuspending(
            playlistDao.db, true, true, PlaylistSongsQuery(parentId, desc, hidden, playlistDao, 5)
        ) as List<PlaylistSongWithDetails>
        return wrapAlbums(entries)
    }

    suspend fun replaceAlbumId(tracks: List<SongEntity>, newAlbumId: Long?): List<SongEntity> {
        if (tracks.isEmpty()) return emptyList()
        // A null target leaves the tracks unchanged, so they are written back with their current
        // album ids.
        val updated = newAlbumId?.let { targetAlbumId ->
            tracks.map { track ->
                track.copy(albumEntityId = targetAlbumId)
            }
        } ?: tracks
        val inserted = ArrayList<SongEntity>()
        val stalePaths = ArrayList<String>()
        // Each batch commits in its own transaction; a failure in a later batch leaves earlier
        // batches committed and skips the path hand-off for all of them.
        updated.chunked(500).forEach { batch ->
            val result = database.withTransaction(SongBatchTransaction(batch, 0)) as InsertBatchResult
            inserted.addAll(result.songs)
            stalePaths.addAll(result.stalePaths)
        }
        deletePathFiles(stalePaths)
        return inserted
    }

    suspend fun countItems(parentId: Long): Long {
        // Non-positive ids and a missing record both give 0.
        if (parentId <= 0L) return 0L
        return albumDao.findForSong(parentId)?.count ?: 0L
    }

    suspend fun loadPlaylistSongs(parentId: Long): DeleteOutcome {
        val result = database.withTransaction(RemoveByIdTransaction(parentId))
        // Files are handed off only when the transaction reports a DeletedSong; any other outcome
        // is returned as is.
        if (result is DeletedSong) deleteSongFiles(listOf(result.song))
        return result
    }

    suspend fun findSongByPath(path: String): SongEntity? {
        val result = database.withTransaction(PathTransaction(path, 9))
        // A non-null song from the path transaction has its file handed off before it is returned.
        result?.let { song -> deleteSongFiles(listOf(song)) }
        return result
    }

    suspend fun removeTrackFromPlaylist(playlistId: Long, songId: Long): Boolean {
        // A false result from the pair query returns true with no write; otherwise the result is
        // whether insertPlaylistItems finished without throwing.
        val matched = performSuspending(playlistDao.db, true, false, IdPairStatement(4, playlistId, songId)) as Boolean
        if (!matched) return true
        return runCatching { insertPlaylistItems(playlistId, listOf(songId)) }.isSuccess
    }

    suspend fun deleteSongs(songs: ArrayList<SongEntity>) {
        if (songs.isEmpty()) return
        // Rows are written first and files handed off afterwards, so a failed transaction leaves
        // the files in place.
        database.withTransaction(SongBatchTransaction(songs, 1))
        deleteSongFiles(songs)
    }

    suspend fun insertPlaylistItems(playlistId: Long, songIds: List<Long>): Int {
        // The playlist id is checked after filtering; e.g. [5, 5, 0, 9] gives 2, the count of
        // unique positive ids sent, not a count read back from the database.
        val uniqueIds = songIds.filter { it > 0L }.distinct()
        if (playlistId <= 0L || uniqueIds.isEmpty()) return 0
        database.withTransaction(AddToPlaylistTransaction(uniqueIds, playlistId))
        return uniqueIds.size
    }

    suspend fun getOrCreatePlaylist(parentId: Long, hidden: String): PlaylistEntity {
        // A missing playlist throws IllegalStateException through error.
        val playlist = playlistDao.findById(parentId) ?: error("Playlist not found: $parentId")
        val renamed = playlist.copy(name = hidden)
        performSuspending(
            playlistDao.db, false, true,
            PlaylistWrite(playlistDao, renamed.copy(updatedAt = System.currentTimeMillis()), 1)
        )
        // The row is read back after the write; if that read finds nothing, the local copy is
        // returned without the new updatedAt.
        return playlistDao.findById(parentId) ?: playlist.copy(name = hidden)
    }

    suspend fun markSongsAvailable(ids: Set<Long>) {
        val uniqueIds = ids.filter { it > 0L }.distinct()
        if (uniqueIds.isEmpty()) return
        uniqueIds.chunked(500).forEach { batch ->
            val builder = StringBuilder()
            // Resetting missing_count together with state returns each listed song to NORMAL with
            // a zero count in a single statement.
            builder.append("\n        UPDATE song\n        SET missing_count = 0,\n            state = 'NORMAL'\n        WHERE id IN (")
            appendPlaceholders(builder, batch.size)
            val sql = builder.append(")").append("\n").append("        ").toString()
            performSuspending(songDao.db, false, true, SqlArgsStatement(8, sql, batch))
        }
    }

    suspend fun loadAlbumDetails(
        parentId: Long,
        ascending: String
    ): AlbumDetails? {
        if (parentId <= 0L) return null
        val result = database.withTransaction(AlbumDetailsTransaction(parentId, ascending))
        if (result != null) {
            // Stale paths are handed off after the transaction returns; the album, songs, count
            // and total duration are copied into the returned AlbumDetails.
            deletePathFiles(result.stalePaths)
            return AlbumDetails(result.album, result.songs, result.songCount, result.totalDuration)
        }
        return null
    }

    suspend fun insertSongsBatched(songs: ArrayList<SongEntity>) {
        if (songs.isEmpty()) return
        // Each batch of up to 500 songs commits separately, so a failure keeps the batches before
        // it.
        songs.chunked(500).forEach { batch ->
            database.withTransaction(SongBatchTransaction(batch, 2))
        }
    }

    suspend fun updateSongState(ids: Set<Long>, state: SongState) {
        val uniqueIds = ids.filter { it > 0L }.distinct()
        if (uniqueIds.isEmpty()) return
        uniqueIds.chunked(500).forEach { batch ->
            val builder = StringBuilder()
            // state binds to the first ?, ahead of the ids that fill the IN list.
            builder.append("\n        UPDATE song\n        SET state = ?\n        WHERE id IN (")
            appendPlaceholders(builder, batch.size)
            val sql = builder.append(")").append("\n").append("        ").toString()
            performSuspending(songDao.db, false, true, SongStateUpdate(sql, songDao, state, batch, 0))
        }
    }

    suspend fun deleteSongsBatched(ids: List<Long>) {
        if (ids.isEmpty()) return
        // Unlike the other id methods, ids are not filtered or deduplicated here; each batch of up
        // to 500 commits on its own.
        ids.chunked(500).forEach { batch ->
            database.withTransaction(SongBatchTransaction(batch, 3))
        }
    }

    fun wrapAlbums(albums: List<PlaylistSongWithDetails>): ArrayList<SongEntity> {
        // Entries are ordered by PlaylistEntryComparator(10) before their songs are taken, into a
        // list presized to the entry count.
        val sorted = albums.sortedWith(PlaylistEntryComparator(10))
        return sorted.mapTo(ArrayList(sorted.size)) { it.song }
    }
}
