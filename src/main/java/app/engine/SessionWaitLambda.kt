package app.engine

import app.player.MediaSessionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until every session the [manager] has released is disposed of: each release is chained
 * behind the one before it, so the last one finishing means all have. Callers bound the wait with
 * [timeoutMs] (withTimeoutOrNull).
 */
class SessionWaitLambda(
    private val manager: MediaSessionManager,
    private val timeoutMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.sessionJob.join()
    }
}
