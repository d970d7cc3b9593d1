package app.task

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Work run once in the background ahead of first use. [started] is claimed by whoever launches it;
 * [result] holds what the work returned (or the Throwable it failed with) and [completed] turns true
 * when it is done either way.
 */
class WarmupTask(val scope: CoroutineScope, private val work: suspend () -> Any?) {
    val started = AtomicBoolean(false)
    val completed = AtomicBoolean(false)
    val result = AtomicReference<Any?>(null)

    suspend fun run() {
        try {
            result.set(work())
        } catch (e: Exception) {
            result.set(e)
        } finally {
            completed.set(true)
        }
    }
}
