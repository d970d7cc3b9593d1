/*
 * Runs a Task against a Transactor session by one of three paths, chosen in order by sync and
 * enabled. It calls the block on the unwrapped session directly, runs it in a DEFERRED
 * transaction, or runs an IMMEDIATE transaction between tracker sync and refresh scheduling.
 */
package app.coroutine2

import app.datastore.Database
import androidx.room.Transactor as DownloadSession
import androidx.room.Transactor.SQLiteTransactionType as KeyExtractor
import storage.ChildCacheKey
import task.Task

internal class AsyncCoroutine(
    private val scope: Database,
    private val block: Task,
    private val sync: Boolean,
    private val enabled: Boolean,
) {
    suspend fun run(session: DownloadSession): Any? {
        if (!sync) {
            // When sync is false, the session must be a ChildCacheKey, and the block runs on its
            // unwrapped value without any transaction.
            return block.execute((session as ChildCacheKey).unwrap())
        }
        if (enabled) {
            // Checked before the tracker path, so enabled skips both sync and scheduling.
            return session.transaction(KeyExtractor.DEFERRED, ChildEntry(null, block))
        }
        // Outside a transaction, sync before the block and schedule a refresh after it.
        if (!session.inTransaction()) {
            val gate = scope.tracker()
            gate.sync()
        }
        val result = session.transaction(KeyExtractor.IMMEDIATE, ChildEntry(null, block))
        if (!session.inTransaction()) {
            val gate = scope.tracker()
            gate.scheduler.schedule(gate.pendingTask, gate.pendingCallback)
        }
        return result
    }
}
