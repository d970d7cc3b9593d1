/*
 * Keeps playlists and their song rows in the Database, with companion functions that add, import,
 * create, reorder and renumber entries, and instance methods that load, look up, count and delete.
 * Every read goes through CoreUtils.runWithFlagsResume with the flag pair true, false, and every
 * write uses false, true. New songs in a playlist, and new user playlists, get a position one or
 * more below the current lowest, so they sort first and positions can turn negative until
 * updatePositions renumbers them from 0. fetchSongs fills a LongSparseArray keyed by song id in
 * batches of at most 999 ids, and getExistingSongIds queries in chunks of 500 ids.
 */
package app.library

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.library.PlaylistQueries as CoreUtils
import app.converters.Converters
import androidx.room.util.appendPlaceholders
import app.datastore.Database
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSongEntity
import app.db.model.PlaylistType
import app.db.model.SongEntity
import app.db.model.SongState
import androidx.room.util.getColumnIndex
import app.library.EntityInsertAdapter as InsertAdapter
import app.library.EntityUpdateAdapter as UpdateAdapter

class SongRepository2(
    val database: Database,
) {

    val converters = Converters(9)

    /**
     * Built once with the repository and exposed as plain JVM fields; this adapter and the update
     * adapter also receive the repository itself as their second argument.
     */
    @JvmField val playlistInsertAdapter = InsertAdapter(7, this)

    @JvmField val playlistSongInsertAdapter = InsertAdapter(8)

    @JvmField val playlistUpdateAdapter = UpdateAdapter(3, this)

    companion object {

        /**
         * Appends a song to a playlist unless it is already in it; returns whether a row was inserted.
         */
        @JvmStatic
        suspend fun isOverQuota(
            repository: SongRepository2,
            playlistId: Long,
            songId: Long,
        ): Boolean {

            // True means the song is already in the playlist.
            val alreadyInPlaylist =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.isSongInPlaylist(it, playlistId, songId) },
                    true,
                    false,
                )
            // A song already in the playlist never reaches the insert below, and the caller gets
            // false just as for a failed insert.
            if (alreadyInPlaylist)
                return false

            val lowestPosition =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.lowestPosition(it, playlistId) },
                    true,
                    false,
                )
                    ?: 1

            // An empty playlist falls back to 1, giving position 0. A lowest position of 0 gives
            // -1, so the song goes to the top.
            val position = (lowestPosition - 1)

            // Insert the song and check the returned row id.
            val entity =
                PlaylistSongEntity(
                    position,
                    playlistId,
                    songId,
                    System.currentTimeMillis(),
                )
            // The insert gets its own write call, separate from the two read calls above.
            val count2 =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    {
                        CoreUtils.insertPlaylistSong(
                            it,
                            repository,
                            entity,
                        )
                    },
                    false,
                    true,
                )
            // Only a positive returned value counts as success, so 0 or a negative value yields
            // false.
            return count2 > 0L
        }

        /**
         * Inserts songs that do not yet exist in a playlist.
         */
        @JvmStatic
        suspend fun insertMissingSongs(
            repository: SongRepository2,
            playlistId: Long,
            list: List<Long>,
        ) {

            // Non-positive ids and repeats are dropped first, e.g. [4, 0, 4, 7] becomes [4, 7], so
            // each song is checked and inserted at most once.
            val songIds = distinctSongIds(list)
            // Nothing valid to add means no database call at all.
            if (songIds.isEmpty())
                return
            // The lookup runs in chunks of 500 ids, so a long import list does not go into one
            // oversized query.
            val existing =
                repository.getExistingSongIds(playlistId, songIds)
            // The filter keeps the order of the caller's list, and that order decides the relative
            // positions of the new rows.
            val missing = songIds.filter { !existing.contains(it) }
            // When every song is already present, the position lookup and the insert are both
            // skipped.
            if (missing.isEmpty())
                return

            val lowestPosition =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.lowestPosition(it, playlistId) },
                    true,
                    false,
                )
                    ?: missing.size
            // An empty playlist falls back to missing.size, so positions start at 0. A lowest
            // position of 0 with 3 missing songs gives -3, -2 and -1.
            val startPosition = (lowestPosition - missing.size)
            // One timestamp is shared by every row of this batch, so they all record the same
            // added time.
            val timestamp = System.currentTimeMillis()

            // Create position data for the new insertions.
            val entities =
                missing.mapIndexed { position, songId ->
                    PlaylistSongEntity(startPosition + position, playlistId, songId, timestamp)
                }

            // All new rows go in through one insertPlaylistSongs call. With missing [7, 9] and a
            // lowest position of 4, the start is 2, so 7 lands at 2 and 9 at 3, both above the old
            // top.
            CoreUtils.runWithFlagsResume(
                repository.database,
                { CoreUtils.insertPlaylistSongs(it, repository, entities) },
                false,
                true,
            )
        }

        /**
         * Imports a new playlist.
         */
        @JvmStatic
        suspend fun importPlaylist(
            repository: SongRepository2,
            name: String,
            list: List<Long>,
        ): Long {
            // The same filtering applies here, so [0, -3] leaves an empty list and ends in the
            // exception below.
            val songIds = distinctSongIds(list)
            if (songIds.isEmpty()) {
                // Importing with no valid ids fails before any playlist row is written.
                throw IllegalArgumentException("Imported playlist must contain songs.")
            }

            val type = PlaylistType.USER_CREATED
            // For USER_CREATED this is one below the current minimum playlist position, so the
            // imported playlist sorts first.
            val nextPosition = repository.getNextPosition(type)

            val playlist = PlaylistEntity(name, type, nextPosition)
            // The playlist has to be inserted first because its returned id becomes the playlistId
            // of every song row below.
            val playlistId =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.insertPlaylist(it, repository, playlist) },
                    false,
                    true,
                )

            // Add songs to the new playlist with sequential positions.
            val timestamp = System.currentTimeMillis()
            // Positions here are 0 to n-1 in list order. For [5, 5, 8], after filtering, the rows
            // are (0, 5) and (1, 8).
            val entities =
                songIds.mapIndexed { index, id ->
                    PlaylistSongEntity(index, playlistId, id, timestamp)
                }
            // The song rows go in with a single write call after the playlist exists.
            CoreUtils.runWithFlagsResume(
                repository.database,
                { CoreUtils.insertPlaylistSongs(it, repository, entities) },
                false,
                true,
            )
            // The id is the value returned by insertPlaylist, the same one written into each song
            // row.
            return playlistId
        }

        /**
         * Creates a new playlist.
         */
        @JvmStatic
        suspend fun createPlaylist(
            repository: SongRepository2,
            name: String,
            type: PlaylistType,
        ): Any {
            // Errors are not thrown to the caller. Any Exception from the position lookup or the
            // insert becomes a PlaylistError, and success becomes a PlaylistSuccess, which is why
            // the return type is Any.
            return try {
                // Non-user types get 0 here, while USER_CREATED gets one below the current
                // minimum.
                val nextPosition = repository.getNextPosition(type)
                val playlist =
                    PlaylistEntity(
                        name,
                        type,
                        nextPosition,
                    )
                val playlistId =
                    CoreUtils.runWithFlagsResume(
                        repository.database,
                        { CoreUtils.insertPlaylist(it, repository, playlist) },
                        false,
                        true,
                    )
                // The returned entity is a copy that carries the id returned by the insert.
                PlaylistSuccess(playlist.copy(id = playlistId))
            } catch (e: Exception) {
                PlaylistError(e)
            }
        }

        /**
         * Gets the Favorites playlist, creating it when it does not exist.
         */
        @JvmStatic
        suspend fun getFavoritesPlaylist(repository: SongRepository2): PlaylistEntity {
            // A found Favorites playlist is returned exactly as stored. Only a null result from
            // the lookup leads to an insert.
            val type = PlaylistType.FAVORITES
            CoreUtils.runWithFlagsResume(
                repository.database,
                { CoreUtils.findFavoritesPlaylist(it, repository) },
                true,
                false,
            )?.let {
                // Returning from inside let exits the whole function, so the creation code below
                // runs only when the lookup gave null.
                return it
            }

            // Position 0 matches what getNextPosition gives for any type other than USER_CREATED.
            val playlist =
                PlaylistEntity("Favorites", type, 0)
            val playlistId =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.insertPlaylist(it, repository, playlist) },
                    false,
                    true,
                )
            // As in createPlaylist, the caller gets a copy with the id returned by insertPlaylist.
            return playlist.copy(id = playlistId)
        }

        /**
         * Keeps the positive IDs of a list and removes duplicates, in their first order.
         */
        @JvmStatic
        fun distinctSongIds(list: List<Long>): List<Long> {
            // The sequence filters and deduplicates lazily and keeps first occurrences, so [3, 0,
            // 3, -1, 2] gives [3, 2].
            return list.asSequence().filter { it > 0L }.distinct().toList()
        }

        /**
         * Recalculates song positions within a playlist.
         */
        @JvmStatic
        suspend fun updatePositions(
            repository: SongRepository2,
            playlistId: Long,
        ) {

            // The songs are renumbered 0, 1, 2 and so on in the order getPlaylistSongs returns
            // them. Whatever values they held before, including negatives from inserts at the top,
            // e.g. -2, -1, 0, 1, become 0, 1, 2, 3.
            CoreUtils.runWithFlagsResume(
                repository.database,
                { CoreUtils.getPlaylistSongs(it, playlistId) },
                true,
                false,
            )
                .forEachIndexed { index, entity ->
                    // Store the index as the song's position.
                    CoreUtils.runWithFlagsResume(
                        repository.database,
                        {
                            // Each song gets its own write call, so a playlist of n songs issues n
                            // updates after the single read.
                            CoreUtils.updatePosition(
                                it,
                                index,
                                playlistId,
                                entity.songId,
                            )
                        },
                        false,
                        true,
                    )
                }
        }

        /**
         * Reorders a playlist: the given songs that are in it come first in the given order,
         * the remaining songs of the playlist follow.
         */
        @JvmStatic
        suspend fun pruneSongs(
            repository: SongRepository2,
            playlistId: Long,
            list: List<Long>,
        ) {

            // A non-positive playlist id returns before any query is made.
            if (playlistId <= 0)
                return
            // The requested order is deduplicated and stripped of non-positive ids, like the other
            // list inputs here.
            val songIds = distinctSongIds(list)
            val existing =
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.getPlaylistSongs(it, playlistId) },
                    true,
                    false,
                )
            // An empty playlist has nothing to reorder, so no updates are issued.
            if (existing.isEmpty())
                return

            // A set lets the membership checks below run without scanning the list for each id.
            val existingIds = existing.map { it.songId }.toSet()
            // Ids not in the playlist are dropped, so this step never adds songs and only reorders
            // the ones present.
            val ordered = songIds.filter { existingIds.contains(it) }
            val orderedSet = ordered.toSet()
            // Songs the caller did not name keep their existing relative order and follow the
            // named ones. With existing [1, 2, 3, 4] and input [3, 9, 1], the final order is 3, 1,
            // 2, 4, at positions 0 to 3.
            val remaining =
                existing.asSequence().map { it.songId }.filterNot(orderedSet::contains)
            (ordered + remaining.toList()).forEachIndexed { position, songId ->

                // Store the new position of the song.
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    {
                        // As in updatePositions, each song is written with its own call, keyed by
                        // playlist and song.
                        CoreUtils.updatePosition(
                            it,
                            position,
                            playlistId,
                            songId,
                        )
                    },
                    false,
                    true,
                )
            }
        }

        /**
         * Stores each distinct song's index in the given order.
         */
        @JvmStatic
        suspend fun updateAll(
            repository: SongRepository2,
            list: List<Long>,
        ) {

            // The index counts only the ids kept after filtering, so [4, 0, 4, 6] stores position
            // 0 for song 4 and position 1 for song 6. This is the same filter that distinctSongIds
            // applies.
            list.asSequence().filter { it > 0L }.distinct().forEachIndexed { position, songId ->
                CoreUtils.runWithFlagsResume(
                    repository.database,
                    { CoreUtils.updateSongId(it, position, songId) },
                    false,
                    true,
                )
            }
        }
    }

    /** fetchSongs under the name the playlist loaders call it by. */
    fun fillSongs(connection: SQLiteConnection, songs: LongSparseArray<SongEntity?>) = fetchSongs(connection, songs)

    /**
     * Loads the songs whose ids are the keys of [songs] into it, at most 999 ids per query.
     */
    fun fetchSongs(
        connection: SQLiteConnection,
        songs: LongSparseArray<SongEntity?>,
    ) {

        // An empty map needs no query, and this also ends the recursion when a chunk has no keys
        // left.
        if (songs.isEmpty()) {
            return
        }
        // Larger maps are split so that no single query binds more than 999 parameters. Each chunk
        // goes back through this method and takes the else branch, since its size is at most 999.
        if (songs.size() > 999) {
            val chunks =
                LongSparseArray<SongEntity?>(999)
            // i counts the keys in the current chunk, which gets flushed once it reaches 999.
            var i: Int = 0
            for (index in 0 until songs.size()) {
                // Only the keys are copied, with null values, because the recursive call fills in
                // the values.
                chunks.put(songs.keyAt(index), null)
                if (++i == 999) {
                    // The filled values are copied back into the caller's map under the same keys,
                    // replacing their nulls.
                    fetchSongs(connection, chunks)
                    for (chunkIndex in 0 until chunks.size()) {
                        songs.put(chunks.keyAt(chunkIndex), chunks.valueAt(chunkIndex))
                    }
                    // Clearing lets the same chunk map be reused for the next batch of keys.
                    chunks.clear()
                    i = 0
                }
            }
            // This flushes the last partial chunk. With 2500 keys, two full chunks of 999 go out
            // in the loop, and the remaining 502 go out here.
            if (i > 0) {
                fetchSongs(connection, chunks)
                for (chunkIndex in 0 until chunks.size()) {
                    songs.put(chunks.keyAt(chunkIndex), chunks.valueAt(chunkIndex))
                }
            }
            return
        } else {
            val b =
                StringBuilder(
                    "SELECT `id`,`mediaStoreId`,`path`,`title`,`displayName`,`duration`,`size`,`addedTime`,`mimeType`,`artist`,`artistId`,`album`,`albumId`,`albumArtist`,`genre`,`year`,`track`,`discNumber`,`composer`,`customArtworkPath`,`albumEntityId`,`artistEntityId`,`folderPath`,`folderName`,`missing_count`,`state`,`is_hidden_path`,`has_no_media_parent` FROM `song` WHERE `id` IN (",
                )
            val _inputSize: Int =
                songs.size()
            // One placeholder is added per key, so the IN list has exactly as many parameters as
            // the map has entries.
            appendPlaceholders(b, _inputSize)
            b.append(")")
            val _sql: String = b.toString()
            val _stmt: SQLiteStatement =
                connection.prepare(_sql)
            // SQLite bind indices start at 1. Each key is bound in map order, matching the
            // placeholder count.
            var _argIndex: Int = 1
            for (index in 0 until songs.size()) {
                _stmt.bindLong(
                    _argIndex,
                    songs.keyAt(index),
                )
                _argIndex++
            }

            try {

                // A result without an id column makes the method return early, leaving every value
                // as it was. The finally block still closes the statement.
                val _cursorIndexOfId: Int =
                    getColumnIndex(
                        _stmt,
                        "id",
                    )
                if (_cursorIndexOfId == -1) {
                    return
                }
                // Each step moves to the next matching row, and the loop ends when no rows are
                // left.
                while (_stmt.step()) {
                    val _tmpKey: Long =
                        _stmt.getLong(_cursorIndexOfId)
                    // Only rows whose id was requested are stored, and requested ids with no
                    // matching row keep their null value.
                    if (songs.containsKey(_tmpKey)) {
                        val _tmpId: Long
                        // The columns are read by their fixed position in the SELECT list above,
                        // so that list and these indices must change together.
                        _tmpId = _stmt.getLong(0)
                        val _tmpMediaStoreId: Long?
                        if (_stmt.isNull(1)) {
                            _tmpMediaStoreId = null
                        } else {
                            _tmpMediaStoreId = _stmt.getLong(1)
                        }
                        val _tmpPath: String
                        _tmpPath = _stmt.getText(2)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(3)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _stmt.getText(4)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(5)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(6)
                        val _tmpAddedTime: Long
                        _tmpAddedTime = _stmt.getLong(7)
                        val _tmpMimeType: String?
                        if (_stmt.isNull(8)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _stmt.getText(8)
                        }
                        val _tmpArtist: String
                        _tmpArtist = _stmt.getText(9)
                        val _tmpArtistId: Long
                        _tmpArtistId = _stmt.getLong(10)
                        val _tmpAlbum: String
                        _tmpAlbum = _stmt.getText(11)
                        val _tmpAlbumId: Long
                        _tmpAlbumId = _stmt.getLong(12)
                        val _tmpAlbumArtist: String?
                        if (_stmt.isNull(13)) {
                            _tmpAlbumArtist = null
                        } else {
                            _tmpAlbumArtist = _stmt.getText(13)
                        }
                        val _tmpGenre: String?
                        if (_stmt.isNull(14)) {
                            _tmpGenre = null
                        } else {
                            _tmpGenre = _stmt.getText(14)
                        }
                        val _tmpYear: Int?
                        if (_stmt.isNull(15)) {
                            _tmpYear = null
                        } else {
                            // Integer columns are read as Long and narrowed with toInt for the Int
                            // fields.
                            _tmpYear = _stmt.getLong(15).toInt()
                        }
                        val _tmpTrack: Int?
                        if (_stmt.isNull(16)) {
                            _tmpTrack = null
                        } else {
                            _tmpTrack = _stmt.getLong(16).toInt()
                        }
                        val _tmpDiscNumber: Int?
                        if (_stmt.isNull(17)) {
                            _tmpDiscNumber = null
                        } else {
                            _tmpDiscNumber = _stmt.getLong(17).toInt()
                        }
                        val _tmpComposer: String?
                        if (_stmt.isNull(18)) {
                            _tmpComposer = null
                        } else {
                            _tmpComposer = _stmt.getText(18)
                        }
                        val _tmpCustomArtworkPath: String?
                        if (_stmt.isNull(19)) {
                            _tmpCustomArtworkPath = null
                        } else {
                            _tmpCustomArtworkPath = _stmt.getText(19)
                        }
                        val _tmpAlbumEntityId: Long?
                        if (_stmt.isNull(20)) {
                            _tmpAlbumEntityId = null
                        } else {
                            _tmpAlbumEntityId = _stmt.getLong(20)
                        }
                        val _tmpArtistEntityId: Long?
                        if (_stmt.isNull(21)) {
                            _tmpArtistEntityId = null
                        } else {
                            _tmpArtistEntityId = _stmt.getLong(21)
                        }
                        val _tmpFolderPath: String
                        _tmpFolderPath = _stmt.getText(22)
                        val _tmpFolderName: String
                        _tmpFolderName = _stmt.getText(23)
                        val _tmpMissingCount: Int
                        _tmpMissingCount = _stmt.getLong(24).toInt()
                        val _tmpState: SongState
                        // The state column holds text, which Converters.parseEnumValue turns into
                        // a SongState.
                        _tmpState =
                            Converters.parseEnumValue(
                                _stmt.getText(25),
                            )
                        val _tmpIsHiddenPath: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(26).toInt()
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        _tmpIsHiddenPath = _tmp != 0
                        val _tmpHasNoMediaParent: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(27).toInt()
                        _tmpHasNoMediaParent = _tmp_1 != 0
                        // The loaded entity replaces the null placeholder under the same key in
                        // the caller's map.
                        songs.put(
                            _tmpKey,
                            SongEntity(
                                _tmpId,
                                _tmpMediaStoreId,
                                _tmpPath,
                                _tmpTitle,
                                _tmpDisplayName,
                                _tmpDuration,
                                _tmpSize,
                                _tmpAddedTime,
                                _tmpMimeType,
                                _tmpArtist,
                                _tmpArtistId,
                                _tmpAlbum,
                                _tmpAlbumId,
                                _tmpAlbumArtist,
                                _tmpGenre,
                                _tmpYear,
                                _tmpTrack,
                                _tmpDiscNumber,
                                _tmpComposer,
                                _tmpCustomArtworkPath,
                                _tmpAlbumEntityId,
                                _tmpArtistEntityId,
                                _tmpFolderPath,
                                _tmpFolderName,
                                _tmpMissingCount,
                                _tmpState,
                                _tmpIsHiddenPath,
                                _tmpHasNoMediaParent,
                            ),
                        )
                    }
                }

            } finally {
                // Closing happens in finally, so the statement is released on the early return and
                // on a thrown error as well.
                _stmt.close()
            }

        }
    }

    /**
     * Fetches a set of song IDs that already exist in a specific playlist from a given list.
     */
    suspend fun getExistingSongIds(
        playlistId: Long,
        list: List<Long>,
    ): Set<Long> {

        // An empty input returns at once, without calling the database.
        if (list.isEmpty()) return emptySet()
        val existing = mutableListOf<Long>()
        // Each query binds the playlist id plus up to 500 song ids. For example, 1200 ids run as
        // chunks of 500, 500 and 200.
        list.chunked(500).forEach { chunk ->
            val builder =
                StringBuilder("SELECT songId FROM playlist_songs WHERE playlistId = ? AND songId IN (")
            appendPlaceholders(builder, chunk.size)
            // The placeholder list is closed after one ? per chunk entry, and the leading ? is for
            // the playlist id.
            val sql = builder.append(")").toString()
            // Results from every chunk are collected into one list before deduplicating.
            existing +=
                CoreUtils.runWithFlagsResume(
                    database,
                    {
                        CoreUtils.queryExistingSongIds(
                            it,
                            sql,
                            playlistId,
                            chunk,
                        )
                    },
                    true,
                    false,
                )
        }
        // Converting to a set removes any id reported more than once and gives the caller fast
        // contains checks.
        val _tmpResult: Set<Long> = existing.toSet()
        return _tmpResult
    }

    /**
     * Runs a read-only lookup for the given id.
     */
    suspend fun countSongs(id: Long): Long {
        // The repository itself is passed along with the id, and the lookup runs with the read
        // flag pair.
        return CoreUtils.runWithFlagsResume(
            database,
            {
                CoreUtils.countSongsById(
                    it,
                    id,
                    this,
                )
            },
            true,
            false,
        )
    }

    /**
     * Gets the position for a new playlist entry.
     */
    suspend fun getNextPosition(type: PlaylistType): Long {
        // Only user-created playlists are placed relative to the others, and every other type
        // always gets 0.
        if (type != PlaylistType.USER_CREATED) {
            return 0
        }
        val minPosition: Long? =
            CoreUtils.runWithFlagsResume(
                database,
                { CoreUtils.minPosition(it) },
                true,
                false,
            )
        // With no minimum, 1 stands in, so the result is 0. Otherwise the result is one less than
        // the minimum, e.g. 5 gives 4, so the new playlist goes first.
        return (minPosition ?: 1) - 1
    }

    /**
     * Deletes by the given id inside a transaction.
     */
    suspend fun deleteSong(id: Long) {
        // The delete runs inside CoreUtils.runInTransaction on the same database.
        CoreUtils.runInTransaction(database) {
            // The qualified this passes the repository itself into the delete call.
            CoreUtils.deleteSongById(this@SongRepository2, id)
        }
    }

}
