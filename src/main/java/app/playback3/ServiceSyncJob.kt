/*
 * Runs one of three suspend bodies for a SessionController, chosen by variant. Variant 0 combines
 * the controller's events with the player's session state and collects the pairs through a binder.
 * Variant 1 returns the store's cached snapshot if present, else runs a StoreReadJob over the data
 * store. Variant 2 runs variant 1 under the controller's timeout and sends the result, or a
 * failure, to its results channel.
 */
package app.playback3

import app.async.SuspendRunner
import app.coroutines.CoroutineBinder
import app.library.StoreReadJob
import app.player.PlayerHolder
import app.store.LoadFailed
import app.store.LoadResult
import app.store.Loaded
import app.store.StoreOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

// The variant selects which of the three coroutine bodies runs.
class ServiceSyncJob(
    val service: SessionController,
    val variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val v = service
        when (variant) {
            0 -> {
                val events = fc.o_2.l(fc.q0_2(v.events, 1))
                val state = fc.o_2.l(fc.q0_2(PlayerHolder.sessionState, 2))
                combine(events, state, CombineTransform(3, 0)).collect(CoroutineBinder(14, v))
                return Unit
            }
            1 -> {
                val store = v.store
                val snapshot = store.read()
                // A cached snapshot is returned at once as Loaded with false, skipping the
                // StoreReadJob.
                if (snapshot != null) return Loaded(snapshot, false)
                return SuspendRunner(10, StoreReadJob(store.dataStore, 3)).run()
            }
            else -> {
                val operation = StoreOperation.READ
                val result = try {
                    withTimeout(v.timeoutMillis, ServiceSyncJob(v, 1)) as LoadResult
                } catch (e: CancellationException) {
                    // Only a timeout becomes a failed result; other cancellations propagate.
                    if (e !is TimeoutCancellationException) throw e
                    LoadFailed(operation, e)
                } catch (e: Exception) {
                    // Any other exception is also wrapped as a failed READ result, so it is sent
                    // rather than thrown.
                    LoadFailed(operation, e)
                }
                v.results.send(LoadEvent(result))
                return Unit
            }
        }
    }
}
