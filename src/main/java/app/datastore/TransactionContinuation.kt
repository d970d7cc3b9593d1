/*
 * Runs a suspend task only if the caller's coroutine context holds a ReleaseUriContinuation.Key
 * element; the m_2 extension just invokes its task.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope
import androidx.room.TransactionScope as m_2

internal suspend fun <R> CoroutineScope.runInTransaction(task: suspend () -> R): R {
    if (this.coroutineContext[ReleaseUriContinuation.Key] == null) {
        error("Expected a TransactionElement in the CoroutineContext but none was found.")
    }
    return task()
}

internal suspend fun <R> m_2<R>.runTask(task: suspend () -> R): R = task()
