/*
 * Runs a prepare action for one backend slot once the session cache job has finished. It either
 * prepares a shared session on the slot's existing backend or builds a new CrossfadeManager,
 * stores it in the slot and prepares it fresh, then emits the result for the triggering event.
 * Afterwards it replays or cancels each action queued on the slot. Timeouts and ordinary
 * exceptions are reported as errors, and any other cancellation emits ActionCancelled.
 */
package app.player

import app.playback3.Prepare
import app.playback3.QueueExecutionAction
import app.playback3.QueueOperation
import app.playback3.SetVolume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class LoadJob(
    private val sessionCache: Job,
    private val slot: BackendState?,
    private val previousSlot: BackendState,
    private val key: QueueExecutionAction,
    private val config: QueueOperation,
    private val store: MediaSessionManager,
    private val event: ActionMessage
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            sessionCache.join()
            // Stops here if the coroutine was cancelled while waiting, before any preparing
            // starts.
            currentCoroutineContext().ensureActive()

            val loaded = slot
            // A non-null slot selects the shared path, which needs previousSlot.backend set; a
            // null backend makes checkNotNull throw, which is reported at the Exception handler.
            if (loaded != null) {
                val loader = previousSlot.backend
                checkNotNull(loader)
                // A config that is not a Prepare throws ClassCastException, reported through
                // reportError.
                val manager = PreparedState(
                    identity = key.identity,
                    item = (config as Prepare).item,
                    seekTo = config.positionMs,
                    backendType = previousSlot.backendType
                )
                val allowShared = (config as Prepare).allowSharedSession
                // The shared prepare runs on the existing backend's own dispatcher.
                val prepareShared = withContext(loader.dispatcher) { loader.prepareShared(allowShared, manager) }
                store.emit(event, PrepareResult(prepareShared.value))
            } else {
                val prepareFresh = CrossfadeManager(
                    store::createEngine,
                    store.audioTracker,
                    store.dispatcher,
                    { EventHandler(store, previousSlot, 0).invoke(it) },
                    { EventHandler(store, previousSlot, 1).invoke(it) },
                    store.clock
                )
                // The backend is stored before preparing so that queued actions replayed below
                // find it.
                previousSlot.backend = prepareFresh
                val prepared = PreparedState(
                    identity = key.identity,
                    item = (config as Prepare).item,
                    seekTo = config.positionMs,
                    backendType = previousSlot.backendType
                )
                val value = withContext(store.dispatcher) { prepareFresh.prepareFresh(prepared) }
                store.emit(event, PrepareResult(value.value))
            }

            for (queued in previousSlot.channel) {
                val queuedKey = queued.key
                // A queued action for another identity is cancelled unless it is a SetVolume,
                // which still runs.
                if (queuedKey.identity != previousSlot.identity && queuedKey.operation !is SetVolume) {
                    store.emit(queued, ActionCancelled)
                } else {
                    // The resulting NullPointerException is reported against the original event,
                    // not the queued one.
                    if (previousSlot.backend == null) throw NullPointerException()
                    store.runAction(previousSlot, queued)
                }
            }
        } catch (failure: CancellationException) {
            // TimeoutCancellationException is a CancellationException, so it must be singled out
            // here to count as an error.
            if (failure is TimeoutCancellationException) {
                store.reportError(previousSlot, event, failure)
            } else {
                store.emit(event, ActionCancelled)
            }
        } catch (failure: Exception) {
            store.reportError(previousSlot, event, failure)
        }
    }
}
