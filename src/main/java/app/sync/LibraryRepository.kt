/*
 * Reads run through read(), which gets a read-only connection outside a transaction, and writes
 * through write(), which runs the whole block as one transaction. The observe functions put the
 * same SQL into createFlow over the tables they list, so the query runs again whenever Room sees
 * one of those tables change. Queries that filter by visibility append VISIBLE and bind
 * showHidden, then showNoMedia, after their own arguments. Rows map to entities through readSong,
 * albums and playlists, which look columns up by name. Id lists go to SQL in batches of at most
 * 500 placeholders.
 */
package app.sync

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.model.AlbumEntity
import app.db.model.ArtistEntity
import app.db.model.FolderInfo
import app.db.model.PlaylistDetail
import app.db.model.PlaylistSummary
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSongEntity
import app.db.model.PlaylistSongWithDetails
import app.db.model.PlaylistType
import app.db.model.SongEntity
import app.db.model.SongState
import app.library.DownloadSession
import app.library.PlaylistError
import app.library.PlaylistSuccess
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * The library as MusicRepository2 reads and writes it: songs, albums and playlists of the Room
 * database, queried with the visibility flags of the settings. A song is listed when its state is
 * NORMAL and the flags allow its hidden path or .nomedia parent.
 */
object LibraryRepository {

    /** How many songs the Recently added and Recently played lists hold. */
    private const val RECENT_LIMIT = 200

    /**
     * The first ? takes showHidden and the second showNoMedia, which bind turns into 1 or 0, so a
     * true flag makes its OR pass for every row. Example: with showHidden false, a row with
     * is_hidden_path 1 gives (0 OR 0) and is left out; with showHidden true it gives (1 OR 0) and
     * is kept. The two flags must be bound in this order, after any placeholders that come before
     * the clause.
     */
    private const val VISIBLE = "song.state = 'NORMAL' AND (? OR song.is_hidden_path = 0) AND (? OR song.has_no_media_parent = 0)"

    /**
     * This is a getter, so each use calls getDatabase() again; nothing is held in this object.
     */
    val database: MusicRoomDatabase
        get() = MusicRoomDatabase.migrationFactory.getDatabase()

    /** The song DAO the observed song queries (LibraryLoader) run on. */
    val songDao: app.library.LibraryRepository
        get() = database.artistDao() as app.library.LibraryRepository

    /** The playlist DAO the observed playlist queries run on. */
    val playlistDao: app.library.SongRepository2
        get() = database.albumDao()

    /** Opens the database and reads one row, so the first screen finds the connection pool ready. */
    suspend fun warmUp(): Int = read { connection ->
        connection.prepare("SELECT COUNT(*) FROM song").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    /** After a sync, every observed query runs again. */
    fun invalidateCaches() {
        // refreshAsync starts the check and returns at once. Observers rerun afterwards, not
        // before this call returns.
        database.invalidationTracker.refreshAsync()
    }

    // ---------------------------------------------------------------- songs

    suspend fun getSongs(showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> = read {
        // song.id after the title gives songs with equal titles a fixed order, so the list does
        // not reshuffle between runs.
        songs(it, "SELECT * FROM song WHERE $VISIBLE ORDER BY song.title COLLATE NOCASE, song.id", showHidden, showNoMedia)
    }

    suspend fun getRecentlyAddedSongs(showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> = read {
        // Newest additions come first, at most RECENT_LIMIT (200) rows. The id breaks ties between
        // songs added at the same time.
        songs(it, "SELECT * FROM song WHERE $VISIBLE ORDER BY song.addedTime DESC, song.id DESC LIMIT $RECENT_LIMIT", showHidden, showNoMedia)
    }

    suspend fun getRecentlyPlayedSongs(showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> = read {
        // The inner join drops songs with no history row, and lastPlayTime > 0 drops history rows
        // that were never played.
        songs(
            it,
            "SELECT song.* FROM song INNER JOIN song_play_history AS history ON history.songId = song.id " +
                "WHERE history.lastPlayTime > 0 AND $VISIBLE ORDER BY history.lastPlayTime DESC LIMIT $RECENT_LIMIT",
            showHidden, showNoMedia
        )
    }

    /**
     * There is no VISIBLE clause, so a hidden song, or one whose state is not NORMAL, is still
     * returned. The result is null only when no row has this id.
     */
    suspend fun getSong(songId: Long): SongEntity? = read {
        songs(it, "SELECT * FROM song WHERE id = ?", songId).firstOrNull()
    }

    suspend fun getSongsByIds(ids: List<Long>): List<SongEntity> {
        // An empty id list returns without opening a connection.
        if (ids.isEmpty()) return emptyList()
        // Duplicate ids are dropped and the rest are queried 500 at a time, so 1200 ids make three
        // queries (500, 500, 200). The IN query has no ORDER BY, so results do not follow the
        // order of the ids, and no visibility filter applies.
        return read { connection -> ids.distinct().chunked(500).flatMap { songs(connection, inList("SELECT * FROM song WHERE id IN (", it.size, ")"), *it.toTypedArray()) } }
    }

    suspend fun getAlbumSongs(albumId: Long, showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> = read {
        // ALBUM_ORDER treats a null or non-positive disc as disc 0, then puts numbered tracks
        // before unnumbered ones. Example: (disc null, track 3), (disc 1, track 1) and (disc 1,
        // track null) sort in exactly that order.
        songs(it, "SELECT * FROM song WHERE song.albumEntityId = ? AND $VISIBLE ORDER BY $ALBUM_ORDER", albumId, showHidden, showNoMedia)
    }

    suspend fun getArtistSongs(artistId: Long, showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> = read {
        songs(it, "SELECT * FROM song WHERE song.artistEntityId = ? AND $VISIBLE ORDER BY song.title COLLATE NOCASE, song.id", artistId, showHidden, showNoMedia)
    }

    fun observeArtistSongs(artistId: Long, showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song")) {
            // createFlow watches only the song table, so changes to other tables do not rerun this
            // query.
            songs(it, "SELECT * FROM song WHERE song.artistEntityId = ? AND $VISIBLE ORDER BY song.title COLLATE NOCASE, song.id", artistId, showHidden, showNoMedia)
        }

    /** Title, artist and album are matched as substrings, case-insensitively; % and _ are taken literally. */
    suspend fun searchSongs(query: String, showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> {
        // Backslashes are doubled first, so the backslashes added for % and _ afterwards are not
        // doubled again. Example: " 50%_off " becomes %50\%\_off%, which matches the literal text
        // 50%_off anywhere in a field.
        val pattern = "%" + query.trim().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
        return read {
            // The same pattern is bound three times, once per LIKE, followed by the two flags for
            // VISIBLE.
            songs(
                it,
                "SELECT * FROM song WHERE (song.title LIKE ? ESCAPE '\\' OR song.artist LIKE ? ESCAPE '\\' OR song.album LIKE ? ESCAPE '\\') " +
                    "AND $VISIBLE ORDER BY song.title COLLATE NOCASE, song.id",
                pattern, pattern, pattern, showHidden, showNoMedia
            )
        }
    }

    fun observeSongsByIds(songIds: Collection<Long>): Flow<List<SongEntity>> {
        // Duplicates are removed once, when the flow is built. Every rerun queries the same id
        // batches.
        val ids = songIds.distinct()
        return createFlow(database, false, arrayOf("song")) { connection ->
            ids.chunked(500).flatMap { songs(connection, inList("SELECT * FROM song WHERE id IN (", it.size, ")"), *it.toTypedArray()) }
        }
    }

    /**
     * This emits null once the row is deleted. Like getSong, it ignores visibility.
     */
    fun observeSong(songId: Long): Flow<SongEntity?> =
        createFlow(database, false, arrayOf("song")) { songs(it, "SELECT * FROM song WHERE id = ?", songId).firstOrNull() }

    /** Sets the song's own cover and returns the stored row, or null when no song has this id. */
    suspend fun updateSongArtwork(songId: Long, artworkPath: String): SongEntity? = write { connection ->
        if (change(connection, "UPDATE song SET customArtworkPath = ? WHERE id = ?", artworkPath, songId) == 0) null
        else songs(connection, "SELECT * FROM song WHERE id = ?", songId).firstOrNull()
    }

    /** Removes the rows of the given ids and paths; playlist entries and history go with them. */
    suspend fun deleteSongs(songIds: List<Long>, paths: List<String>) {
        // All lookups and deletes run in one write transaction, so a failure partway through
        // leaves every table as it was.
        write { connection ->
            val ids = songIds.toMutableSet()
            // Paths are first turned into ids. The set merges them with the given ids, so a song
            // named by both its id and its path is deleted once.
            paths.chunked(500).forEach { batch ->
                connection.prepare(inList("SELECT id FROM song WHERE path IN (", batch.size, ")")).use { statement ->
                    bind(statement, *batch.toTypedArray())
                    while (statement.step()) ids += statement.getLong(0)
                }
            }
            // Each batch of up to 500 ids is bound into all five DELETE statements.
            ids.chunked(500).forEach { batch ->
                val args = batch.toTypedArray()
                // Rows in these four tables that point at a song are removed before the song row
                // itself.
                for (table in listOf("playlist_songs", "song_play_history", "song_play_setting", "song_lyrics")) {
                    change(connection, inList("DELETE FROM $table WHERE songId IN (", batch.size, ")"), *args)
                }
                change(connection, inList("DELETE FROM song WHERE id IN (", batch.size, ")"), *args)
            }
        }
    }

    fun observeAlbumSongs(albumId: Long, showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song")) {
            // This reruns on any change to the song table and uses the same order as
            // getAlbumSongs.
            songs(it, "SELECT * FROM song WHERE song.albumEntityId = ? AND $VISIBLE ORDER BY $ALBUM_ORDER", albumId, showHidden, showNoMedia)
        }

    fun observeFolderSongs(folderPath: String, showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song")) { folderSongs(it, folderPath, showHidden, showNoMedia) }

    suspend fun getFolderSongs(folderPath: String, showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> =
        read { folderSongs(it, folderPath, showHidden, showNoMedia) }

    /**
     * folderPath must match exactly, so songs in subfolders, whose folderPath differs, are not
     * included.
     */
    private fun folderSongs(connection: SQLiteConnection, folderPath: String, showHidden: Boolean, showNoMedia: Boolean) =
        songs(connection, "SELECT * FROM song WHERE song.folderPath = ? AND $VISIBLE ORDER BY song.title COLLATE NOCASE, song.id", folderPath, showHidden, showNoMedia)

    /** Every visible song by title, again on each change of the song table. */
    fun observeSongs(showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song")) {
            songs(it, "SELECT * FROM song WHERE $VISIBLE ORDER BY song.title COLLATE NOCASE, song.id", showHidden, showNoMedia)
        }

    fun observeRecentlyAddedSongs(showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song")) {
            songs(it, "SELECT * FROM song WHERE $VISIBLE ORDER BY song.addedTime DESC, song.id DESC LIMIT $RECENT_LIMIT", showHidden, showNoMedia)
        }

    fun observeRecentlyPlayedSongs(showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song", "song_play_history")) {
            songs(
                it,
                "SELECT song.* FROM song INNER JOIN song_play_history AS history ON history.songId = song.id " +
                    "WHERE history.lastPlayTime > 0 AND $VISIBLE ORDER BY history.lastPlayTime DESC LIMIT $RECENT_LIMIT",
                showHidden, showNoMedia
            )
        }

    /**
     * Play history is watched as well, because play counts decide the order.
     */
    fun observeMostPlayedSongs(showHidden: Boolean, showNoMedia: Boolean): Flow<List<SongEntity>> =
        createFlow(database, false, arrayOf("song", "song_play_history")) { mostPlayed(it, showHidden, showNoMedia) }

    suspend fun getMostPlayedSongs(showHidden: Boolean, showNoMedia: Boolean): List<SongEntity> = read { mostPlayed(it, showHidden, showNoMedia) }

    /** Songs played at least once, the most played first (the later played first among equals). */
    private fun mostPlayed(connection: SQLiteConnection, showHidden: Boolean, showNoMedia: Boolean) = songs(
        connection,
        "SELECT song.* FROM song INNER JOIN song_play_history AS history ON history.songId = song.id " +
            "WHERE history.playCount > 0 AND $VISIBLE ORDER BY history.playCount DESC, history.lastPlayTime DESC LIMIT $RECENT_LIMIT",
        showHidden, showNoMedia
    )

    /** The folder with its listed songs counted, or null when none is listed. */
    fun observeFolder(folderPath: String, showHidden: Boolean, showNoMedia: Boolean): Flow<FolderInfo?> =
        createFlow(database, false, arrayOf("song")) { connection ->
            connection.prepare(
                "SELECT COUNT(*), COALESCE(SUM(duration), 0), COALESCE(SUM(size), 0), COALESCE(MAX(addedTime), 0), MAX(folderName) FROM song WHERE song.folderPath = ? AND $VISIBLE"
            ).use { statement ->
                bind(statement, folderPath, showHidden, showNoMedia)
                // An aggregate without GROUP BY yields exactly one row even when nothing matches,
                // so the step result needs no check.
                statement.step()
                val count = statement.getLong(0).toInt()
                // COUNT is 0 when the folder has no visible song, and the flow then emits null.
                // COALESCE already turned the empty sums into 0 instead of NULL.
                if (count == 0) null
                else FolderInfo(folderPath, statement.getText(4), count, statement.getLong(1), statement.getLong(2), statement.getLong(3))
            }
        }

    fun observeArtist(artistId: Long): Flow<ArtistEntity?> =
        createFlow(database, false, arrayOf("artists")) { connection ->
            connection.prepare("SELECT id, name, normalizedName, artworkPath FROM artists WHERE id = ?").use { statement ->
                statement.bindLong(1, artistId)
                // Only artworkPath is checked for NULL; the other columns are read as text
                // directly.
                if (statement.step()) ArtistEntity(statement.getLong(0), statement.getText(1), statement.getText(2), if (statement.isNull(3)) null else statement.getText(3))
                else null
            }
        }

    /** The album cover of each song that has one, by song id. */
    fun observeAlbumArtwork(songIds: List<Long>): Flow<Map<Long, String>> {
        // Songs whose album has no cover, or only a blank one, are absent from the map rather than
        // mapped to null.
        val ids = songIds.distinct()
        return createFlow(database, false, arrayOf("song", "albums")) { connection ->
            buildMap {
                // Each batch is its own query, and all batches put their rows into the one map.
                ids.chunked(500).forEach { batch ->
                    connection.prepare(
                        inList("SELECT song.id, albums.artworkPath FROM song INNER JOIN albums ON albums.id = song.albumEntityId WHERE song.id IN (", batch.size, ") AND albums.artworkPath IS NOT NULL AND TRIM(albums.artworkPath) != ''")
                    ).use { statement ->
                        bind(statement, *batch.toTypedArray())
                        while (statement.step()) put(statement.getLong(0), statement.getText(1))
                    }
                }
            }
        }
    }

    /**
     * The playlists with their listed songs counted, in the manual order; onlyUserCreated leaves
     * Favorites out.
     */
    fun observePlaylistSummaries(onlyUserCreated: Boolean, showHidden: Boolean, showNoMedia: Boolean): Flow<List<PlaylistSummary>> =
        createFlow(database, false, arrayOf("playlists", "playlist_songs", "song")) { connection ->
            val counts = HashMap<Long, Int>()
            // Only visible songs are counted in each playlist, so a playlist with none gets no row
            // here.
            connection.prepare("SELECT entry.playlistId, COUNT(*) FROM playlist_songs AS entry INNER JOIN song ON song.id = entry.songId WHERE $VISIBLE GROUP BY entry.playlistId").use { statement ->
                bind(statement, showHidden, showNoMedia)
                while (statement.step()) counts[statement.getLong(0)] = statement.getLong(1).toInt()
            }
            // Both branches leave one placeholder, so the same argument fits either. With
            // onlyUserCreated the bound USER_CREATED value filters by type; otherwise ? IS NOT
            // NULL is true for that value and every playlist passes.
            val where = if (onlyUserCreated) "WHERE type = ?" else "WHERE ? IS NOT NULL"
            playlists(connection, "SELECT * FROM playlists $where ORDER BY manualOrder, id", PlaylistType.USER_CREATED.value).map {
                // counts[it.id] ?: 0 gives playlists with no visible songs a count of 0.
                PlaylistSummary(it.id, it.name, it.type, it.manualOrder, it.detailSortBy, it.customCoverPath, it.createdTime, it.modifiedTime, counts[it.id] ?: 0, null)
            }
        }

    /** The ids of the songs in Favorites. */
    fun observeFavoriteIds(): Flow<Set<Long>> =
        createFlow(database, false, arrayOf("playlists", "playlist_songs")) { connection ->
            connection.prepare("SELECT entry.songId FROM playlist_songs AS entry INNER JOIN playlists ON playlists.id = entry.playlistId WHERE playlists.type = ?").use { statement ->
                statement.bindText(1, PlaylistType.FAVORITES.value)
                // The songs are collected into a set, so a song found in several playlists of the
                // Favorites type appears once.
                buildSet { while (statement.step()) add(statement.getLong(0)) }
            }
        }

    /**
     * This returns null when no song has this exact path. Visibility is not checked.
     */
    suspend fun findSongIdByPath(path: String): Long? = read { connection ->
        connection.prepare("SELECT id FROM song WHERE path = ?").use { if (it.also { s -> s.bindText(1, path) }.step()) it.getLong(0) else null }
    }

    /** A playlist with its listed songs in its detail order, again on every change; null when it is gone. */
    fun observePlaylistDetail(playlistId: Long, showHidden: Boolean, showNoMedia: Boolean): Flow<PlaylistDetail?> =
        createFlow(database, false, arrayOf("playlists", "playlist_songs", "song")) { connection ->
            val playlist = playlists(connection, "SELECT * FROM playlists WHERE id = ?", playlistId).firstOrNull() ?: return@createFlow null
            // Entries follow the playlist's own detailSortBy. The summary's count is the number of
            // visible entries, not of all entry rows.
            val entries = playlistSongs(connection, playlistId, showHidden, showNoMedia, playlist.detailSortBy)
            val summary = PlaylistSummary(
                playlist.id, playlist.name, playlist.type, playlist.manualOrder, playlist.detailSortBy, playlist.customCoverPath,
                playlist.createdTime, playlist.modifiedTime, entries.size, null
            )
            // Only the songs are passed on; the entries' positions and added times are dropped.
            PlaylistDetail(summary, entries.map { it.song })
        }

    // ---------------------------------------------------------------- albums

    suspend fun getAlbum(albumId: Long): AlbumEntity? = read { albums(it, "SELECT * FROM albums WHERE id = ?", albumId).firstOrNull() }

    fun observeAlbum(albumId: Long): Flow<AlbumEntity?> =
        createFlow(database, false, arrayOf("albums")) { albums(it, "SELECT * FROM albums WHERE id = ?", albumId).firstOrNull() }

    /**
     * Albums that have a listed song, in the album sort order: 0/1 year (new or old first), 2/3 name,
     * 100/101 album artist; other orders sort by name.
     */
    fun observeAlbums(sortOrder: Int, showHidden: Boolean, showNoMedia: Boolean): Flow<List<AlbumEntity>> {
        // Order 2 and any unlisted value fall to else, which sorts by name ascending.
        val order = when (sortOrder) {
            // year IS NULL is 0 for dated albums and 1 for the rest, so albums without a year come
            // last in both year orders.
            0 -> "albums.year IS NULL, albums.year DESC, albums.name COLLATE NOCASE"
            1 -> "albums.year IS NULL, albums.year ASC, albums.name COLLATE NOCASE"
            3 -> "albums.name COLLATE NOCASE DESC"
            100 -> "albums.albumArtistName COLLATE NOCASE, albums.name COLLATE NOCASE"
            101 -> "albums.albumArtistName COLLATE NOCASE DESC, albums.name COLLATE NOCASE"
            else -> "albums.name COLLATE NOCASE"
        }
        return createFlow(database, false, arrayOf("song", "albums")) {
            // EXISTS keeps only albums with at least one visible song. The two flags are the only
            // bound arguments.
            albums(it, "SELECT * FROM albums WHERE EXISTS (SELECT 1 FROM song WHERE song.albumEntityId = albums.id AND $VISIBLE) ORDER BY $order", showHidden, showNoMedia)
        }
    }

    /**
     * Sets the album cover and clears the own covers of its songs, which the album cover replaces.
     * Null when the album does not exist.
     */
    suspend fun updateAlbumArtwork(albumId: Long, artworkPath: String): AlbumArtworkUpdateResult? = write { connection ->
        if (change(connection, "UPDATE albums SET artworkPath = ? WHERE id = ?", artworkPath, albumId) == 0) return@write null
        // songIds collects every song of the album, and cleared collects only those that had a
        // non-blank own cover. Both lists go into the result.
        val songIds = ArrayList<Long>()
        val cleared = ArrayList<Long>()
        connection.prepare("SELECT id, customArtworkPath FROM song WHERE albumEntityId = ? ORDER BY id").use { statement ->
            statement.bindLong(1, albumId)
            while (statement.step()) {
                songIds += statement.getLong(0)
                // A NULL or whitespace-only own cover is not counted as cleared.
                if (!statement.isNull(1) && statement.getText(1).isNotBlank()) cleared += statement.getLong(0)
            }
        }
        cleared.chunked(500).forEach { change(connection, inList("UPDATE song SET customArtworkPath = NULL WHERE id IN (", it.size, ")"), *it.toTypedArray()) }
        // first() runs only after the UPDATE above changed this album's row in the same
        // transaction.
        val album = albums(connection, "SELECT * FROM albums WHERE id = ?", albumId).first()
        AlbumArtworkUpdateResult(album, songIds, cleared, cleared.size)
    }

    // ---------------------------------------------------------------- playlists

    suspend fun getPlaylist(playlistId: Long): PlaylistEntity? = read { playlists(it, "SELECT * FROM playlists WHERE id = ?", playlistId).firstOrNull() }

    /** The Favorites playlist, created on first use. */
    suspend fun getFavoritesPlaylist(): PlaylistEntity = write { connection ->
        playlists(connection, "SELECT * FROM playlists WHERE type = ? ORDER BY id LIMIT 1", PlaylistType.FAVORITES.value).firstOrNull()
            ?: insertPlaylist(connection, PlaylistEntity("Favorites", PlaylistType.FAVORITES, 0L, 0x18))
    }

    /** A new playlist goes after the others in the manual order. */
    suspend fun createPlaylist(name: String, type: PlaylistType): DownloadSession = try {
        // COALESCE turns the NULL that MAX gives for an empty table into 0. For example, orders 0,
        // 1 and 4 give 5, and no playlists give 0. The read and the insert share one transaction.
        PlaylistSuccess(write { connection ->
            val next = connection.prepare("SELECT COALESCE(MAX(manualOrder) + 1, 0) FROM playlists").use { it.step(); it.getLong(0) }
            insertPlaylist(connection, PlaylistEntity(name, type, next))
        })
    } catch (e: Exception) {
        // Any failure is returned as a PlaylistError value instead of reaching the caller as an
        // exception.
        PlaylistError(e)
    }

    /** The renamed row, or null when no playlist has this id. */
    suspend fun renamePlaylist(playlistId: Long, name: String): PlaylistEntity? = write { connection ->
        change(connection, "UPDATE playlists SET name = ?, modifiedTime = ? WHERE id = ?", name, System.currentTimeMillis(), playlistId)
        // The row is read back whether or not the UPDATE changed anything, so an unknown id gives
        // null.
        playlists(connection, "SELECT * FROM playlists WHERE id = ?", playlistId).firstOrNull()
    }

    /**
     * The entries are removed first, then the playlist row, both in one transaction.
     */
    suspend fun deletePlaylist(playlistId: Long) {
        write { connection ->
            change(connection, "DELETE FROM playlist_songs WHERE playlistId = ?", playlistId)
            change(connection, "DELETE FROM playlists WHERE id = ?", playlistId)
        }
    }

    suspend fun updatePlaylistArtwork(playlistId: Long, artworkPath: String): Boolean = write {
        // This is true only when a playlist with this id existed and was updated.
        change(it, "UPDATE playlists SET customCoverPath = ?, modifiedTime = ? WHERE id = ?", artworkPath, System.currentTimeMillis(), playlistId) > 0
    }

    suspend fun setPlaylistSortOrder(playlistId: Long, sortOrder: Int) {
        write { change(it, "UPDATE playlists SET detailSortBy = ? WHERE id = ?", sortOrder, playlistId) }
    }

    /** The order of the ids becomes the manual order of the playlists. */
    suspend fun updatePlaylistOrder(playlistIds: List<Long>) {
        // Each id gets its list index as manualOrder. Playlists not in the list keep their old
        // value, and an unknown id updates nothing.
        write { connection -> playlistIds.forEachIndexed { index, id -> change(connection, "UPDATE playlists SET manualOrder = ? WHERE id = ?", index, id) } }
    }

    suspend fun getPlaylistSongIds(playlistId: Long): List<Long> = read { connection ->
        connection.prepare("SELECT songId FROM playlist_songs WHERE playlistId = ? ORDER BY position, addedTime").use { statement ->
            statement.bindLong(1, playlistId)
            // Entries sort by position, then by addedTime among entries with the same position.
            buildList { while (statement.step()) add(statement.getLong(0)) }
        }
    }

    suspend fun isSongInPlaylist(playlistId: Long, songId: Long): Boolean = read { connection ->
        connection.prepare("SELECT 1 FROM playlist_songs WHERE playlistId = ? AND songId = ?").use {
            bind(it, playlistId, songId)
            // step() is true exactly when a matching row exists.
            it.step()
        }
    }

    /** False when the song is already in the playlist. */
    suspend fun addSongToPlaylist(playlistId: Long, songId: Long): Boolean = addSongsToPlaylist(playlistId, listOf(songId)) > 0

    /** Appends the songs after the last position, in the given order; songs already in it are kept where they are. */
    suspend fun addSongsToPlaylist(playlistId: Long, songIds: List<Long>): Int = write { connection ->
        var position = connection.prepare("SELECT COALESCE(MAX(position) + 1, 0) FROM playlist_songs WHERE playlistId = ?").use {
            it.bindLong(1, playlistId)
            it.step()
            // MAX over no rows gives NULL, so an empty playlist starts at position 0.
            it.getLong(0)
        }
        val now = System.currentTimeMillis()
        var added = 0
        for (songId in songIds) {
            if (change(connection, "INSERT OR IGNORE INTO playlist_songs (playlistId, songId, position, addedTime) VALUES (?, ?, ?, ?)", playlistId, songId, position, now) > 0) {
                // position advances only when the insert took effect, so an ignored song leaves no
                // gap. Example: with an existing maximum of 4 and songs a, b (already present) and
                // c, a goes to 5 and c to 6.
                position++
                added++
            }
        }
        // modifiedTime changes only when at least one song went in. It uses the same timestamp as
        // the new rows' addedTime.
        if (added > 0) change(connection, "UPDATE playlists SET modifiedTime = ? WHERE id = ?", now, playlistId)
        added
    }

    suspend fun removeSongFromPlaylist(playlistId: Long, songId: Long): Boolean = removeSongsFromPlaylist(playlistId, listOf(songId)) > 0

    suspend fun removeSongsFromPlaylist(playlistId: Long, songIds: List<Long>): Int = write { connection ->
        val removed = songIds.distinct().chunked(500).sumOf {
            // playlistId is bound first, then the batch's ids. The removed counts of all batches
            // are summed.
            change(connection, inList("DELETE FROM playlist_songs WHERE playlistId = ? AND songId IN (", it.size, ")"), playlistId, *it.toTypedArray())
        }
        if (removed > 0) change(connection, "UPDATE playlists SET modifiedTime = ? WHERE id = ?", System.currentTimeMillis(), playlistId)
        removed
    }

    /** The list order becomes the manual order of the playlist's songs. */
    suspend fun updatePlaylistSongOrder(playlistId: Long, songIds: List<Long>) {
        // Each song's position becomes its list index. Songs missing from the list keep their old
        // position.
        write { connection ->
            songIds.forEachIndexed { index, songId -> change(connection, "UPDATE playlist_songs SET position = ? WHERE playlistId = ? AND songId = ?", index, playlistId, songId) }
        }
    }

    /**
     * The listed songs of a playlist in its detail order: 300 manual, 301/302 added to the playlist
     * (new or old first), 2/3 title, 4/5 length, 6/7 size.
     */
    suspend fun getPlaylistSongs(playlistId: Long, showHidden: Boolean, showNoMedia: Boolean, sortOrder: Int): List<PlaylistSongWithDetails> {
        return read { connection -> playlistSongs(connection, playlistId, showHidden, showNoMedia, sortOrder) }
    }

    private fun playlistSongs(connection: SQLiteConnection, playlistId: Long, showHidden: Boolean, showNoMedia: Boolean, sortOrder: Int): List<PlaylistSongWithDetails> {
        // 301 and any unlisted value fall to else, which puts the newest additions first.
        val order = when (sortOrder) {
            300 -> "entry.position, entry.addedTime"
            302 -> "entry.addedTime, entry.position"
            2 -> "song.title COLLATE NOCASE"
            3 -> "song.title COLLATE NOCASE DESC"
            4 -> "song.duration DESC"
            5 -> "song.duration"
            6 -> "song.size DESC"
            7 -> "song.size"
            else -> "entry.addedTime DESC, entry.position DESC"
        }
        return run {
            // Entry columns are aliased so they can be read under their own names next to song.*,
            // whose columns readSong reads by name.
            connection.prepare(
                "SELECT entry.playlistId AS entryPlaylistId, entry.songId AS entrySongId, entry.position AS entryPosition, entry.addedTime AS entryAddedTime, song.* " +
                    "FROM playlist_songs AS entry INNER JOIN song ON song.id = entry.songId WHERE entry.playlistId = ? AND $VISIBLE ORDER BY $order, song.id"
            ).use { statement ->
                bind(statement, playlistId, showHidden, showNoMedia)
                buildList {
                    while (statement.step()) {
                        val entry = PlaylistSongEntity(
                            statement.getLong(column(statement, "entryPosition")).toInt(), statement.getLong(column(statement, "entryPlaylistId")),
                            statement.getLong(column(statement, "entrySongId")), statement.getLong(column(statement, "entryAddedTime"))
                        )
                        add(PlaylistSongWithDetails(entry, readSong(statement)))
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- statements

    private const val ALBUM_ORDER = "CASE WHEN song.discNumber IS NULL OR song.discNumber <= 0 THEN 0 ELSE song.discNumber END, " +
        "CASE WHEN song.track IS NULL OR song.track <= 0 THEN 1 ELSE 0 END, song.track, song.title COLLATE NOCASE, song.id"

    /**
     * performSuspending with isReadOnly true and inTransaction false gives a read connection
     * without a transaction.
     */
    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(database, true, false, block)

    /**
     * This is read-write and inside a transaction, so the block's statements commit together and
     * an exception from the block rolls them all back.
     */
    private suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(database, false, true, block)

    private fun inList(head: String, count: Int, tail: String): String = buildString {
        append(head)
        // appendPlaceholders writes count question marks separated by commas, so count 3 gives
        // ...IN (?,?,?).
        appendPlaceholders(this, count)
        append(tail)
    }

    /** Binds the values from index 1 on: numbers as integers, booleans as 1/0, text as text. */
    private fun bind(statement: SQLiteStatement, vararg args: Any?) {
        // Positions start at 1, as SQLite numbers parameters. A Double or Float is bound through
        // toLong, so 1.7 becomes 1. Any other non-null value, such as an enum, is bound as its
        // toString text.
        args.forEachIndexed { i, value ->
            when (value) {
                null -> statement.bindNull(i + 1)
                is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                is Number -> statement.bindLong(i + 1, value.toLong())
                else -> statement.bindText(i + 1, value.toString())
            }
        }
    }

    private fun change(connection: SQLiteConnection, sql: String, vararg args: Any?): Int {
        connection.prepare(sql).use { statement ->
            bind(statement, *args)
            // The step result is not used; the change count is read from the connection
            // afterwards.
            statement.step()
        }
        // getTotalChangedRows reports the rows changed by the last statement run on this
        // connection, which is the one just stepped.
        return getTotalChangedRows(connection)
    }

    /**
     * This throws when the statement has no column with that name.
     */
    private fun column(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    fun songs(connection: SQLiteConnection, sql: String, vararg args: Any?): List<SongEntity> =
        connection.prepare(sql).use { statement ->
            bind(statement, *args)
            buildList { while (statement.step()) add(readSong(statement)) }
        }

    /**
     * Columns are read by name, so the same mapper serves SELECT * and song.* joined with aliased
     * columns.
     */
    fun readSong(statement: SQLiteStatement): SongEntity {
        fun text(name: String): String = statement.getText(column(statement, name))
        fun textOrNull(name: String): String? = column(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long = statement.getLong(column(statement, name))
        fun longOrNull(name: String): Long? = column(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        // toInt keeps only the low 32 bits of a larger stored value.
        fun intOrNull(name: String): Int? = longOrNull(name)?.toInt()
        // state is passed to SongState.valueOf as stored text. The two flag columns read as true
        // for any non-zero value.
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

    /**
     * There are 27 names and no id, in the same order as songValues. insertSongRow and
     * updateSongRow pair each name with the value at the same index, so the two lists must change
     * together.
     */
    private const val SONG_COLUMNS = "mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, " +
        "albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, " +
        "missing_count, state, is_hidden_path, has_no_media_parent"

    /**
     * state is stored by name, and the two booleans become 1/0 through bind.
     */
    private fun songValues(song: SongEntity): Array<Any?> = arrayOf(
        song.mediaStoreId, song.path, song.title, song.displayName, song.duration, song.size, song.addedTime, song.mimeType, song.artist,
        song.artistId, song.album, song.albumId, song.albumArtist, song.genre, song.year, song.track, song.discNumber, song.composer,
        song.customArtworkPath, song.albumEntityId, song.artistEntityId, song.folderPath, song.folderName, song.missingCount, song.state.name,
        song.isHiddenPath, song.hasNoMediaParent,
    )

    /** Inserts the song as a new row (a row with the same path is replaced) and returns its id. */
    fun insertSongRow(connection: SQLiteConnection, song: SongEntity): Long {
        // The placeholder count 27 must match SONG_COLUMNS. Because id is not supplied, SQLite
        // assigns the rowid, so a replaced row may come back under a different id.
        change(connection, "INSERT OR REPLACE INTO song ($SONG_COLUMNS) VALUES (${List(27) { "?" }.joinToString()})", *songValues(song))
        // last_insert_rowid is per connection, and it is read on the same connection right after
        // the insert.
        return connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
    }

    /** Writes every column of the song into the row with its id. */
    fun updateSongRow(connection: SQLiteConnection, song: SongEntity): Int =
        change(connection, "UPDATE song SET ${SONG_COLUMNS.split(", ").joinToString { "$it = ?" }} WHERE id = ?", *songValues(song), song.id)

    private fun albums(connection: SQLiteConnection, sql: String, vararg args: Any?): List<AlbumEntity> =
        connection.prepare(sql).use { statement ->
            bind(statement, *args)
            buildList {
                while (statement.step()) {
                    // Nullable columns are looked up once per row and checked with isNull before
                    // they are read.
                    val artist = column(statement, "artistEntityId")
                    val year = column(statement, "year")
                    val artwork = column(statement, "artworkPath")
                    add(
                        AlbumEntity(
                            statement.getLong(column(statement, "id")), statement.getText(column(statement, "name")),
                            statement.getText(column(statement, "normalizedName")), statement.getText(column(statement, "albumArtistName")),
                            statement.getText(column(statement, "normalizedAlbumArtist")),
                            if (statement.isNull(artist)) null else statement.getLong(artist),
                            if (statement.isNull(year)) null else statement.getLong(year).toInt(),
                            if (statement.isNull(artwork)) null else statement.getText(artwork),
                        )
                    )
                }
            }
        }

    private fun playlists(connection: SQLiteConnection, sql: String, vararg args: Any?): List<PlaylistEntity> =
        connection.prepare(sql).use { statement ->
            bind(statement, *args)
            buildList {
                while (statement.step()) {
                    val cover = column(statement, "customCoverPath")
                    add(
                        PlaylistEntity(
                            statement.getLong(column(statement, "id")), statement.getText(column(statement, "name")),
                            playlistType(statement.getText(column(statement, "type"))),
                            statement.getLong(column(statement, "manualOrder")), statement.getLong(column(statement, "detailSortBy")).toInt(),
                            if (statement.isNull(cover)) null else statement.getText(cover),
                            statement.getLong(column(statement, "createdTime")), statement.getLong(column(statement, "modifiedTime")),
                        )
                    )
                }
            }
        }

    /** The shared constants, since PlaylistType compares by identity. */
    private fun playlistType(value: String): PlaylistType = when (value) {
        // Stored strings map back to the shared FAVORITES and USER_CREATED instances. Any other
        // string gets a new PlaylistType that is identical to neither constant.
        PlaylistType.FAVORITES.value -> PlaylistType.FAVORITES
        PlaylistType.USER_CREATED.value -> PlaylistType.USER_CREATED
        else -> PlaylistType(value)
    }

    private fun insertPlaylist(connection: SQLiteConnection, playlist: PlaylistEntity): PlaylistEntity {
        change(
            connection,
            "INSERT INTO playlists (name, type, manualOrder, detailSortBy, customCoverPath, createdTime, modifiedTime) VALUES (?, ?, ?, ?, ?, ?, ?)",
            playlist.name, playlist.type.value, playlist.manualOrder, playlist.detailSortBy, playlist.customCoverPath, playlist.createdTime, playlist.modifiedTime
        )
        // The row is read back by last_insert_rowid, so the returned playlist carries the id
        // SQLite assigned.
        val id = connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
        return playlists(connection, "SELECT * FROM playlists WHERE id = ?", id).first()
    }
}
