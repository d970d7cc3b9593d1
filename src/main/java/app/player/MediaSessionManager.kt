package app.player

import app.playback3.ErrorState
import app.playback3.FailedResult
import app.playback3.PrepareResult
import app.playback3.QueueExecutionAction
import app.playback3.RecoveredResult
import app.playback3.Result
import app.playback3.Sample
import app.playback3.SeekFailedState
import app.playback3.SeekTo
import app.playback3.Speed
import app.playback3.Volume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Runs queued playback actions one at a time against the active session. Every action gets exactly
 * one callback result, or SeekFailedState when no session can take it.
 */
class MediaSessionManager(
    val coroutineContext: cc.h_2,
    val listener: SessionListener,
) {
    var activeSession: BackendState? = null

    var hasPending: Boolean = false

    var lastVersion: Long = 0L

    var pendingVersion: Long? = null

    @Volatile
    var closed = false

    @Volatile
    var active: Boolean = false

    val handler: Function2<*, *, *> = cc.q_2(10)

    // All session work runs one at a time on this dispatcher.
    val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    val supplier: Function0<*> = DefaultSupplier

    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    val eventQueue = Channel<ActionMessage>(Channel.UNLIMITED)

    var sessionJob: Job = CompletableDeferred<Unit>().apply { complete(Unit) }

    val finishedSessions = ArrayList<BackendState>()

    val pendingByKey = LinkedHashMap<Any, BackendState>()

    val waitJob = CompletableDeferred<Unit>()

    init {
        // Messages are handled in send order. Each one finishes before the next starts, because
        // the loop runs on the single-threaded dispatcher.
        scope.launch {
            for (message in eventQueue) {
                val session = activeSession
                if (session == null) {
                    emit(message, SeekFailedState)
                } else {
                    runAction(session, message)
                }
            }
        }
    }

    /**
     * A successful execute emits nothing here. Failures reported during execution come back
     * through reportError.
     */
    private suspend fun runAction(session: BackendState, message: ActionMessage) {
        val manager = checkNotNull(session.pendingItem)
        val action = message.action
        val operation = action.operation

        // A seek that targets another version than the session's is skipped.
        if (operation is SeekTo && session.playbackPosition != action.version) {
            emit(message, SeekFailedState)
            return
        }

        val error = try {
            // Each execute is bounded to 1000 ms. A timeout falls through as an ordinary failure
            // below.
            withTimeout(1000L) {
                manager.execute(operation) { failure -> reportError(session, message, failure) }
            }
            return
        } catch (e: SessionClosedException) {
            emit(message, SeekFailedState)
            return
        } catch (e: Exception) {
            e
        }

        // Any cancellation other than a timeout is rethrown so the loop ends when the scope is
        // cancelled.
        if (error is CancellationException && error !is TimeoutCancellationException) {
            throw error
        }

        // Only MEDIA_PLAYER sessions can mark a failure recoverable. Speed and Volume are never
        // marked recoverable and never push an ErrorState to the session.
        if (operation !is SeekTo) {
            // Speed and volume failures are reported to the caller only.
            val tolerated = operation is Speed || operation is Volume
            emit(
                message,
                FailedResult(
                    error,
                    !tolerated && session.backendType == PlayerType.MEDIA_PLAYER && isRecoverable(error)
                )
            )
            if (!tolerated) {
                session.eventSink(
                    ErrorState(
                        action.identity,
                        error,
                        session.backendType == PlayerType.MEDIA_PLAYER && isRecoverable(error)
                    )
                )
            }
            return
        }

        // After a failed seek, recovery gets its own 1000 ms. A timeout or any exception leaves
        // the position null.
        val result: SeekResult? = try {
            withTimeout(1000L) {
                manager.recover(action)
            }
        } catch (e: CancellationException) {
            if (e !is TimeoutCancellationException) throw e
            null
        } catch (e: Exception) {
            null
        }

        // The session adopts the action's version and restarts its counter, so the next Sample
        // carries count 1.
        session.kind = action.version
        session.progressCount = 0L
        emit(message, RecoveredResult(error, result?.positionMs))
        if (result != null) {
            emitProgress(session, result.positionMs)
        }
    }

    private fun reportError(
        session: BackendState,
        player: ActionMessage,
        backendException: Exception
    ) {
        // Failures from a session that has since been replaced or released are dropped.
        if (activeSession === session) {
            emit(
                player,
                FailedResult(
                    backendException,
                    session.backendType == PlayerType.MEDIA_PLAYER && isRecoverable(backendException),
                    backendException is BackendException && session.backendType == PlayerType.IJK_PLAYER && !this.closed,
                )
            )
        }
    }

    /**
     * Never recoverable once the manager is closed, or for PlayerStateException2.
     */
    fun isRecoverable(backendException: Exception): Boolean {
        return !(backendException is PlayerStateException2) && !this.closed
    }

    fun releaseSession(savePosition: Boolean) {
        val session = activeSession ?: return

        // Cleared first so later progress and error callbacks from this session are ignored.
        activeSession = null
        if (savePosition) {
            session.lastStreamId = session.streamId
        }
        session.playJob?.cancel()
        session.events.close(null)
        scope.launch {
            session.stop()
        }

        // The session stays listed here until its dispose has run.
        finishedSessions.add(session)
        val previousJob = sessionJob
        // Each release waits for the one before it.
        sessionJob = scope.async {
            // Disposals run strictly in release order and never overlap, even if an earlier
            // dispose is slow.
            previousJob.join()
            session.dispose()
            finishedSessions.remove(session)
        }
    }

    /**
     * The counter is pre-incremented. After a reset to 0, samples are numbered 1, 2, 3 and so on.
     */
    fun emitProgress(session: BackendState, positionMs: Long) {
        if (activeSession === session) {
            session.eventSink(
                Sample(
                    session.streamId,
                    session.kind,
                    ++session.progressCount,
                    positionMs,
                    positionMs,
                )
            )
        }
    }

    fun enqueue(
        action: QueueExecutionAction,
        listener1: (Result) -> Unit
    ) {
        val actionMessage = ActionMessage(action, listener1)
        // An UNLIMITED channel refuses only when closed. In that case the caller is answered at
        // once instead of waiting.
        if (this.eventQueue.trySend(actionMessage).isClosed) {
            emit(actionMessage, SeekFailedState)
        }
    }

    fun emit(message: ActionMessage, outcome: PrepareResult) {
        message.callback(
            Result(
                message.action.identity,
                message.action.version,
                outcome
            )
        )
    }

}
