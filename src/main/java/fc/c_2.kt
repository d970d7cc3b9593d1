/*
 * Runs the stored block u as the producer of a channel-backed flow, then insists the block closed
 * the channel before returning, as callbackFlow does; create rebuilds the flow with the same block
 * when channel settings change.
 */
package fc

import app.playback3.TaskContinuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class c_2(
    @JvmField val u: TaskContinuation,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<Any?>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<Any?>) {
        (u as suspend (ProducerScope<Any?>) -> Unit)(scope)
        // A closed channel means the block ended through awaitClose or an explicit close, so
        // returning is allowed.
        if (scope.isClosedForSend) {
            return
        }

        // Returning while the channel is still open is treated as misuse and fails the collection.
        throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

    /**
     * Used when operators such as buffer or flowOn fuse into this flow; only context, capacity and
     * overflow policy change.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<Any?> = c_2(
        u,
        context,
        capacity,
        onBufferOverflow
    )
}
