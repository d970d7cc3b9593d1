package app.sync

import app.db.DbCalls
import app.library.UpdatePositionTransaction as StatsWriteBlock

/**
 * Stores the elapsed time [operationType] for entry [progressCounter].
 */
class ThrottleWait(
    private val progressCounter: Long,
    private val operationType: Long,
) {
    /**
     * Clamps the elapsed time at zero and writes it in a transaction only
     * when it is longer than three seconds.
     */
    suspend operator fun invoke() {
        // Zero or negative entry ids are skipped, so nothing is written.
        if (progressCounter > 0L) {
            val statsDao = MusicRepo.playStatsDao
            val elapsedSinceCharge = if (operationType >= 0L) operationType else 0L
            val now = System.currentTimeMillis()
            // Strictly greater: 3000 ms is skipped and 3001 ms is written. A negative input clamps
            // to 0, so it is never written.
            if (elapsedSinceCharge > 3000L) {
                DbCalls.runQuery(
                    statsDao.db,
                    StatsWriteBlock(elapsedSinceCharge, now, progressCounter),
                    false,
                    true,
                )
            }
        }
    }
}
