package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * withTimeout for a suspend block the minified code holds as a plain Function2 object (an R8
 * lambda group); throws TimeoutCancellationException after timeMillis.
 */
suspend fun runWithTimeout(timeMillis: Long, block: Any): Any? {
    @Suppress("UNCHECKED_CAST")
    return withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?)
}
