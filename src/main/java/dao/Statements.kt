package dao

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSongWithDetails
import app.db.model.SongEntity
import app.db.model.SongState
import app.sync.DeleteOutcome
import app.sync.DeletedSong
import app.sync.LibraryRepository
import app.sync.SongNotFound
import app.sync.bindAll
import app.sync.writePlaylist

/*
 * The statements and transactions MusicRepository runs, each one query of the library's tables
 * with its values bound as parameters.
 */

/**
 * A statement about one song id: 11 gives the ids of the playlists holding the song, 12 removes
 * the song from every playlist, 13 removes the song's row.
 */
class IdStatement(private val kind: Int, private val id: Long) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        11 -> connection.prepare("SELECT playlistId FROM playlist_songs WHERE songId = ?").use { statement ->
            statement.bindLong(1, id)
            buildList { while (statement.step()) add(statement.getLong(0)) }
        }
        12 -> bindAll(connection, "DELETE FROM playlist_songs WHERE songId = ?", listOf(id))
        else -> bindAll(connection, "DELETE FROM song WHERE id = ?", listOf(id))
    }
}

/**
 * A statement about two ids: 4 tells whether the song (second id) is in the library and not yet in
 * the playlist (first id); 5 moves the songs of the album given second onto the album given first.
 */
class IdPairStatement(private val kind: Int, private val first: Long, private val second: Long) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        4 -> connection.prepare("SELECT 1 FROM song WHERE id = ? AND id NOT IN (SELECT songId FROM playlist_songs WHERE playlistId = ?)").use {
            it.bindLong(1, second)
            it.bindLong(2, first)
            it.step()
        }
        else -> bindAll(connection, "UPDATE song SET albumEntityId = ? WHERE albumEntityId = ?", listOf(first, second))
    }
}

/**
 * Stamps the play history of the song at the path with now when its last play lies within the
 * threshold; gives the rows stamped.
 */
class TimestampStatement(private val now: Long, private val thresholdMs: Long, private val path: String) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = bindAll(
        connection,
        "UPDATE song_play_history SET lastPlayTime = ?, lastModified = ? WHERE songId IN (SELECT id FROM song WHERE path = ?) AND lastPlayTime >= ?",
        listOf(now, now, path, now - thresholdMs)
    )
}

/** Runs the statement with the ids bound in order; gives the rows changed. */
class SqlArgsStatement(@Suppress("unused") private val kind: Int, private val sql: String, private val args: List<Long>) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = bindAll(connection, sql, args)
}

/** Runs the state update with the state bound first, then the ids. */
class SongStateUpdate(
    private val sql: String,
    @Suppress("unused") private val dao: Any?,
    private val state: SongState,
    private val ids: List<Long>,
    @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = bindAll(connection, sql, listOf<Any?>(state.name) + ids)
}

/** The song rows the query selects, with the ids (kind 2) or paths (kind 0) bound in order. */
class SongListQuery(private val sql: String, private val args: List<Any>, @Suppress("unused") private val dao: Any?, @Suppress("unused") private val kind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = LibraryRepository.songs(connection, sql, *args.toTypedArray())
}

/** A playlist's listed songs (showHidden, showNoMedia) with their entries, in the manual order. */
class PlaylistSongsQuery(
    private val playlistId: Long,
    private val showHidden: Boolean,
    private val showNoMedia: Boolean,
    @Suppress("unused") private val dao: Any?,
    @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = connection.prepare(
        "SELECT entry.position, entry.playlistId, entry.songId, entry.addedTime, song.* FROM playlist_songs AS entry INNER JOIN song ON song.id = entry.songId " +
            "WHERE entry.playlistId = ? AND song.state = 'NORMAL' AND (? OR song.is_hidden_path = 0) AND (? OR song.has_no_media_parent = 0) ORDER BY entry.position"
    ).use { statement ->
        statement.bindLong(1, playlistId)
        statement.bindLong(2, if (showHidden) 1L else 0L)
        statement.bindLong(3, if (showNoMedia) 1L else 0L)
        buildList<PlaylistSongWithDetails> {
            while (statement.step()) {
                val entry = app.db.model.PlaylistSongEntity(statement.getLong(0).toInt(), statement.getLong(1), statement.getLong(2), statement.getLong(3))
                add(PlaylistSongWithDetails(entry, LibraryRepository.readSong(statement)))
            }
        }
    }
}

/** Writes the playlist's name and change time. */
class PlaylistWrite(@Suppress("unused") private val dao: Any?, private val playlist: PlaylistEntity, @Suppress("unused") private val kind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = writePlaylist(connection, playlist)
}

private fun removeSong(connection: SQLiteConnection, song: SongEntity) {
    for (table in listOf("playlist_songs", "song_play_history", "song_play_setting", "song_lyrics")) {
        bindAll(connection, "DELETE FROM $table WHERE songId = ?", listOf(song.id))
    }
    bindAll(connection, "DELETE FROM song WHERE id = ?", listOf(song.id))
}

/** Removes the song at the path from the library and gives it back; null when none has it. */
class PathTransaction(private val path: String, @Suppress("unused") private val kind: Int) : suspend () -> SongEntity? {
    override suspend fun invoke(): SongEntity? = performSuspending(LibraryRepository.database, false, true) { connection ->
        LibraryRepository.songs(connection, "SELECT * FROM song WHERE path = ?", path).firstOrNull()?.also { removeSong(connection, it) }
    }
}

/** Removes the song with the id from the library. */
class RemoveByIdTransaction(private val songId: Long) : suspend () -> DeleteOutcome {
    override suspend fun invoke(): DeleteOutcome = performSuspending(LibraryRepository.database, false, true) { connection ->
        LibraryRepository.songs(connection, "SELECT * FROM song WHERE id = ?", songId).firstOrNull()
            ?.also { removeSong(connection, it) }?.let(::DeletedSong) ?: SongNotFound
    }
}
