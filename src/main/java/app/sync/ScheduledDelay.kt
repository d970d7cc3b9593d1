package app.sync

import app.db.DbCalls
import app.library.StatsTransactionBlock

/**
 * Writes [scanDelayMs], clamped at zero, and [scale] for entry
 * [progressCounter] inside a database transaction.
 */
class ScheduledDelay(
    private val progressCounter: Long,
    private val scanDelayMs: Long,
    private val scale: Float,
) {
    suspend operator fun invoke() {
        // Zero or negative entry ids are skipped.
        if (progressCounter > 0L) {
            val statsDao = MusicRepo.playStatsDao
            // A negative delay is stored as 0, for example -200 becomes 0. The scale is passed
            // unchanged.
            val delayMs = if (scanDelayMs < 0L) 0L else scanDelayMs
            DbCalls.runInTransaction(
                statsDao.db,
                StatsTransactionBlock(statsDao, progressCounter, delayMs, scale, null),
            )
        }
    }
}
