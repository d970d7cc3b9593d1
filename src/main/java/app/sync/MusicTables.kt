package app.sync

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.artwork.deleteSongArtwork
import app.db.model.AlbumEntity
import app.db.model.PlaylistEntity
import app.db.model.SongArtworkPatch
import app.db.model.SongEntity
import com.bumptech.glide.c_2
import model.AlbumInfo
import java.io.File
import java.util.UUID

/*
 * The tables MusicRepository works on, as the handles it names songDao, albumDao/mediaDao and
 * playlistDao: each statement binds its values as parameters.
 */

internal fun bindAll(connection: SQLiteConnection, sql: String, args: List<Any?>): Int {
    connection.prepare(sql).use { statement ->
        args.forEachIndexed { i, value ->
            when (value) {
                null -> statement.bindNull(i + 1)
                is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                is Number -> statement.bindLong(i + 1, value.toLong())
                else -> statement.bindText(i + 1, value.toString())
            }
        }
        statement.step()
    }
    return getTotalChangedRows(connection)
}

internal fun marks(count: Int): String = List(count) { "?" }.joinToString(",")

/** The song covers the app stores in files/song_covers. */
object SongCoverFiles {
    /** Removes a stored song cover (only files inside song_covers are touched). */
    @JvmStatic
    fun j(context: Context, path: String?) = deleteSongArtwork(context, path)

    /** Copies the picked image into song_covers as a new file for the song and returns it. */
    @JvmStatic
    fun u(context: Context, songId: Long, image: File): File {
        val dir = File(context.filesDir, "song_covers").apply { mkdirs() }
        val target = File(dir, "song_${songId}_${UUID.randomUUID()}.jpg")
        image.inputStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }
}

/** Song rows. */
object SongTable {
    val db: RoomDatabase
        get() = LibraryRepository.database

    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(db, true, false, block)
    private suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(db, false, true, block)

    suspend fun getByIds(ids: List<Long>): List<SongEntity> = getSongsByIds(ids)

    suspend fun getSongsByIds(ids: List<Long>): List<SongEntity> = LibraryRepository.getSongsByIds(ids)

    suspend fun getByPaths(paths: List<String>): List<SongEntity> = read { connection ->
        paths.chunked(500).flatMap { LibraryRepository.songs(connection, "SELECT * FROM song WHERE path IN (${marks(it.size)})", *it.toTypedArray()) }
    }

    /** Every song row of the album, whatever its state. */
    suspend fun observeAlbumById(albumId: Long): List<SongEntity> = read {
        LibraryRepository.songs(it, "SELECT * FROM song WHERE albumEntityId = ? ORDER BY id", albumId)
    }

    suspend fun updateAlbumName(songIds: List<Long>, album: String): Int = updateColumn("album", album, songIds)

    suspend fun updateAlbumArtist(songIds: List<Long>, albumArtist: String): Int = updateColumn("albumArtist", albumArtist, songIds)

    suspend fun updateAlbumYear(songIds: List<Long>, year: Int?): Int = updateColumn("year", year, songIds)

    private suspend fun updateColumn(column: String, value: Any?, ids: List<Long>): Int = write { connection ->
        ids.chunked(500).sumOf { bindAll(connection, "UPDATE song SET $column = ? WHERE id IN (${marks(it.size)})", listOf(value) + it) }
    }

    /** Writes the album and artist links of the songs. */
    suspend fun forEachChunk(songs: List<SongEntity>) {
        write { connection ->
            songs.forEach { bindAll(connection, "UPDATE song SET albumEntityId = ?, artistEntityId = ? WHERE id = ?", listOf(it.albumEntityId, it.artistEntityId, it.id)) }
        }
    }

    /** Sets (or clears, with a null path) the songs' own covers. */
    suspend fun deleteSongsInChunks(patches: List<SongArtworkPatch>) {
        write { connection ->
            patches.forEach { bindAll(connection, "UPDATE song SET customArtworkPath = ? WHERE id = ?", listOf(it.customArtworkPath, it.id)) }
        }
    }
}

/** How many songs an album holds. */
class SongCount(val count: Long)

/** Album rows, and the rows keyed by a song that go with it. */
object AlbumTable {
    val db: RoomDatabase
        get() = LibraryRepository.database

    val database: RoomDatabase
        get() = db

    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(db, true, false, block)
    private suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(db, false, true, block)

    suspend fun findAlbum(albumId: Long): AlbumEntity? = LibraryRepository.getAlbum(albumId)

    suspend fun findAlbumById(albumId: Long): AlbumEntity? = LibraryRepository.getAlbum(albumId)

    /** Writes each album's names and cover into its row (a new row when its id has none); keys are stored normalized. */
    suspend fun insertAlbumInfo(albums: List<AlbumInfo>) {
        write { connection ->
            for (album in albums) {
                val values = listOf(album.name, c_2.y(album.normalizedName), album.albumArtistName, c_2.y(album.normalizedAlbumArtist), album.artworkPath)
                if (bindAll(connection, "UPDATE albums SET name = ?, normalizedName = ?, albumArtistName = ?, normalizedAlbumArtist = ?, artworkPath = ? WHERE id = ?", values + album.albumId) == 0) {
                    bindAll(connection, "INSERT INTO albums (name, normalizedName, albumArtistName, normalizedAlbumArtist, artworkPath, id) VALUES (?, ?, ?, ?, ?, ?)", values + album.albumId)
                }
            }
        }
    }

    /** The covers of the albums that have one. */
    suspend fun findArtworkForAlbums(albumIds: Collection<Long>): List<String> = read { connection ->
        albumIds.distinct().chunked(500).flatMap { batch ->
            connection.prepare("SELECT artworkPath FROM albums WHERE id IN (${marks(batch.size)}) AND artworkPath IS NOT NULL AND TRIM(artworkPath) != ''").use { statement ->
                batch.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
                buildList { while (statement.step()) add(statement.getText(0)) }
            }
        }
    }

    /** Those of the paths some album still uses as its cover. */
    suspend fun findArtworkPaths(paths: List<String>): List<String> = read { connection ->
        paths.chunked(500).flatMap { batch ->
            connection.prepare("SELECT DISTINCT artworkPath FROM albums WHERE artworkPath IN (${marks(batch.size)})").use { statement ->
                batch.forEachIndexed { i, path -> statement.bindText(i + 1, path) }
                buildList { while (statement.step()) add(statement.getText(0)) }
            }
        }
    }

    /** Removes those of the albums no song links to. */
    suspend fun deleteUnusedAlbums(albumIds: Collection<Long>) {
        write { connection ->
            albumIds.distinct().chunked(500).forEach {
                bindAll(connection, "DELETE FROM albums WHERE id IN (${marks(it.size)}) AND id NOT IN (SELECT albumEntityId FROM song WHERE albumEntityId IS NOT NULL)", it)
            }
        }
    }

    /** The song count of the album, or null when it has no song. */
    suspend fun findForSong(albumId: Long): SongCount? = read { connection ->
        connection.prepare("SELECT COUNT(*) FROM song WHERE albumEntityId = ?").use {
            it.bindLong(1, albumId)
            it.step()
            it.getLong(0).takeIf { count -> count > 0 }?.let(::SongCount)
        }
    }

    /** Removes the history, settings and lyrics rows of a song that is gone. */
    suspend fun deleteForSong(songId: Long) {
        write { connection ->
            for (table in listOf("song_play_history", "song_play_setting", "song_lyrics")) {
                bindAll(connection, "DELETE FROM $table WHERE songId = ?", listOf(songId))
            }
        }
    }
}

/** Playlist rows. */
object PlaylistTable {
    val db: RoomDatabase
        get() = LibraryRepository.database

    suspend fun findById(playlistId: Long): PlaylistEntity? = LibraryRepository.getPlaylist(playlistId)

    /** Marks the playlist changed now. */
    suspend fun refreshStats(playlistId: Long) {
        performSuspending(db, false, true) { bindAll(it, "UPDATE playlists SET modifiedTime = ? WHERE id = ?", listOf(System.currentTimeMillis(), playlistId)) }
    }

    /** After songs left the playlist (in chunks): the playlist is marked changed once. */
    suspend fun deleteSong(playlistId: Long) = refreshStats(playlistId)
}

/** Play history rows (song_play_history): positions, speeds and elapsed times. */
object PlayStatsTable {
    val db: RoomDatabase
        get() = LibraryRepository.database
}
