/*
 * Runs a Task in an IMMEDIATE transaction through a TransactionContinuation. When no transaction
 * is already open, the database tracker is synced first and its pending task is scheduled
 * afterwards.
 */
package app.coroutine2

import app.datastore.Database
import androidx.room.Transactor as DownloadSession
import androidx.room.Transactor.SQLiteTransactionType as KeyExtractor
import app.datastore.TransactionContinuation
import task.Task

internal class RetryCoroutine(
    private val scope: Database,
    private val block: Task,
    private val variant: Int,
) {
    suspend fun run(session: DownloadSession): Any? {
        // Outside a transaction, sync before the block and schedule a refresh after it.
        if (!session.inTransaction()) {
            val gate = scope.tracker()
            gate.sync()
        }
        // The continuation gets variant plus one; for example, a variant of 0 passes 1.
        val result = session.transaction(KeyExtractor.IMMEDIATE, TransactionContinuation(variant + 1, null, block))
        // Checked again after the transaction, so a call made inside an open transaction schedules
        // nothing.
        if (!session.inTransaction()) {
            val gate = scope.tracker()
            gate.scheduler.schedule(gate.pendingTask, gate.pendingCallback)
        }
        return result
    }
}
