package app.playback3

import kotlinx.coroutines.CoroutineScope

// Collects one of the transport's two flows, chosen by the variant; never completes normally.
class DeferredLoadJob(
    val owner: PlaybackConnection,
    val player: SessionController,
    val variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val v = owner
        // Variant 0 collects flowA and any other value collects flowB; the collector gets the
        // matching index.
        if (variant == 0) {
            v.transport.state.flowA.collect(ConnectionCollector(player, v, 0))
        } else {
            v.transport.state.flowB.collect(ConnectionCollector(player, v, 1))
        }
    }
}
