package app.library

import androidx.sqlite.SQLiteConnection

/**
 * Stores a song's playback position and speed in its play history row (song_play_history), with
 * the time of the write. DbCalls.runInTransaction runs it inside one transaction.
 */
class StatsTransactionBlock(
    private val statsDao: Any?,
    private val songId: Long,
    private val positionMs: Long,
    private val playbackSpeed: Float,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE song_play_history SET lastPosition = ?, playbackSpeed = ?, lastModified = ? WHERE songId = ?").use { statement ->
            statement.bindLong(1, positionMs)
            statement.bindDouble(2, playbackSpeed.toDouble())
            statement.bindLong(3, System.currentTimeMillis())
            statement.bindLong(4, songId)
            statement.step()
        }
    }
}
