package app.library

import app.artwork.CoreUtils
import app.datastore.Database
import app.db.model.SongPlayHistoryEntity
import app.library.EntityInsertAdapter as InsertAdapter
import app.library.EntityUpdateAdapter as UpdateAdapter

/**
 * Play history storage: looks up, records and prunes entries through [database].
 */
class PlaybackStateStore(val database: Database) {

    val insertAdapter = InsertAdapter(11)

    val updateAdapter = UpdateAdapter(9)

    /**
     * Increments playCount on an existing entry, otherwise creates one with a count of 1.
     */
    suspend fun updateUserProfile(songId: Long, playDuration: Long, speed: Float) {
        // Query the current entry for this id
        val existing = getProfile(songId)

        // Taken once, so the updated entry's lastPlayTime and lastModified are equal.
        val now = System.currentTimeMillis()

        // Plays of 3000 ms or less never replace the stored position; a first play records 0
        // instead.
        if (existing != null) {
            // update attributes and row tracker
            val updated = existing.copy(
                playCount = existing.playCount + 1,
                lastPlayTime = now,
                lastPosition = if (playDuration > 3000L) playDuration else existing.lastPosition,
                quality = speed,
                lastModified = now,
            )

            CoreUtils.runOnDatabase(database, HistoryWrite(this, updated, 0), false, true)
        } else {
            // First play: create a new entry
            val fresh = SongPlayHistoryEntity(
                songId,
                1,
                now,
                if (playDuration > 3000L) playDuration else 0L,
                speed,
                null,
                now,
                System.currentTimeMillis(),
            )

            CoreUtils.runOnDatabase(database, HistoryWrite(this, fresh, 1), false, true)
        }
    }

    suspend fun pruneOldData(keepRangeMs: Long) {
        CoreUtils.runOnDatabase(database, HistoryStatement(18, keepRangeMs), false, true)
    }

    /**
     * Returns null when no entry exists for songId; updateUserProfile then inserts a new one.
     */
    suspend fun getProfile(songId: Long): SongPlayHistoryEntity? {
        return CoreUtils.runOnDatabase(database, HistoryStatement(19, songId), true, false)
    }
}
