package app.flow

import app.dispatch2.QueueOps
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's queue load, run on the IO dispatcher: the queue is restored and read; true
 * when it holds items. A failed restore throws QueueException. [id] is the caller's block number.
 */
class QueueLoadBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val id: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = QueueOps.getCount().isNotEmpty()
}
