package app.motion

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.db.model.SongEntity
import app.db.model.SongFileFactPatch
import app.db.model.SongPlayHistoryEntity
import app.db.model.SongPlaySettingEntity
import app.library.EntityInsertAdapter
import app.library.EntityUpdateAdapter
import app.library.QueryTask
import app.sync.PlayStatsTable
import app.sync.PlaylistTable
import app.sync.SongTable
import library.SongSyncDispatcher

/*
 * What the song sync engine (ComponentRuntime) calls on the library's tables and rows, on the
 * tables' own Room adapters and statements.
 */

/** Writes the scanned file facts (media store id, path, size, folder ...) of stored songs. */
suspend fun SongTable.applyUpdates(list: List<SongFileFactPatch>) {
    performSuspending(db, false, true) { EntityUpdateAdapter(4).handleMultiple(it, list) }
}

/** Inserts new song rows; a path already stored is left as it is. */
suspend fun SongTable.insertSongs(songs: List<SongEntity>) {
    performSuspending(db, false, true) { EntityInsertAdapter(9).insert(it, songs) }
}

/** Writes the album and artist links of the songs (as the linking step gave them). */
suspend fun SongTable.updateAll(songs: List<SongEntity>) = forEachChunk(songs)

/** Links newly stored songs to the album and artist rows of their tags; gives the rows as stored. */
suspend fun SongSyncDispatcher.refresh(songs: List<SongEntity>): List<SongEntity> = buildLinkedItems(songs)

/** The play history row of the song, or null. */
@Suppress("UNCHECKED_CAST")
suspend fun PlayStatsTable.getBySongId(songId: Long): SongPlayHistoryEntity? =
    performSuspending(db, true, false, QueryTask(19, songId) as (SQLiteConnection) -> Any?) as SongPlayHistoryEntity?

/** Removes the play history row of the song. */
@Suppress("UNCHECKED_CAST")
suspend fun PlayStatsTable.deleteBySongId(songId: Long) {
    performSuspending(db, false, true, QueryTask(18, songId) as (SQLiteConnection) -> Any?)
}

/** Marks the playlist changed after its songs were rewritten. */
suspend fun PlaylistTable.refreshPlaylist(playlistId: Long) = refreshStats(playlistId)

/** The song row under another id (every other field kept). */
fun SongEntity.copy(id: Long): SongEntity =
    SongEntity.copy(this, id, null, 0L, null, 0L, null, 0L, null, null, null, null, null, null, 0, null, false, false, 252182152)

/** The custom cover file a merged duplicate leaves behind. */
val SongEntity.cleanupPath: String? get() = customArtworkPath

// Play statistics (song_play_history) under the engine's names.
val SongPlayHistoryEntity.lastPlayedAt: Long get() = lastPlayTime
val SongPlayHistoryEntity.score: Float get() = playbackSpeed
val SongPlayHistoryEntity.scoreLabel: String? get() = equalizer
val SongPlayHistoryEntity.firstPlayedAt: Long get() = createdTime
val SongPlayHistoryEntity.updatedAt: Long get() = lastModified

fun SongPlayHistoryEntity.copy(
    songId: Long = this.songId,
    playCount: Int = this.playCount,
    lastPlayedAt: Long = this.lastPlayTime,
    lastPosition: Long = this.lastPosition,
    score: Float = this.playbackSpeed,
    scoreLabel: String? = this.equalizer,
    firstPlayedAt: Long = this.createdTime,
    updatedAt: Long = this.lastModified,
) = SongPlayHistoryEntity(songId, playCount, lastPlayedAt, lastPosition, score, scoreLabel, firstPlayedAt, updatedAt)

// Per-song play settings (song_play_setting) under the engine's names.
val SongPlaySettingEntity.rating: Float get() = playbackSpeed
val SongPlaySettingEntity.note: String? get() = audioEffect
val SongPlaySettingEntity.updatedAt: Long get() = lastUpdated

fun SongPlaySettingEntity.copy(
    songId: Long = this.songId,
    rating: Float = this.playbackSpeed,
    note: String? = this.audioEffect,
    updatedAt: Long = this.lastUpdated,
) = SongPlaySettingEntity(songId, rating, note, updatedAt)
