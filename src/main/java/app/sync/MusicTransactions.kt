package app.sync

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.db.model.AlbumEntity
import app.db.model.PlaylistEntity
import app.db.model.SongEntity
import app.db.model.SongTagPatch

/*
 * MusicRepository's transactions (run in withTransaction) and the result types it names, which are
 * the result classes of this package under other names.
 */

/** An album tag edit with a new cover gives the edited songs, the songs whose cover changed, and whether it did. */
typealias SearchOutcome = AlbumTagsAndArtworkEditResult

/** Resolving an album's new key gives the album the songs end up on and the covers it replaced. */
typealias AlbumResolution = AlbumEntityTagEditResult

/** An album's key: its name and album artist, each with its normalized form. */
typealias AlbumMetadata = AlbumKey

/** An album cover change gives the album, its songs and the songs whose own cover it cleared. */
typealias AlbumDetails = AlbumArtworkUpdateResult

/** The songs' order in a playlist (SongComparator's mode 10). */
typealias PlaylistEntryComparator = SongComparator

val AlbumKey.displayName: String
    get() = name

val AlbumKey.artist: String
    get() = albumArtistName

val AlbumKey.albumArtist: String
    get() = normalizedAlbumArtist

/** Songs written by a batch insert, with the covers of rows they replaced. */
class InsertBatchResult(val songs: List<SongEntity>, val stalePaths: List<String>)

/** A song tag edit: the stored song, and whether its cover changed. */
class RefreshedAlbum(val song: SongEntity, val artworkChanged: Boolean)

/** What removing a song by id did. */
sealed class DeleteOutcome

/** The song was removed; its files go with it. */
class DeletedSong(val song: SongEntity) : DeleteOutcome()

/** No song had the id. */
object SongNotFound : DeleteOutcome()

@Suppress("UNCHECKED_CAST")
val AlbumTagEditPersistenceResult.names: List<String>
    get() = orphanArtworkPaths as List<String>

@Suppress("UNCHECKED_CAST")
val AlbumTagsAndArtworkPersistenceResult.names: List<String>
    get() = orphanArtworkPaths as List<String>

@Suppress("UNCHECKED_CAST")
val AlbumTagsAndArtworkPersistenceResult.artworkPaths: List<String>
    get() = removedSongArtworkPaths as List<String>

@Suppress("UNCHECKED_CAST")
val AlbumTagsAndArtworkPersistenceResult.skipped: List<Long>
    get() = artworkAffectedSongIds as List<Long>

val AlbumTagsAndArtworkPersistenceResult.hasMore: Boolean
    get() = artworkChanged

@Suppress("UNCHECKED_CAST")
val AlbumArtworkPersistenceResult.stalePaths: List<String>
    get() = removedSongArtworkPaths as List<String>

val AlbumArtworkPersistenceResult.songs: ArrayList<*>
    get() = songIds

val AlbumArtworkPersistenceResult.songCount: ArrayList<*>
    get() = clearedSongArtworkIds

val AlbumArtworkPersistenceResult.totalDuration: Int
    get() = clearedSongArtworkCount

/** The album-tag result under the argument names the edit writes. */
fun AlbumTagsAndArtworkPersistenceResult(
    songs: List<SongEntity>,
    orphanArtworkPaths: List<String>,
    removedSongArtworkPaths: List<String>,
    artworkAffectedSongIds: List<Long>,
    artworkChanged: Boolean,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
 ): app.sync.AlbumTagsAndArtworkPersistenceResult =
    app.sync.AlbumTagsAndArtworkPersistenceResult(songs, ArrayList(orphanArtworkPaths), removedSongArtworkPaths, artworkAffectedSongIds, artworkChanged)

fun AlbumTagsAndArtworkEditResult(
    songs: List<SongEntity>,
    artworkAffectedSongIds: List<Long>,
    artworkChanged: Boolean,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
 ): app.sync.AlbumTagsAndArtworkEditResult = app.sync.AlbumTagsAndArtworkEditResult(songs, artworkAffectedSongIds, artworkChanged)

/** A song's tags under the argument names the edit writes (displayName is the title). */
fun SongTagPatch(
    id: Long, displayName: String, artist: String, artistId: Long, album: String, albumId: Long, albumArtist: String?,
    genre: String?, year: Int?, track: Int?, discNumber: Int?, composer: String?,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
 ): app.db.model.SongTagPatch = app.db.model.SongTagPatch(id, displayName, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer)

/** The song with another album link. */
fun SongEntity.copy(albumEntityId: Long?): SongEntity = SongEntity(
    id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist,
    genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount,
    state, isHiddenPath, hasNoMediaParent,
)

/** The playlist renamed, or with another change time. */
fun PlaylistEntity.copy(name: String = this.name, updatedAt: Long = modifiedTime): PlaylistEntity =
    PlaylistEntity(id, name, type, manualOrder, detailSortBy, customCoverPath, createdTime, updatedAt)

/** Writes the playlist's name and change time. */
internal fun writePlaylist(connection: SQLiteConnection, playlist: PlaylistEntity) =
    bindAll(connection, "UPDATE playlists SET name = ?, modifiedTime = ? WHERE id = ?", listOf(playlist.name, playlist.modifiedTime, playlist.id))

/**
 * A song's tag edit: the tags are written, a new cover replaces the song's own (the old one is
 * given back to be removed), and the song is linked to the album and artist of its new tags.
 * Null when no song has the id.
 */
class AlbumRefreshTransaction(private val patch: SongTagPatch, private val artworkPath: String?) : suspend () -> AlbumRefreshTransaction.Result? {
    class Result(val album: SongEntity, val count: Boolean, val artworkPath: String?)

    override suspend fun invoke(): Result? = performSuspending(LibraryRepository.database, false, true) { connection ->
        val current = LibraryRepository.songs(connection, "SELECT * FROM song WHERE id = ?", patch.id).firstOrNull() ?: return@performSuspending null
        bindAll(
            connection,
            "UPDATE song SET title = ?, artist = ?, artistId = ?, album = ?, albumId = ?, albumArtist = ?, genre = ?, year = ?, track = ?, discNumber = ?, composer = ? WHERE id = ?",
            listOf(patch.title, patch.artist, patch.artistId, patch.album, patch.albumId, patch.albumArtist, patch.genre, patch.year, patch.track, patch.discNumber, patch.composer, patch.id)
        )
        val changed = artworkPath != null && artworkPath != current.customArtworkPath
        if (changed) bindAll(connection, "UPDATE song SET customArtworkPath = ? WHERE id = ?", listOf(artworkPath, patch.id))
        MediaSyncManager.relinkAlbumsAndArtists(connection)
        val saved = LibraryRepository.songs(connection, "SELECT * FROM song WHERE id = ?", patch.id).first()
        Result(saved, changed, if (changed) current.customArtworkPath else null)
    }
}

/** An album's tag edit without a cover: the flagged tags are written on every song of the album. */
class LibraryFilesTransaction(
    private val albumEntityId: Long,
    private val albumChanged: Boolean,
    private val albumArtistChanged: Boolean,
    private val album: String?,
    private val albumArtist: String?,
    private val yearChanged: Boolean,
    private val year: Int?,
) : suspend () -> AlbumTagEditPersistenceResult? {
    override suspend fun invoke(): AlbumTagEditPersistenceResult? =
        TrackSyncJob(albumEntityId, albumChanged, albumArtistChanged, album ?: "", albumArtist ?: "", yearChanged, year, null).execute()
            ?.let { AlbumTagEditPersistenceResult(ArrayList(it.names), it.songs) }
}

/** An album's tag edit with a new cover. */
class SearchTransaction(
    private val albumEntityId: Long,
    private val albumChanged: Boolean,
    private val albumArtistChanged: Boolean,
    private val album: String?,
    private val albumArtist: String?,
    private val yearChanged: Boolean,
    private val year: Int?,
    private val artworkPath: String?,
) : suspend () -> AlbumTagsAndArtworkPersistenceResult? {
    override suspend fun invoke(): AlbumTagsAndArtworkPersistenceResult? =
        TrackSyncJob(albumEntityId, albumChanged, albumArtistChanged, album ?: "", albumArtist ?: "", yearChanged, year, artworkPath).execute()
}

/**
 * A batch of song rows: mode 0 inserts them and gives the stored rows with the covers of rows
 * they replaced, 1 removes the given songs, 2 inserts them, 3 removes the songs of the given ids.
 */
class SongBatchTransaction(private val batch: List<Any?>, private val mode: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = performSuspending(LibraryRepository.database, false, true) { connection ->
        when (mode) {
            0, 2 -> {
                val stale = ArrayList<String>()
                val stored = batch.map { song ->
                    song as SongEntity
                    LibraryRepository.songs(connection, "SELECT * FROM song WHERE path = ?", song.path).firstOrNull()
                        ?.customArtworkPath?.takeIf { it.isNotBlank() && it != song.customArtworkPath }?.let(stale::add)
                    val id = LibraryRepository.insertSongRow(connection, song)
                    LibraryRepository.songs(connection, "SELECT * FROM song WHERE id = ?", id).first()
                }
                if (mode == 0) InsertBatchResult(stored, stale) else Unit
            }
            else -> {
                val ids = batch.map { if (it is SongEntity) it.id else (it as Number).toLong() }
                ids.chunked(500).forEach { chunk ->
                    for (table in listOf("playlist_songs", "song_play_history", "song_play_setting", "song_lyrics")) {
                        bindAll(connection, "DELETE FROM $table WHERE songId IN (${marks(chunk.size)})", chunk)
                    }
                    bindAll(connection, "DELETE FROM song WHERE id IN (${marks(chunk.size)})", chunk)
                }
                Unit
            }
        }
    }
}

/** Appends the songs to the playlist. */
class AddToPlaylistTransaction(private val songIds: List<Long>, private val playlistId: Long) : suspend () -> Int {
    override suspend fun invoke(): Int = LibraryRepository.addSongsToPlaylist(playlistId, songIds)
}

/**
 * An album cover change: the album takes the cover and its songs lose their own covers, which are
 * given back to be removed. Null when the album does not exist.
 */
class AlbumDetailsTransaction(private val albumId: Long, private val artworkPath: String) : suspend () -> AlbumArtworkPersistenceResult? {
    override suspend fun invoke(): AlbumArtworkPersistenceResult? = performSuspending(LibraryRepository.database, false, true) { connection ->
        if (bindAll(connection, "UPDATE albums SET artworkPath = ? WHERE id = ?", listOf(artworkPath, albumId)) == 0) return@performSuspending null
        val songs = LibraryRepository.songs(connection, "SELECT * FROM song WHERE albumEntityId = ? ORDER BY id", albumId)
        val cleared = songs.filter { !it.customArtworkPath.isNullOrBlank() }
        cleared.forEach { bindAll(connection, "UPDATE song SET customArtworkPath = NULL WHERE id = ?", listOf(it.id)) }
        val album: AlbumEntity = AlbumEntityReader.read(connection, albumId)
        AlbumArtworkPersistenceResult(
            album, cleared.mapNotNull { it.customArtworkPath }, ArrayList(songs.map { it.id }),
            ArrayList(cleared.map { it.id }), cleared.size
        )
    }
}

internal object AlbumEntityReader {
    fun read(connection: SQLiteConnection, albumId: Long): AlbumEntity =
        connection.prepare("SELECT id, name, normalizedName, albumArtistName, normalizedAlbumArtist, artistEntityId, year, artworkPath FROM albums WHERE id = ?").use { s ->
            s.bindLong(1, albumId)
            s.step()
            AlbumEntity(
                s.getLong(0), s.getText(1), s.getText(2), s.getText(3), s.getText(4),
                if (s.isNull(5)) null else s.getLong(5), if (s.isNull(6)) null else s.getLong(6).toInt(), if (s.isNull(7)) null else s.getText(7)
            )
        }
}

/** A file's tags under the argument names the file scan writes. */
fun Metadata(
    title: String?, artist: String?, album: String?, albumArtist: String?, genre: String?, composer: String?,
    year: Int?, track: Int?, discNumber: Int?, mimeType: String?, durationMs: Long?,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): app.sync.Metadata = app.sync.Metadata(title, artist, album, albumArtist, genre, composer, year, track, discNumber, mimeType, durationMs)

val Metadata.durationMs: Long?
    get() = duration

/** The flags a path check gives, as a pair: hidden path first, .nomedia parent second. */
val SongVisibilityFlags.first: Boolean
    get() = isHiddenPath

val SongVisibilityFlags.second: Boolean
    get() = hasNoMediaParent

/**
 * A scanned file's song row under the argument names the file scan writes: displayName is the title
 * shown (the title tag, else the file name), title the file name; volumeName and relativePath carry
 * the hidden-path and .nomedia flags.
 */
fun SongEntity(
    path: String, displayName: String, title: String, durationMs: Long, sizeBytes: Long, addedTimeMs: Long, mimeType: String?,
    artistName: String, albumName: String, albumArtistName: String?, genre: String?, year: Int?, track: Int?, discNumber: Int?,
    composer: String?, folderPath: String, folderName: String, volumeName: Boolean, relativePath: Boolean,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): SongEntity = SongEntity(
    null, path, displayName, title, durationMs, sizeBytes, addedTimeMs, mimeType, artistName, 0L, albumName, 0L, albumArtistName,
    genre, year, track, discNumber, composer, folderPath, folderName, volumeName, relativePath, 0,
)

/** Fetches an image from the web for the online cover search. */
object CoverImageDownloader {
    /** Writes the image at the URL into the file; null when the answer is not an image. */
    fun download(url: String, target: java.io.File): java.io.File? {
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.instanceFollowRedirects = true
            if (connection.responseCode !in 200..299) return null
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(target.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            target.delete()
            return null
        }
        return target
    }
}

/** More than one song had the MediaStore id; none was removed. */
class AmbiguousSongsResult(val songs: List<SongEntity>) : DeleteOutcome()
