package app.sync

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.coroutines3.BlackPathChange
import app.coroutines3.IgnoreRuleSnapshot
import app.coroutines3.MusicPrefsHelper
import app.db.model.IgnoreRuleEntity
import app.db.model.IgnoreRuleType
import app.db.model.SongEntity
import app.db.model.SongIdPathMediaStoreId
import app.db.model.SongState
import app.log.AppLogger
import app.util2.MediaStoreUris
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Keeps the song, album and artist tables in step with the device's audio: MediaStore's rows with a
 * duration above 0, each classified by the hide rules (IGNORED), the minimum duration and size
 * filters (FILTERED) or listed (NORMAL). Songs MediaStore no longer has are marked MISSING, or
 * removed when their file is gone or a clean sync is asked for.
 *
 * Requests queue up while a sync runs and are merged into one: the highest-priority trigger, the
 * flags of any, every waiter. One sync runs at a time.
 */
class MediaSyncManager(
    private val contextProvider: () -> Context,
    private val scope: CoroutineScope,
    private val state: MutableStateFlow<SyncState>,
    private val minDurationSeconds: StateFlow<Int>,
    private val minSizeKb: StateFlow<Int>,
    private val excludedFolders: StateFlow<Set<String>>,
    val showHiddenVideos: StateFlow<Boolean>,
    val showNoMediaVideos: StateFlow<Boolean>,
    private val onSynced: () -> Unit,
) {
    private val syncLock = Mutex()
    private val pendingLock = Mutex()
    private var pending: SyncRequest? = null
    private var worker: Job? = null

    /** The MediaStore version and generation the last completed scan read, when the device tells them. */
    @Volatile
    private var lastScannedVersion: String? = null

    /** Library ids the running scan has met. */
    private var seenIds: MutableSet<Long> = HashSet()

    data class DiffResult(val updatedCount: Int, val unchangedCount: Int)

    /** How a full pass went: rows read, rows changed, rows unchanged, rows added, rows gone. */
    data class SyncSummary(val scanned: Int, val updated: Int, val unchanged: Int, val inserted: Int, val removed: Int)

    /**
     * Queues a sync. forceRescan scans even when MediaStore reports no change since the last scan;
     * forceClean removes the rows of songs MediaStore no longer lists instead of marking them
     * missing. With awaitResult the call returns once the sync that takes this request is done.
     */
    suspend fun requestSync(trigger: SyncTrigger, forceRescan: Boolean, forceClean: Boolean, awaitResult: Boolean) {
        val done = CompletableDeferred<Unit>()
        val request = SyncRequest(forceRescan, forceClean, trigger, listOf(SyncWaiter(true, done)))
        pendingLock.withLock {
            pending = pending?.let { merge(it, request) } ?: request
            if (worker == null) {
                worker = scope.launch { runSync(this@MediaSyncManager) }
            }
        }
        if (awaitResult) done.await()
    }

    /** requestSync without waiting: a settings change (FILTER_CHANGED) or the start (AUTO_STARTUP). */
    suspend fun collectScanRoots(trigger: SyncTrigger, forceRescan: Boolean) = requestSync(trigger, forceRescan, false, false)

    /** requestSync under the name its resume frame (ImportContinuation) re-enters. */
    suspend fun runImport(trigger: SyncTrigger?, forceRescan: Boolean, forceClean: Boolean, awaitResult: Boolean) =
        requestSync(trigger ?: SyncTrigger.MANUAL_REFRESH, forceRescan, forceClean, awaitResult)

    /** A sync that scans only when MediaStore changed, and returns when it is done. */
    suspend fun refresh() = requestSync(SyncTrigger.MANUAL_REFRESH, false, false, true)

    /** The next request to run, merged from all that came in; null (and no worker) when none is left. */
    suspend fun takeResult(): SyncRequest? = pendingLock.withLock {
        val next = pending
        pending = null
        if (next == null) worker = null
        next
    }

    private fun merge(a: SyncRequest, b: SyncRequest): SyncRequest = SyncRequest(
        a.forceRescan || b.forceRescan,
        a.forceClean || b.forceClean,
        if (b.triggerSource.priority > a.triggerSource.priority) b.triggerSource else a.triggerSource,
        a.waiters + b.waiters,
    )

    /**
     * One queued request: its sync runs, then its waiters are completed. A failure is logged; waiters
     * that swallow errors complete normally, the others with the error.
     */
    private suspend fun perform(request: SyncRequest) {
        val failure = try {
            state.value = SyncState.Syncing
            val version = mediaStoreVersion()
            if (request.forceRescan || version == null || version != lastScannedVersion) {
                measureCache(request.forceClean)
                lastScannedVersion = version
            }
            onSynced()
            null
        } catch (e: CancellationException) {
            request.waiters.forEach { (it.result as CompletableDeferred<*>).cancel(e) }
            throw e
        } catch (e: Throwable) {
            AppLogger.error(e, "AM-MusicSync") { "Music sync failed (${request.triggerSource}): ${e.message}" }
            e
        } finally {
            state.value = SyncState.Ready
        }
        for (waiter in request.waiters) {
            @Suppress("UNCHECKED_CAST")
            val result = waiter.result as CompletableDeferred<Unit>
            if (failure == null || waiter.swallowErrors) result.complete(Unit) else result.completeExceptionally(failure)
        }
    }

    private fun mediaStoreVersion(): String? = runCatching {
        val context = contextProvider()
        val version = MediaStore.getVersion(context) ?: return null
        version + ":" + MediaStore.getGeneration(context, MediaStore.VOLUME_EXTERNAL_PRIMARY)
    }.getOrNull()

    // ------------------------------------------------------------------ the full pass

    /**
     * Reads every MediaStore audio row and writes the library from it: rows of known songs (by path,
     * then MediaStore id) are updated where they changed, new ones inserted; songs not met are marked
     * MISSING, or removed when their file is gone or forceClean holds. Albums and artists are linked
     * again afterwards.
     */
    suspend fun measureCache(): SyncSummary = measureCache(false)

    suspend fun measureCache(forceClean: Boolean): SyncSummary {
        val rules = loadIgnoreRules()
        val minDurationMs = minDurationSeconds.value * 1000L
        val minSizeBytes = minSizeKb.value * 1024L
        val index = loadCachedEntries()
        val known = index.byPath.values.map { (it as SongIdPathMediaStoreId).songId }.toSet()
        val scanned = Ref.IntRef()
        val updated = Ref.IntRef()
        val unchanged = Ref.IntRef()
        val inserted = Ref.IntRef()
        seenIds = HashSet()
        AudioScanner(AudioRowReader.projection).scan(
            BatchProcessor(scanned, this, updated, unchanged, null, inserted, rules, minDurationMs, minSizeBytes, index)
        )
        val gone = known - seenIds
        val removed = write { connection ->
            val count = markGone(connection, gone, forceClean)
            relinkAlbumsAndArtists(connection)
            count
        }
        return SyncSummary(scanned.element, updated.element, unchanged.element, inserted.element, removed)
    }

    /** The hide rules, with the excluded folders among the hidden folders. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadIgnoreRules(): IgnoreRuleSnapshot {
        val rules = read { connection ->
            connection.prepare("SELECT id, path, type, createdAt, updatedAt FROM ignore_rules").use { statement ->
                buildList {
                    while (statement.step()) {
                        val type = IgnoreRuleType.valueOf(statement.getText(2))
                        add(IgnoreRuleEntity(statement.getLong(0), statement.getText(1), type, statement.getLong(3), statement.getLong(4)))
                    }
                }
            }
        }
        val snapshot = MusicPrefsHelper.buildRuleSnapshot(rules)
        return IgnoreRuleSnapshot(snapshot.filePaths, snapshot.folderPaths + excludedFolders.value, snapshot.fileAllowPaths)
    }

    /** Every song row's id, MediaStore id and path, keyed by path and by MediaStore id. */
    suspend fun loadCachedEntries(): SongIdentityIndex = read { connection ->
        val byPath = LinkedHashMap<String, SongIdPathMediaStoreId>()
        val byMediaStoreId = LinkedHashMap<Long, SongIdPathMediaStoreId>()
        connection.prepare("SELECT id, mediaStoreId, path FROM song").use { statement ->
            while (statement.step()) {
                val entry = SongIdPathMediaStoreId(statement.getLong(0), if (statement.isNull(1)) null else statement.getLong(1), statement.getText(2))
                byPath[entry.path] = entry
                entry.mediaStoreId?.let { byMediaStoreId[it] = entry }
            }
        }
        SongIdentityIndex(byPath, byMediaStoreId)
    }

    /** Moves an index entry to its new path and MediaStore id; the song counts as met by this scan. */
    @Suppress("UNCHECKED_CAST")
    fun replaceEntry(index: SongIdentityIndex, old: SongIdPathMediaStoreId?, new: SongIdPathMediaStoreId) {
        val byPath = index.byPath as MutableMap<String, SongIdPathMediaStoreId>
        val byMediaStoreId = index.byMediaStoreId as MutableMap<Long, SongIdPathMediaStoreId>
        if (old != null) {
            byPath.remove(old.path, old)
            old.mediaStoreId?.let { byMediaStoreId.remove(it, old) }
        }
        byPath[new.path] = new
        new.mediaStoreId?.let { byMediaStoreId[it] = new }
        seenIds += new.songId
    }

    /**
     * Writes the scanned values over the stored rows they matched. The row keeps its id, added time,
     * own cover and album/artist links; a row is written only when a scanned value differs.
     */
    suspend fun computeDiff(pairs: List<Pair<SongIdPathMediaStoreId, SongEntity>>?): DiffResult {
        if (pairs.isNullOrEmpty()) return DiffResult(0, 0)
        return write { connection ->
            val stored = pairs.map { it.first.songId }.chunked(500).flatMap { ids ->
                LibraryRepository.songs(connection, "SELECT * FROM song WHERE id IN (${ids.joinToString { "?" }})", *ids.toTypedArray())
            }.associateBy { it.id }
            var updatedCount = 0
            var unchangedCount = 0
            for ((entry, scanned) in pairs) {
                val current = stored[entry.songId] ?: continue
                val merged = merge(current, scanned)
                if (merged == current) {
                    unchangedCount++
                } else {
                    LibraryRepository.updateSongRow(connection, merged)
                    updatedCount++
                }
            }
            DiffResult(updatedCount, unchangedCount)
        }
    }

    private fun merge(current: SongEntity, scanned: SongEntity) = SongEntity(
        current.id, scanned.mediaStoreId, scanned.path, scanned.title, scanned.displayName, scanned.duration, scanned.size,
        current.addedTime, scanned.mimeType, scanned.artist, scanned.artistId, scanned.album, scanned.albumId, scanned.albumArtist,
        scanned.genre, scanned.year, scanned.track, scanned.discNumber, scanned.composer, current.customArtworkPath,
        current.albumEntityId, current.artistEntityId, scanned.folderPath, scanned.folderName, 0, scanned.state,
        scanned.isHiddenPath, scanned.hasNoMediaParent,
    )

    /**
     * Songs the scan did not meet: removed when their file is gone or clean is asked for (their
     * playlist entries and history go with them), otherwise MISSING with one more miss counted.
     * Returns how many rows were removed.
     */
    private fun markGone(connection: SQLiteConnection, gone: Set<Long>, forceClean: Boolean): Int {
        if (gone.isEmpty()) return 0
        val remove = ArrayList<Long>()
        val missing = ArrayList<Long>()
        for (batch in gone.chunked(500)) {
            connection.prepare("SELECT id, path FROM song WHERE id IN (${batch.joinToString { "?" }})").use { statement ->
                batch.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
                while (statement.step()) {
                    if (forceClean || !File(statement.getText(1)).exists()) remove += statement.getLong(0) else missing += statement.getLong(0)
                }
            }
        }
        for (batch in missing.chunked(500)) {
            exec(connection, "UPDATE song SET missing_count = missing_count + 1, state = 'MISSING' WHERE id IN (${batch.joinToString { "?" }})", batch)
        }
        for (batch in remove.chunked(500)) {
            val marks = batch.joinToString { "?" }
            for (table in listOf("playlist_songs", "song_play_history", "song_play_setting", "song_lyrics")) {
                exec(connection, "DELETE FROM $table WHERE songId IN ($marks)", batch)
            }
            exec(connection, "DELETE FROM song WHERE id IN ($marks)", batch)
        }
        return remove.size
    }

    // ------------------------------------------------------------------ single MediaStore changes

    /**
     * A change MediaStore reported: an inserted or updated row is read and written alone; a
     * deletion, or a change without a row id, takes a sync.
     */
    suspend fun handleMediaUri(change: MediaChange?) {
        val uri = when (change) {
            is Insert -> change.uri
            is MediaUpdateEvent -> change.uri
            else -> null
        }
        val id = uri?.lastPathSegment?.toLongOrNull()
        if (uri == null || id == null) {
            requestSync(SyncTrigger.MEDIASTORE_DELETE_OR_UNKNOWN, false, false, false)
            return
        }
        insertOrUpdateMedia(ContentUris.withAppendedId(MediaStoreUris.audioUri, id), false)
    }

    /**
     * Reads one MediaStore audio row and writes it as a scan would. A row that is gone (or has no
     * duration) takes a sync instead.
     */
    suspend fun insertOrUpdateMedia(uri: Uri?, forceRescan: Boolean) {
        if (uri == null) return
        val scanned = readRow(uri)
        if (scanned == null) {
            requestSync(SyncTrigger.MEDIASTORE_DELETE_OR_UNKNOWN, forceRescan, false, false)
            return
        }
        syncLock.withLock {
            val song = d_2.k(scanned, loadIgnoreRules(), minDurationSeconds.value * 1000L, minSizeKb.value * 1024L)
            val existing = read { connection ->
                connection.prepare("SELECT id, mediaStoreId, path FROM song WHERE path = ? OR mediaStoreId = ? ORDER BY path = ? DESC LIMIT 1").use { statement ->
                    statement.bindText(1, song.path)
                    statement.bindLong(2, song.mediaStoreId ?: -1L)
                    statement.bindText(3, song.path)
                    if (statement.step()) SongIdPathMediaStoreId(statement.getLong(0), if (statement.isNull(1)) null else statement.getLong(1), statement.getText(2)) else null
                }
            }
            if (existing != null) computeDiff(listOf(existing to song)) else MusicRepository.replaceAlbumId(listOf(song), null)
            write { relinkAlbumsAndArtists(it) }
        }
        onSynced()
    }

    private fun readRow(uri: Uri): SongEntity? {
        val cursor = contextProvider().contentResolver.query(uri, AudioRowReader.projection, "${MediaStore.Audio.Media.DURATION} > 0", null, null) ?: return null
        return cursor.use { if (it.moveToFirst()) AudioRowReader.buildTrack(it, HashMap<Any, Any>(), HashMap<Any, Any>()) else null }
    }

    /** A change of the hide rules: the songs are classified again by a sync. */
    suspend fun syncPlaylists(change: BlackPathChange?) {
        if (change == null || (change.addedPaths.isEmpty() && change.removedPaths.isEmpty())) return
        requestSync(SyncTrigger.BLACKLIST_CHANGED, true, false, false)
    }

    // ------------------------------------------------------------------ statements

    private val database get() = LibraryRepository.database

    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(database, true, false, block)

    private suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(database, false, true, block)


    companion object {
        /**
         * Links every song to the album of its album name and album artist and to the artist of its
         * artist name (rows made as needed), then drops albums and artists no song links to.
         */
        @JvmStatic
        fun relinkAlbumsAndArtists(connection: SQLiteConnection) {
            val albums = HashMap<Pair<String, String>, Long>()
            connection.prepare("SELECT id, normalizedName, normalizedAlbumArtist FROM albums").use { statement ->
                while (statement.step()) albums[statement.getText(1) to statement.getText(2)] = statement.getLong(0)
            }
            val artists = HashMap<String, Long>()
            connection.prepare("SELECT id, normalizedName FROM artists").use { statement ->
                while (statement.step()) artists[statement.getText(1)] = statement.getLong(0)
            }
            class Link(val id: Long, val album: String, val albumArtist: String?, val artist: String, val albumEntityId: Long?, val artistEntityId: Long?)
            val links = connection.prepare("SELECT id, album, albumArtist, artist, albumEntityId, artistEntityId FROM song").use { statement ->
                buildList {
                    while (statement.step()) {
                        add(Link(statement.getLong(0), statement.getText(1), if (statement.isNull(2)) null else statement.getText(2), statement.getText(3),
                            if (statement.isNull(4)) null else statement.getLong(4), if (statement.isNull(5)) null else statement.getLong(5)))
                    }
                }
            }
            for (link in links) {
                val key = c_2.b(link.album, link.albumArtist)
                val albumId = key?.let {
                    albums.getOrPut(it.normalizedName to it.normalizedAlbumArtist) {
                        exec(connection, "INSERT INTO albums (name, normalizedName, albumArtistName, normalizedAlbumArtist) VALUES (?, ?, ?, ?)",
                            listOf(it.name, it.normalizedName, it.albumArtistName, it.normalizedAlbumArtist))
                        lastInsertId(connection)
                    }
                }
                val artistName = link.artist.trim()
                val artistId = if (artistName.isEmpty()) null else artists.getOrPut(c_2.y(artistName)) {
                    exec(connection, "INSERT INTO artists (name, normalizedName) VALUES (?, ?)", listOf(artistName, c_2.y(artistName)))
                    lastInsertId(connection)
                }
                if (albumId != link.albumEntityId || artistId != link.artistEntityId) {
                    exec(connection, "UPDATE song SET albumEntityId = ?, artistEntityId = ? WHERE id = ?", listOf(albumId, artistId, link.id))
                }
            }
            exec(connection, "DELETE FROM albums WHERE id NOT IN (SELECT albumEntityId FROM song WHERE albumEntityId IS NOT NULL)", emptyList())
            exec(connection, "DELETE FROM artists WHERE id NOT IN (SELECT artistEntityId FROM song WHERE artistEntityId IS NOT NULL)", emptyList())
            exec(connection, "UPDATE albums SET artistEntityId = (SELECT artists.id FROM artists WHERE artists.normalizedName = albums.normalizedAlbumArtist)", emptyList())
        }

        private fun exec(connection: SQLiteConnection, sql: String, args: List<Any?>) {
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, value ->
                    when (value) {
                        null -> statement.bindNull(i + 1)
                        is Number -> statement.bindLong(i + 1, value.toLong())
                        else -> statement.bindText(i + 1, value.toString())
                    }
                }
                statement.step()
            }
        }

        private fun lastInsertId(connection: SQLiteConnection): Long =
            connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }

        /**
         * Runs the queued requests one after another, holding the sync lock, until none is left.
         */
        @JvmStatic
        suspend fun runSync(owner: MediaSyncManager) {
            while (true) {
                val request = owner.takeResult() ?: return
                owner.syncLock.withLock { owner.perform(request) }
            }
        }

        /** The manager's refresh, as a function of the manager alone. */
        @JvmStatic
        suspend fun collectScanRoots(owner: MediaSyncManager) = owner.refresh()
    }
}
