/*
 * Implements SongDao over Room's connection API: each statement is prepared on a SQLiteConnection,
 * bound by index and read by column name. Writes go through performSuspending with isReadOnly
 * false and inTransaction true, and reads pass true and false. The two album queries return flows
 * from createFlow that run again when the song or albums table changes. Song rows are written by
 * bindSong and read back by readSong, which must agree on column names and on how state, booleans
 * and nullable fields are stored. Lists of ids or paths become IN (?,?,...) clauses, and the
 * chunked helpers split long lists into groups of 500.
 */
package app.library

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter as RoomInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.converters.Converters
import app.datastore.Database
import app.db.model.AlbumEntity
import app.db.model.AlbumSummary as AlbumSummarySource
import app.db.model.SongArtworkItem
import app.db.model.SongArtworkPatch
import app.db.model.SongEntity
import app.db.model.SongIdPathMediaStoreId
import app.db.model.SongState
import app.converters.AppSheetHelper
import kotlinx.coroutines.flow.Flow

/**
 * The song DAO of MusicRoomDatabase: SongDao's statements written out as Room generates a DAO
 * implementation. Lists given to an IN (...) clause get one bound parameter each.
 */
class LibraryRepository(
    @JvmField val database: Database,
) : SongDao {

    /**
     * Another name for database: both fields hold the same object.
     */
    @JvmField
    val db: Database = database

    /** Reads a song's state column (SongState by name). */
    @JvmField
    val appSheetHelper = AppSheetHelper(9)

    /**
     * The same object as appSheetHelper, under another name.
     */
    @JvmField
    val sheetHelper = appSheetHelper

    /**
     * Also the same object as appSheetHelper.
     */
    @JvmField
    val converter = appSheetHelper

    @JvmField
    val converters = Converters(9)

    /** insert: a song row replaces the row it collides with. */
    @JvmField
    val replaceAdapter = object : RoomInsertAdapter<SongEntity>() {
        // OR REPLACE deletes a row that collides on a unique or primary key and writes this one in
        // its place. nullif(?, 0) turns an id of 0 into NULL. The 28 placeholders follow
        // bindSong's order.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `song` (`id`,`mediaStoreId`,`path`,`title`,`displayName`,`duration`,`size`,`addedTime`,`mimeType`,`artist`,`artistId`,`album`,`albumId`,`albumArtist`,`genre`,`year`,`track`,`discNumber`,`composer`,`customArtworkPath`,`albumEntityId`,`artistEntityId`,`folderPath`,`folderName`,`missing_count`,`state`,`is_hidden_path`,`has_no_media_parent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Fills the 28 parameters through the shared bindSong, so insert and update write every
        // column the same way.
        override fun bind(statement: SQLiteStatement, entity: SongEntity) {
            bindSong(statement, entity)
        }
    }

    /**
     * insert uses this adapter, so inserting a song whose key already exists replaces that row
     * instead of failing.
     */
    @JvmField
    val insertAdapter = replaceAdapter

    /** A song row that collides with an existing one is skipped. */
    @JvmField
    val ignoreAdapter = EntityInsertAdapter(9)

    /** updateSongRows / updateSongRow: every column of the row with the song's id. */
    @JvmField
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<SongEntity>() {
        // There are 29 parameters: the 28 SET values in table order, then the id of the WHERE
        // clause. OR ABORT stops the statement on a constraint violation.
        override fun createQuery(): String =
            "UPDATE OR ABORT `song` SET `id` = ?,`mediaStoreId` = ?,`path` = ?,`title` = ?,`displayName` = ?,`duration` = ?,`size` = ?,`addedTime` = ?,`mimeType` = ?,`artist` = ?,`artistId` = ?,`album` = ?,`albumId` = ?,`albumArtist` = ?,`genre` = ?,`year` = ?,`track` = ?,`discNumber` = ?,`composer` = ?,`customArtworkPath` = ?,`albumEntityId` = ?,`artistEntityId` = ?,`folderPath` = ?,`folderName` = ?,`missing_count` = ?,`state` = ?,`is_hidden_path` = ?,`has_no_media_parent` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SongEntity) {
            bindSong(statement, entity)
            // This WHERE id is the same value that bindSong put at parameter 1, so the row keeps
            // its id, and a song with no matching row changes nothing.
            statement.bindLong(29, entity.id)
        }
    }

    @JvmField
    val upsertAdapter = EntityUpsertAdapter<Any>(ignoreAdapter, updateAdapter as EntityDeleteOrUpdateAdapter<Any>)

    /**
     * DeleteAdapter kind 2 deletes from song by each SongEntity's id.
     */
    @JvmField
    val deleteAdapter = DeleteAdapter(2)

    /** deleteSongReferenceRows: only the id of each reference counts. */
    @JvmField
    val referenceDeleteAdapter = DeleteAdapter(3)

    /**
     * DeleteAdapter kind 1 deletes from albums by each AlbumEntity's id.
     */
    @JvmField
    val albumDeleteAdapter = DeleteAdapter(1)

    /** updateAlbumRows: name, artist and artwork of each album. */
    @JvmField
    val albumUpdateAdapter = EntityUpdateAdapter(0)

    /** Sets a song's custom artwork (SongArtworkPatch). */
    @JvmField
    val updateRunner = EntityUpdateAdapter(6)

    /**
     * Returns one row id per song, in list order; a song that collides replaces the old row
     * through the REPLACE adapter.
     */
    override suspend fun insert(songs: List<SongEntity>): List<Long> =
        performSuspending(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, songs)
        }

    /**
     * handleMultiple runs the update once per song inside the write transaction; a song with no
     * row of its id is passed over.
     */
    override suspend fun updateSongRows(songs: List<SongEntity>) {
        performSuspending(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, songs)
        }
    }

    /**
     * Returns how many rows the update changed; this is 0 when no row has the song's id.
     */
    override suspend fun updateSongRow(song: SongEntity): Int =
        performSuspending(database, false, true) { connection ->
            updateAdapter.handle(connection, song)
        }

    /**
     * Deletes by id only; the other fields of each song are not compared.
     */
    override suspend fun deleteSongRows(songs: List<SongEntity>) {
        performSuspending(database, false, true) { connection ->
            deleteAdapter.handleMultiple(connection, songs)
        }
    }

    override suspend fun deleteAlbumRows(albums: List<AlbumEntity>) {
        performSuspending(database, false, true) { connection ->
            albumDeleteAdapter.handleMultiple(connection, albums)
        }
    }

    override suspend fun updateAlbumRows(albums: List<AlbumEntity>) {
        performSuspending(database, false, true) { connection ->
            albumUpdateAdapter.handleMultiple(connection, albums)
        }
    }

    override suspend fun deleteSongReferenceRows(songs: List<SongIdPathMediaStoreId>) {
        performSuspending(database, false, true) { connection ->
            referenceDeleteAdapter.handleMultiple(connection, songs)
        }
    }

    /**
     * Only the first row the query yields is read, so when several songs share a path, the first
     * one is returned; the result is null when none matches.
     */
    override suspend fun findByPath(path: String): SongIdPathMediaStoreId? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM song WHERE path = ?").use { statement ->
                statement.bindText(1, path)
                if (statement.step()) readReference(statement) else null
            }
        }

    /**
     * Uses the same three-column mapping as findByPath, keyed by id; the result is null when no
     * row has that id.
     */
    override suspend fun findById(id: Long): SongIdPathMediaStoreId? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM song WHERE id = ?").use { statement ->
                statement.bindLong(1, id)
                if (statement.step()) readReference(statement) else null
            }
        }

    /**
     * For albumIds [4, 9] the clause becomes IN (?,?), and the ORDER BY groups the songs by album,
     * with the lowest song id first in each group.
     */
    override suspend fun getSongsByAlbumIdChunk(albumIds: List<Long>): List<SongEntity> {
        val sql = buildString {
            append("SELECT * FROM song WHERE albumEntityId IN (")
            appendPlaceholders(this, albumIds.size)
            append(") ORDER BY albumEntityId, id")
        }
        return performSuspending(database, true, false, songRows(sql, albumIds))
    }

    /**
     * For ids [3, 8] this runs UPDATE song SET albumArtist = ? WHERE id IN (?,?), with the name at
     * parameter 1 and the ids at 2 and 3. The result is the number of rows changed.
     */
    override suspend fun updateAlbumArtistChunk(albumArtist: String, ids: List<Long>): Int =
        updateChunk("UPDATE song SET albumArtist = ? WHERE id IN (", ids) { it.bindText(1, albumArtist) }

    override suspend fun updateAlbumChunk(album: String, ids: List<Long>): Int =
        updateChunk("UPDATE song SET album = ? WHERE id IN (", ids) { it.bindText(1, album) }

    override suspend fun updateYearChunk(year: Int?, ids: List<Long>): Int =
        updateChunk("UPDATE song SET year = ? WHERE id IN (", ids) {
            // A null year binds NULL, so the column is cleared rather than left as it was.
            if (year == null) it.bindNull(1) else it.bindLong(1, year.toLong())
        }

    /**
     * Builds album cards for the given albums, ordered by album name. Only songs in state NORMAL
     * with a non-empty album count. Each flag, when true, turns off its filter on hidden paths or
     * on songs without a media parent.
     */
    override fun queryAlbumSummaries(
        albumIds: List<Long>,
        showHiddenSongs: Boolean,
        showOrphanSongs: Boolean
    ): Flow<List<AlbumSummarySource>> {
        val sql = buildString {
            // For each album the summary takes the year from the albums row, or else the largest
            // song year. It also takes the song count, and the largest nonzero albumId, which is
            // NULL when every albumId is 0. firstSongId uses the same filters and sorts songs with
            // no positive disc number first, then by disc. Songs with a positive track come before
            // those without, then the sort goes by track, by title ignoring case, and by id. An
            // album with no song that passes the filters gets no row.
            append("WITH album_summary AS ( SELECT main_song.albumEntityId AS albumEntityId, COALESCE(album_entity.year, MAX(main_song.year)) AS year, COUNT(*) AS songCount, MAX(NULLIF(main_song.albumId, 0)) AS mediaStoreAlbumId, ( SELECT sub_song.id FROM song AS sub_song WHERE sub_song.albumEntityId = main_song.albumEntityId AND sub_song.state = 'NORMAL' AND (? OR sub_song.is_hidden_path = 0) AND (? OR sub_song.has_no_media_parent = 0) ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id LIMIT 1 ) AS firstSongId FROM song AS main_song INNER JOIN albums AS album_entity ON album_entity.id = main_song.albumEntityId WHERE main_song.albumEntityId IN (")
            appendPlaceholders(this, albumIds.size)
            // The outer filters repeat the subquery's flags, which is why the flags are bound
            // twice. COALESCE gives firstSongSize 0 when the first song's size is NULL or no
            // first-song row joins.
            append(") AND main_song.album != '' AND main_song.state = 'NORMAL' AND (? OR main_song.is_hidden_path = 0) AND (? OR main_song.has_no_media_parent = 0) GROUP BY main_song.albumEntityId ) SELECT album_entity.id AS id, album_entity.name AS name, album_entity.normalizedName AS normalizedName, album_entity.albumArtistName AS albumArtistName, album_entity.normalizedAlbumArtist AS normalizedAlbumArtist, album_entity.artistEntityId AS artistEntityId, album_summary.year AS year, album_entity.artworkPath AS artworkPath, album_summary.songCount AS songCount, album_summary.mediaStoreAlbumId AS mediaStoreAlbumId, first_song.path AS firstSongPath, COALESCE(first_song.size, 0) AS firstSongSize FROM album_summary INNER JOIN albums AS album_entity ON album_entity.id = album_summary.albumEntityId LEFT JOIN song AS first_song ON first_song.id = album_summary.firstSongId ORDER BY album_entity.name")
        }
        // SongEntryReader binds the two flags, the ids, then the two flags again, and maps each row.
        @Suppress("UNCHECKED_CAST")
        val read = SongEntryReader(albumIds.size, sql, albumIds, showHiddenSongs, showOrphanSongs) as (SQLiteConnection) -> List<AlbumSummarySource>
        // createFlow emits the result of read and runs it again whenever the song or albums table
        // is changed.
        return createFlow(database, false, arrayOf("song", "albums"), read)
    }

    /**
     * For each listed song whose album row has a non-blank artworkPath, this emits that path.
     * Songs with no album row, or with a blank path, are left out.
     */
    override fun queryAlbumArtworkBySongIds(ids: List<Long>): Flow<List<SongArtworkPatch>> {
        val sql = buildString {
            append("SELECT song.id AS songId, album_entity.artworkPath AS albumArtworkPath FROM song INNER JOIN albums AS album_entity ON album_entity.id = song.albumEntityId WHERE song.id IN (")
            appendPlaceholders(this, ids.size)
            append(") AND album_entity.artworkPath IS NOT NULL AND TRIM(album_entity.artworkPath) != ''")
        }
        return createFlow(database, false, arrayOf("song", "albums")) { connection ->
            connection.prepare(sql).use { statement ->
                bindLongs(statement, 1, ids)
                val result = ArrayList<SongArtworkPatch>()
                while (statement.step()) {
                    // The artwork path (column 1) is passed before the song id (column 0).
                    result.add(SongArtworkPatch(statement.getText(1), statement.getLong(0)))
                }
                result
            }
        }
    }

    /**
     * Reads the row with the full readSong mapping; the result is null when no row has the id.
     */
    override suspend fun getSongById(id: Long): SongEntity? =
        performSuspending(database, true, false) { connection ->
            readSongs(connection, "SELECT * FROM song WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()
        }

    /**
     * Columns are found by name. artistEntityId, year and artworkPath may be NULL and then become
     * null, and year is read as a long and narrowed to Int.
     */
    override suspend fun findAlbumById(albumId: Long): AlbumEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM albums WHERE id = ?").use { statement ->
                statement.bindLong(1, albumId)
                if (statement.step()) {
                    AlbumEntity(
                        statement.getLong(column(statement, "id")),
                        statement.getText(column(statement, "name")),
                        statement.getText(column(statement, "normalizedName")),
                        statement.getText(column(statement, "albumArtistName")),
                        statement.getText(column(statement, "normalizedAlbumArtist")),
                        column(statement, "artistEntityId").let { if (statement.isNull(it)) null else statement.getLong(it) },
                        column(statement, "year").let { if (statement.isNull(it)) null else statement.getLong(it).toInt() },
                        column(statement, "artworkPath").let { if (statement.isNull(it)) null else statement.getText(it) },
                    )
                } else {
                    null
                }
            }
        }

    /**
     * There is no ORDER BY, so rows come in the database's order rather than the order of ids, and
     * ids with no row give nothing.
     */
    override suspend fun getSongsByIds(ids: List<Long>): List<SongEntity> {
        val sql = buildString {
            append("SELECT * FROM song WHERE id IN (")
            appendPlaceholders(this, ids.size)
            append(")")
        }
        return performSuspending(database, true, false, songRows(sql, ids))
    }

    /**
     * Paths are bound as text from parameter 1 in list order; the result has no set order and
     * skips paths with no row.
     */
    override suspend fun getSongsByPaths(paths: List<String>): List<SongEntity> {
        val sql = buildString {
            append("SELECT * FROM song WHERE path IN (")
            appendPlaceholders(this, paths.size)
            append(")")
        }
        return performSuspending(database, true, false) { connection ->
            readSongs(connection, sql) { statement ->
                paths.forEachIndexed { index, path -> statement.bindText(index + 1, path) }
            }
        }
    }

    /** setAlbum under the name the sync code calls it by. */
    suspend fun updateAlbumName(songIds: List<Long>, album: String): Int = setAlbum(songIds, album)

    /** setAlbumArtist under the name the sync code calls it by. */
    suspend fun updateAlbumArtist(songIds: List<Long>, albumArtist: String): Int = setAlbumArtist(songIds, albumArtist)

    /** setYear under the name the sync code calls it by. */
    suspend fun updateAlbumYear(songIds: List<Long>, year: Int?): Int = setYear(songIds, year)

    /** deleteSongs under the name the sync code calls it by. */
    suspend fun deleteSongsInChunks(songs: List<SongEntity>) = deleteSongs(songs)

    /** Inserts newly scanned songs, 500 per statement. */
    suspend fun scanSongsInChunks(songs: List<SongEntity>): List<Long> = insertSongs(songs)

    /** Rewrites changed songs, 500 per statement. */
    suspend fun refreshSongsInChunks(songs: List<SongEntity>) = updateSongs(songs)

    /** Removes songs that left the library, 500 per statement; only their ids count. */
    suspend fun hideSongsInChunks(songs: List<SongIdPathMediaStoreId>) = deleteSongReferences(songs)

    /** Loads the songs with the given ids, 500 ids per query, in chunk order. */
    suspend fun fetchSongsInChunks(ids: List<Long>): List<SongEntity> {
        val collected = ArrayList<SongEntity>()
        // For example, 1,200 ids run three queries of 500, 500 and 200 ids, each as its own read,
        // and the results are appended in chunk order.
        for (chunk in ids.chunked(500)) {
            collected.addAll(getSongsByIds(chunk))
        }
        return collected
    }

    /**
     * The songs at these paths, each with its album's artwork path (TrackListQuery kind 0), 500
     * paths per query; paths with no song row give nothing.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveFiles(paths: List<String>): List<SongArtworkItem> {
        val collected = ArrayList<SongArtworkItem>()
        for (chunk in paths.chunked(500)) {
            // The SQL is rebuilt for each chunk because the number of placeholders follows the
            // chunk size, and the last chunk can be shorter.
            val sql = buildString {
                // The LEFT JOIN keeps songs whose albumEntityId matches no album row; for those
                // songs the artwork path comes back NULL.
                append("SELECT song.*, album_entity.artworkPath AS albumArtworkPath FROM song LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId WHERE song.path IN (")
                appendPlaceholders(this, chunk.size)
                append(")")
            }
            collected.addAll(performSuspending(database, true, false, TrackListQuery(sql, chunk, this, 0) as (SQLiteConnection) -> List<SongArtworkItem>))
        }
        return collected
    }

    /** TrackListQuery kind 1: binds the ids in order and maps every row to a SongEntity. */
    @Suppress("UNCHECKED_CAST")
    private fun songRows(sql: String, ids: List<Long>): (SQLiteConnection) -> List<SongEntity> =
        TrackListQuery(sql, ids, this, 1) as (SQLiteConnection) -> List<SongEntity>

    /**
     * sqlHead must end with "IN (", since this method adds the placeholders and the closing
     * parenthesis. bindFirst fills parameter 1, so the ids start at parameter 2.
     */
    private suspend fun updateChunk(sqlHead: String, ids: List<Long>, bindFirst: (SQLiteStatement) -> Unit): Int {
        val sql = buildString {
            append(sqlHead)
            appendPlaceholders(this, ids.size)
            append(")")
        }
        return performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                bindFirst(statement)
                bindLongs(statement, 2, ids)
                // A single step runs the UPDATE, which returns no rows.
                statement.step()
            }
            // Room's getTotalChangedRows reads SQLite's changes() on the same connection, which
            // counts the rows changed by the UPDATE just run.
            getTotalChangedRows(connection)
        }
    }

    /**
     * bind fills the parameters before the first step, and every row is mapped through readSong;
     * when there are no rows, the result is an empty list.
     */
    private fun readSongs(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<SongEntity> =
        connection.prepare(sql).use { statement ->
            bind(statement)
            val result = ArrayList<SongEntity>()
            while (statement.step()) {
                result.add(readSong(statement))
            }
            result
        }

    /**
     * Reads only id, mediaStoreId and path, each found by name, so the column order of SELECT *
     * does not matter. A NULL mediaStoreId stays null.
     */
    private fun readReference(statement: SQLiteStatement): SongIdPathMediaStoreId {
        val mediaStoreId = column(statement, "mediaStoreId")
        return SongIdPathMediaStoreId(
            statement.getLong(column(statement, "id")),
            if (statement.isNull(mediaStoreId)) null else statement.getLong(mediaStoreId),
            statement.getText(column(statement, "path")),
        )
    }

    /**
     * This is the inverse of bindSong: nullable columns go through isNull, and year, track,
     * discNumber and missing_count are narrowed to Int. state is parsed with SongState.valueOf,
     * which throws for an unknown name, and the two flag columns are true for any nonzero value.
     */
    private fun readSong(statement: SQLiteStatement): SongEntity {
        fun text(name: String): String = statement.getText(column(statement, name))
        fun textOrNull(name: String): String? = column(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long = statement.getLong(column(statement, name))
        fun longOrNull(name: String): Long? = column(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        fun intOrNull(name: String): Int? = longOrNull(name)?.toInt()
        return SongEntity(
            long("id"), longOrNull("mediaStoreId"), text("path"), text("title"), text("displayName"),
            long("duration"), long("size"), long("addedTime"), textOrNull("mimeType"), text("artist"),
            long("artistId"), text("album"), long("albumId"), textOrNull("albumArtist"), textOrNull("genre"),
            intOrNull("year"), intOrNull("track"), intOrNull("discNumber"), textOrNull("composer"),
            textOrNull("customArtworkPath"), longOrNull("albumEntityId"), longOrNull("artistEntityId"),
            text("folderPath"), text("folderName"), long("missing_count").toInt(),
            SongState.valueOf(text("state")), long("is_hidden_path") != 0L, long("has_no_media_parent") != 0L,
        )
    }

    companion object {
        /**
         * getColumnIndexOrThrow throws when the statement has no column of that name, so a missing
         * column stops the read instead of giving a value.
         */
        private fun column(statement: SQLiteStatement, name: String): Int =
            getColumnIndexOrThrow(statement, name)

        /** Binds ids from index first on and returns the next free index. */
        private fun bindLongs(statement: SQLiteStatement, first: Int, ids: List<Long>): Int {
            // For first 2 and ids [3, 8], this binds parameters 2 and 3 and returns 4.
            var index = first
            for (id in ids) {
                statement.bindLong(index++, id)
            }
            return index
        }

        /** Binds the 28 song columns in table order (id 0 becomes NULL through nullif). */
        private fun bindSong(statement: SQLiteStatement, song: SongEntity) {
            // Nullable fields go through these helpers, which bind NULL for null; the other fields
            // are bound directly.
            fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
            fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
            // The id is bound as it is. In the insert query, nullif turns 0 into NULL; in the
            // update query, the id is written back unchanged.
            statement.bindLong(1, song.id)
            long(2, song.mediaStoreId)
            statement.bindText(3, song.path)
            statement.bindText(4, song.title)
            statement.bindText(5, song.displayName)
            statement.bindLong(6, song.duration)
            statement.bindLong(7, song.size)
            statement.bindLong(8, song.addedTime)
            text(9, song.mimeType)
            statement.bindText(10, song.artist)
            statement.bindLong(11, song.artistId)
            statement.bindText(12, song.album)
            statement.bindLong(13, song.albumId)
            text(14, song.albumArtist)
            text(15, song.genre)
            long(16, song.year?.toLong())
            long(17, song.track?.toLong())
            long(18, song.discNumber?.toLong())
            text(19, song.composer)
            text(20, song.customArtworkPath)
            long(21, song.albumEntityId)
            long(22, song.artistEntityId)
            statement.bindText(23, song.folderPath)
            statement.bindText(24, song.folderName)
            statement.bindLong(25, song.missingCount.toLong())
            // state is stored by its constant name, which readSong parses with valueOf and the
            // album queries compare with 'NORMAL'.
            statement.bindText(26, song.state.name)
            // Booleans are stored as 1 or 0, and readSong reads any nonzero value as true.
            statement.bindLong(27, if (song.isHiddenPath) 1L else 0L)
            statement.bindLong(28, if (song.hasNoMediaParent) 1L else 0L)
        }
    }
}
