/*
 * Stores a resume position for an item through the playback database, but only when the position
 * is positive; zero or a negative position skips the write and returns 0.
 */
package app.playback3

import app.data.DatabaseCalls
import app.data.PlaybackDatabase
import app.data.ResumeQueries

class DelayedDispatch {
    suspend fun dispatch(
        startPositionMs: Long,
        itemId: String,
    ): Int {
        if (startPositionMs > 0L) {
            return DatabaseCalls.perform(
                PlaybackDatabase.holder.database,
                { connection -> ResumeQueries.update(connection, itemId, startPositionMs) },
                false,
                true,
            )
        }
        return 0
    }
}
