package app.library

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSongEntity
import app.db.model.PlaylistType

/**
 * The statements of the playlist DAO (SongRepository2): one function per statement, each given
 * the connection Room opened, plus the calls that open it.
 */
object PlaylistQueries {

    /** Runs block on a connection: read-only or not, in a transaction or not. */
    suspend fun <R> runWithFlagsResume(
        database: RoomDatabase,
        block: (SQLiteConnection) -> R,
        isReadOnly: Boolean,
        inTransaction: Boolean,
    ): R = performSuspending(database, isReadOnly, inTransaction, block)

    /** Runs block in one write transaction. */
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R =
        database.withTransaction(block)

    fun isSongInPlaylist(connection: SQLiteConnection, playlistId: Long, songId: Long): Boolean =
        connection.prepare("SELECT EXISTS(SELECT 1 FROM playlist_songs WHERE playlistId = ? AND songId = ?)").use { statement ->
            statement.bindLong(1, playlistId)
            statement.bindLong(2, songId)
            statement.step() && statement.getLong(0) != 0L
        }

    /**
     * The lowest position in the playlist (QueryTask kind 10), null when it has no songs: a song
     * added goes one place before it, to the top.
     */
    fun lowestPosition(connection: SQLiteConnection, playlistId: Long): Int? =
        QueryTask(10, playlistId).invoke(connection) as Int?

    /** The number of songs in the playlist with the given id. */
    fun countSongsById(connection: SQLiteConnection, id: Long, repository: SongRepository2): Long =
        connection.prepare("SELECT COUNT(*) FROM playlist_songs WHERE playlistId = ?").use { statement ->
            statement.bindLong(1, id)
            if (statement.step()) statement.getLong(0) else 0L
        }

    /** The lowest manualOrder among user playlists, null when there is none. */
    fun minPosition(connection: SQLiteConnection): Long? =
        connection.prepare("SELECT MIN(manualOrder) FROM playlists WHERE type = ?").use { statement ->
            statement.bindText(1, "USER_CREATED")
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }

    /** The id of the new row, -1 when the pair was already there. */
    fun insertPlaylistSong(connection: SQLiteConnection, repository: SongRepository2, entity: PlaylistSongEntity): Long =
        repository.playlistSongInsertAdapter.insertAndReturnId(connection, entity)

    fun insertPlaylistSongs(connection: SQLiteConnection, repository: SongRepository2, entities: List<PlaylistSongEntity>) {
        repository.playlistSongInsertAdapter.insert(connection, entities)
    }

    /** The id of the new playlist. */
    fun insertPlaylist(connection: SQLiteConnection, repository: SongRepository2, playlist: PlaylistEntity): Long =
        repository.playlistInsertAdapter.insertAndReturnId(connection, playlist)

    fun findFavoritesPlaylist(connection: SQLiteConnection, repository: SongRepository2): PlaylistEntity? =
        connection.prepare("SELECT * FROM playlists WHERE type = ? LIMIT 1").use { statement ->
            statement.bindText(1, "FAVORITES")
            if (statement.step()) readPlaylist(statement) else null
        }

    /** The playlist's entries in their stored order. */
    fun getPlaylistSongs(connection: SQLiteConnection, playlistId: Long): List<PlaylistSongEntity> =
        connection.prepare("SELECT * FROM playlist_songs WHERE playlistId = ? ORDER BY position, addedTime, songId").use { statement ->
            statement.bindLong(1, playlistId)
            val position = getColumnIndexOrThrow(statement, "position")
            val playlist = getColumnIndexOrThrow(statement, "playlistId")
            val song = getColumnIndexOrThrow(statement, "songId")
            val added = getColumnIndexOrThrow(statement, "addedTime")
            val result = ArrayList<PlaylistSongEntity>()
            while (statement.step()) {
                result.add(
                    PlaylistSongEntity(
                        statement.getLong(position).toInt(),
                        statement.getLong(playlist),
                        statement.getLong(song),
                        statement.getLong(added),
                    )
                )
            }
            result
        }

    fun updatePosition(connection: SQLiteConnection, position: Int, playlistId: Long, songId: Long) {
        connection.prepare("UPDATE playlist_songs SET position = ? WHERE playlistId = ? AND songId = ?").use { statement ->
            statement.bindLong(1, position.toLong())
            statement.bindLong(2, playlistId)
            statement.bindLong(3, songId)
            statement.step()
        }
    }

    /** Stores position as the manual order of the playlist with the given id. */
    fun updateSongId(connection: SQLiteConnection, position: Int, id: Long) {
        connection.prepare("UPDATE playlists SET manualOrder = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, position.toLong())
            statement.bindLong(2, id)
            statement.step()
        }
    }

    /** The ids among the sql's bound song ids that are in the playlist. */
    fun queryExistingSongIds(connection: SQLiteConnection, sql: String, playlistId: Long, songIds: List<Long>): List<Long> =
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, playlistId)
            songIds.forEachIndexed { index, id -> statement.bindLong(index + 2, id) }
            val result = ArrayList<Long>()
            while (statement.step()) {
                result.add(statement.getLong(0))
            }
            result
        }

    /** Deletes the playlist with the given id; its entries go with it. */
    suspend fun deleteSongById(repository: SongRepository2, id: Long) {
        performSuspending(repository.database, false, true) { connection ->
            connection.prepare("DELETE FROM playlists WHERE id = ?").use { statement ->
                statement.bindLong(1, id)
                statement.step()
            }
        }
    }

    /** The stored type name as a PlaylistType; an unknown name gives null. */
    private fun playlistType(name: String): PlaylistType? = when (name) {
        "USER_CREATED" -> PlaylistType.USER_CREATED
        "FAVORITES" -> PlaylistType.FAVORITES
        else -> null
    }

    private fun readPlaylist(statement: SQLiteStatement): PlaylistEntity {
        val cover = getColumnIndexOrThrow(statement, "customCoverPath")
        return PlaylistEntity(
            statement.getLong(getColumnIndexOrThrow(statement, "id")),
            statement.getText(getColumnIndexOrThrow(statement, "name")),
            playlistType(statement.getText(getColumnIndexOrThrow(statement, "type"))),
            statement.getLong(getColumnIndexOrThrow(statement, "manualOrder")),
            statement.getLong(getColumnIndexOrThrow(statement, "detailSortBy")).toInt(),
            if (statement.isNull(cover)) null else statement.getText(cover),
            statement.getLong(getColumnIndexOrThrow(statement, "createdTime")),
            statement.getLong(getColumnIndexOrThrow(statement, "modifiedTime")),
        )
    }
}

/** PlaylistEntity with another id, as a data class copy gives it. */
fun PlaylistEntity.copy(id: Long): PlaylistEntity =
    PlaylistEntity(id, name, type, manualOrder, detailSortBy, customCoverPath, createdTime, modifiedTime)
