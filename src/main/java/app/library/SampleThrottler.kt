/*
 * Records, looks up and prunes song play history with Room's performSuspending helper on database.
 * updateUserProfile first reads the current entry through getProfile, then writes either an
 * updated copy or a new entry. Reads pass read-only true without a transaction, while writes run
 * in a transaction.
 */
package app.library

import androidx.room.util.performSuspending
import app.datastore.Database
import app.db.model.SongPlayHistoryEntity
import app.library.EntityInsertAdapter as InsertAdapter
import app.library.EntityUpdateAdapter as UpdateAdapter
import app.library.QueryTask as HistoryStatement
import app.library.SaveTrackAction as HistoryWrite

/**
 * Play history storage: looks up, records and prunes entries through [database].
 */
class SampleThrottler(val database: Database) {

    @JvmField val insertAdapter = InsertAdapter(11)

    @JvmField val updateAdapter = UpdateAdapter(9)

    suspend fun updateUserProfile(songId: Long, playDuration: Long, speed: Float) {
        // Query the current entry for this id
        val existing = getProfile(songId)

        val now = System.currentTimeMillis()

        // A play longer than 3000 ms becomes the stored position; for example 2500 ms keeps the
        // existing lastPosition in an update, or 0 in a new entry.
        if (existing != null) {
            // update attributes and row tracker
            // Mask 97 keeps songId (1), equalizer (32) and createdTime (64) from existing.
            val updated = SongPlayHistoryEntity.copy(
                existing, 0L, existing.playCount + 1, now,
                if (playDuration > 3000L) playDuration else existing.lastPosition,
                speed, null, 0L, now, 97,
            )

            performSuspending(database, false, true, HistoryWrite(this, updated, 0))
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

            // A first play starts the count at 1.
            performSuspending(database, false, true, HistoryWrite(this, fresh, 1))
        }
    }

    suspend fun pruneOldData(keepRangeMs: Long) {
        performSuspending(database, false, true, HistoryStatement(18, keepRangeMs))
    }

    suspend fun getProfile(songId: Long): SongPlayHistoryEntity? {
        return performSuspending(database, true, false, HistoryStatement(19, songId)) as SongPlayHistoryEntity?
    }
}
