/*
 * Wraps a Task in an AsyncCoroutine and hands its run method to the Database's withSession, which
 * supplies the session.
 */
package app.coroutine2

import app.datastore.Database
import task.Task

internal class ScopeCoroutine(
    private val scope: Database,
    private val enabled: Boolean,
    private val sync: Boolean,
    private val block: Task,
) {
    suspend fun run(): Any? {
        val async = AsyncCoroutine(
            scope = scope,
            block = block,
            sync = sync,
            enabled = enabled,
        )
        // The same enabled flag goes to both withSession and AsyncCoroutine.
        return scope.withSession(enabled, async::run)
    }
}
