/*
 * Gives the app Room access to the song and albums tables: Room implements the annotated methods,
 * and the default methods wrap them. Most wrappers return early on an empty list and call an
 * annotated method once per chunk of 500, summing updated-row counts or joining results; where ids
 * are given they first drop ids that are not positive and repeated ids. Path and id lookups return
 * SongIdPathMediaStoreId references, which the reference delete can take directly. The two Flow
 * queries emit their results again when the tables they read change, so observers stay current.
 */
package app.library

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.model.AlbumEntity
import app.db.model.SongEntity
import app.db.model.AlbumSummary as AlbumSummarySource
import app.db.model.SongArtworkPatch
import app.db.model.SongIdPathMediaStoreId
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the bodies of the abstract methods; the default methods only add filtering and
 * chunking on top of them.
 */
@Dao
interface SongDao {
    /** Inserts the given songs, replacing rows that already exist, and returns their row ids. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(songs: List<SongEntity>): List<Long>

    /**
     * Rows are matched by primary key; a song with no stored row is not inserted.
     */
    @Update
    suspend fun updateSongRows(songs: List<SongEntity>)

    /**
     * Returns the number of changed rows, 0 when no row has the song's id.
     */
    @Update
    suspend fun updateSongRow(song: SongEntity): Int

    @Delete
    suspend fun deleteSongRows(songs: List<SongEntity>)

    @Delete
    suspend fun deleteAlbumRows(albums: List<AlbumEntity>)

    @Update
    suspend fun updateAlbumRows(albums: List<AlbumEntity>)

    /**
     * Deletes song rows whose primary key matches each reference, so a reference is enough to pick
     * the row to remove.
     */
    @Delete(entity = SongEntity::class)
    suspend fun deleteSongReferenceRows(songs: List<SongIdPathMediaStoreId>)

    @Query("SELECT * FROM song WHERE path = :path")
    suspend fun findByPath(path: String): SongIdPathMediaStoreId?

    @Query("SELECT * FROM song WHERE id = :id")
    suspend fun findById(id: Long): SongIdPathMediaStoreId?

    @Query(
        """
        SELECT * FROM song
        WHERE albumEntityId IN (:albumIds)
        ORDER BY albumEntityId, id
        """
    )
    /**
     * getSongsByAlbumIds passes at most 500 ids per call; within one call rows are sorted by album
     * id, then song id.
     */
    suspend fun getSongsByAlbumIdChunk(albumIds: List<Long>): List<SongEntity>

    @Query("UPDATE song SET albumArtist = :albumArtist WHERE id IN (:ids)")
    suspend fun updateAlbumArtistChunk(albumArtist: String, ids: List<Long>): Int

    @Query("UPDATE song SET album = :album WHERE id IN (:ids)")
    suspend fun updateAlbumChunk(album: String, ids: List<Long>): Int

    /**
     * A null year is bound as SQL NULL and clears the stored year.
     */
    @Query("UPDATE song SET year = :year WHERE id IN (:ids)")
    suspend fun updateYearChunk(year: Int?, ids: List<Long>): Int

    // Large batches are split into chunks of 500 to stay below SQLite's bound variable limit.
    suspend fun updateSongs(songs: List<SongEntity>) {
        if (songs.isEmpty()) return
        // Each chunk is a separate update call with no transaction around the loop, so chunks
        // written before a failing one stay written.
        for (chunk in songs.chunked(500)) {
            updateSongRows(chunk)
        }
    }

    /** Looks a song up by its path and falls back to its id when no path matches. */
    suspend fun findSong(path: String, id: Long?): SongIdPathMediaStoreId? {
        // Path wins: findSong("/a.mp3", 9) returns the row at that path even if row 9 is another
        // song; id 9 is tried only when no row has that path.
        val byPath = findByPath(path)
        if (byPath != null) return byPath
        if (id == null) return null
        return findById(id)
    }

    /** Returns the songs of the given albums, ignoring non-positive and repeated ids. */
    suspend fun getSongsByAlbumIds(albumIds: List<Long>): List<SongEntity> {
        // Example: [3, 0, -1, 3, 7] becomes [3, 7]; removing repeats also keeps one id from
        // showing up in two chunks.
        val ids = albumIds.filter { it > 0L }.distinct()
        if (ids.isEmpty()) return emptyList()
        val result = ArrayList<SongEntity>()
        // Chunks are appended in input order, so with more than 500 ids the list is sorted by
        // album id only within each chunk.
        for (chunk in ids.chunked(500)) {
            result.addAll(getSongsByAlbumIdChunk(chunk))
        }
        return result
    }

    suspend fun insertSongs(songs: List<SongEntity>): List<Long> {
        if (songs.isEmpty()) return emptyList()
        // Room returns one row id per song in list order, so index i of the result belongs to
        // songs[i] across chunks as well.
        val result = ArrayList<Long>(songs.size)
        for (chunk in songs.chunked(500)) {
            result.addAll(insert(chunk))
        }
        return result
    }

    /** Sets the album artist of the given songs and returns the number of updated rows. */
    suspend fun setAlbumArtist(songIds: List<Long>, albumArtist: String): Int {
        val ids = songIds.filter { it > 0L }.distinct()
        if (ids.isEmpty()) return 0
        var updated = 0
        for (chunk in ids.chunked(500)) {
            // Each chunk reports how many rows matched, so ids with no row add nothing and the
            // total can be below ids.size.
            updated += updateAlbumArtistChunk(albumArtist, chunk)
        }
        return updated
    }

    /** Sets the album of the given songs and returns the number of updated rows. */
    suspend fun setAlbum(songIds: List<Long>, album: String): Int {
        val ids = songIds.filter { it > 0L }.distinct()
        if (ids.isEmpty()) return 0
        var updated = 0
        for (chunk in ids.chunked(500)) {
            // Counts the same way as setAlbumArtist: ids with no stored row add nothing.
            updated += updateAlbumChunk(album, chunk)
        }
        return updated
    }

    suspend fun updateAlbums(albums: ArrayList<AlbumEntity>) {
        if (albums.isEmpty()) return
        for (chunk in albums.chunked(500)) {
            updateAlbumRows(chunk)
        }
    }

    suspend fun deleteAlbums(albums: List<AlbumEntity>) {
        if (albums.isEmpty()) return
        for (chunk in albums.chunked(500)) {
            deleteAlbumRows(chunk)
        }
    }

    suspend fun deleteSongs(songs: List<SongEntity>) {
        if (songs.isEmpty()) return
        for (chunk in songs.chunked(500)) {
            deleteSongRows(chunk)
        }
    }

    /**
     * Takes references rather than full rows, so results of findSong or findByPath can be deleted
     * without loading a SongEntity.
     */
    suspend fun deleteSongReferences(songs: List<SongIdPathMediaStoreId>) {
        if (songs.isEmpty()) return
        for (chunk in songs.chunked(500)) {
            deleteSongReferenceRows(chunk)
        }
    }

    /** Sets the year of the given songs and returns the number of updated rows. */
    suspend fun setYear(songIds: List<Long>, year: Int?): Int {
        // A null year passes the id filter unchanged and clears the year on every matched song.
        val ids = songIds.filter { it > 0L }.distinct()
        if (ids.isEmpty()) return 0
        var updated = 0
        for (chunk in ids.chunked(500)) {
            updated += updateYearChunk(year, chunk)
        }
        return updated
    }

    /**
     * Summarizes the given persisted albums from their playable songs.
     *
     * Each row carries the album's song count, its year and the first song in disc and track order.
     */
    @Query(
        """
        WITH album_summary AS (
            SELECT main_song.albumEntityId AS albumEntityId,
                   COALESCE(album_entity.year, MAX(main_song.year)) AS year,
                   COUNT(*) AS songCount,
                   MAX(NULLIF(main_song.albumId, 0)) AS mediaStoreAlbumId,
                   (
                       SELECT sub_song.id
                       FROM song AS sub_song
                       WHERE sub_song.albumEntityId = main_song.albumEntityId
                         AND sub_song.state = 'NORMAL' AND (:showHiddenSongs OR sub_song.is_hidden_path = 0) AND (:showOrphanSongs OR sub_song.has_no_media_parent = 0)
                       ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id
                       LIMIT 1
                   ) AS firstSongId
            FROM song AS main_song
            INNER JOIN albums AS album_entity ON album_entity.id = main_song.albumEntityId
            WHERE main_song.albumEntityId IN (:albumIds)
              AND main_song.album != ''
              AND main_song.state = 'NORMAL' AND (:showHiddenSongs OR main_song.is_hidden_path = 0) AND (:showOrphanSongs OR main_song.has_no_media_parent = 0)
            GROUP BY main_song.albumEntityId
        )
        SELECT album_entity.id AS id,
               album_entity.name AS name,
               album_entity.normalizedName AS normalizedName,
               album_entity.albumArtistName AS albumArtistName,
               album_entity.normalizedAlbumArtist AS normalizedAlbumArtist,
               album_entity.artistEntityId AS artistEntityId,
               album_summary.year AS year,
               album_entity.artworkPath AS artworkPath,
               album_summary.songCount AS songCount,
               album_summary.mediaStoreAlbumId AS mediaStoreAlbumId,
               first_song.path AS firstSongPath,
               COALESCE(first_song.size, 0) AS firstSongSize
        FROM album_summary
        INNER JOIN albums AS album_entity ON album_entity.id = album_summary.albumEntityId
        LEFT JOIN song AS first_song ON first_song.id = album_summary.firstSongId
        ORDER BY album_entity.name
        """
    )
    /**
     * Year falls back from the album row to the highest song year; mediaStoreAlbumId is the
     * highest non-zero song albumId, or null when all are zero. The first song puts songs without
     * a positive disc number first, then discs ascending, then songs with a positive track before
     * those without, then track, title ignoring case and id; for example disc 2 track 1 precedes
     * disc 2 with no track. Albums with no song passing the filters get no row, and firstSongSize
     * is 0 when the first song row is missing.
     */
    fun queryAlbumSummaries(
        albumIds: List<Long>,
        showHiddenSongs: Boolean,
        showOrphanSongs: Boolean
    ): Flow<List<AlbumSummarySource>>

    /** Returns the album artwork path of each given song whose album has a non-blank one. */
    @Query(
        """
        SELECT song.id AS songId, album_entity.artworkPath AS albumArtworkPath
        FROM song
        INNER JOIN albums AS album_entity ON album_entity.id = song.albumEntityId
        WHERE song.id IN (:ids)
          AND album_entity.artworkPath IS NOT NULL
          AND TRIM(album_entity.artworkPath) != ''
        """
    )
    /**
     * Results are keyed by songId, not position: ids with no song, no album row or only a blank
     * path are absent.
     */
    fun queryAlbumArtworkBySongIds(ids: List<Long>): Flow<List<SongArtworkPatch>>

    /**
     * Unlike findById, this returns the full song row.
     */
    @Query("SELECT * FROM song WHERE id = :id")
    suspend fun getSongById(id: Long): SongEntity?

    /** Loads one persisted album row. */
    @Query("SELECT * FROM albums WHERE id = :albumId")
    suspend fun findAlbumById(albumId: Long): AlbumEntity?

    @Query("SELECT * FROM song WHERE id IN (:ids)")
    suspend fun getSongsByIds(ids: List<Long>): List<SongEntity>

    /**
     * Paths with no stored song are missing from the result, and the query sets no order.
     */
    @Query("SELECT * FROM song WHERE path IN (:paths)")
    suspend fun getSongsByPaths(paths: List<String>): List<SongEntity>

    /** Updates the song row and returns the number of updated rows; songs without a valid id are skipped. */
    suspend fun updateSong(song: SongEntity): Int {
        // Ids of zero or less are reported as 0 updated rows without reaching Room, the same
        // result as an id with no stored row.
        if (song.id <= 0L) return 0
        return updateSongRow(song)
    }

}
