package app.player

import app.playback3.ErrorState
import app.playback3.FailedResult
import app.playback3.PrepareResult
import app.playback3.QueueExecutionAction
import app.playback3.RecoveredResult
import app.playback3.Result
import app.playback3.Sample
import app.playback3.CancelledResult
import app.playback3.SeekTo
import app.playback3.Speed
import app.playback3.Volume
import app.playback3.version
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
import kotlinx.coroutines.withContext
import android.os.SystemClock
import app.playback3.ErrorResetOperation
import app.playback3.FailedState
import app.playback3.IdentityProvider
import app.playback3.PauseOperation
import app.playback3.PlayOperation
import app.playback3.Prepare
import app.playback3.QueueSlotPreparation
import app.playback3.QueueTransitionIdentity
import app.playback3.QueueTransitionStart
import app.playback3.Ready
import app.playback3.ReleaseOperation
import app.playback3.ReplaceOperation
import app.playback3.ResetOperation
import app.playback3.SessionMode
import app.playback3.SuccessResult
import app.playback3.BackendState as BackendState3

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Runs queued playback actions one at a time against the active session. Every action gets exactly
 * one callback result, or CancelledResult when no session can take it.
 */
class MediaSessionManager(
    val coroutineContext: app.async.ContextAdapter,
    val listener: app.engine.EngineConfig,
) {
    @JvmField var activeSession: BackendState? = null

    var hasPending: Boolean = false

    var lastVersion: Long = 0L

    var pendingVersion: Long? = null

    @Volatile
    var closed = false

    @Volatile
    var active: Boolean = false

    val handler: Function2<*, *, *> = app.artist.ArtistDetailFunctions(4, this)

    // All session work runs one at a time on this dispatcher.
    val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    val supplier: Function0<*> = ElapsedRealtimeClock.INSTANCE

    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    val eventQueue = Channel<ActionMessage>(Channel.UNLIMITED)

    var sessionJob: Job = CompletableDeferred<Unit>().apply { complete(Unit) }

    val finishedSessions = ArrayList<BackendState>()

    @JvmField val pendingByKey = LinkedHashMap<Any, Any>()

    val waitJob = CompletableDeferred<Unit>()

    init {
        // Messages are handled in send order. Each one finishes before the next starts, because
        // the loop runs on the single-threaded dispatcher.
        scope.launch {
            for (message in eventQueue) {
                val session = activeSession
                if (session == null) {
                    emit(message, CancelledResult)
                } else {
                    runAction(session, message)
                }
            }
        }
    }

    /**
     * A successful execute is answered by onExecuted. Failures reported during execution come back
     * through reportError.
     */
    suspend fun runAction(session: BackendState, message: ActionMessage) {
        val manager = checkNotNull(session.backend)
        val action = message.action
        val operation = action.operation

        // A seek that targets another version than the session's is skipped.
        if (operation is SeekTo && session.playbackPosition != action.version) {
            emit(message, CancelledResult)
            return
        }

        val error = try {
            // Each execute is bounded to 1000 ms. A timeout falls through as an ordinary failure
            // below.
            withTimeout(1000L) {
                manager.execute(session, action) { failure -> reportError(session, message, failure) }
            }
            return onExecuted(session, message)
        } catch (e: SessionClosedException) {
            emit(message, CancelledResult)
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

    fun reportError(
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
            emit(actionMessage, CancelledResult)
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

    // ---- the engine the queue player drives ----

    /** Whether transitions between items may be gapless; the backend choice follows it. */
    var gaplessEnabled: Boolean = false

    /** Picks the player backend for an item. */
    val backendSelector = BackendSelector

    /** The session of the current execution. */
    val activePlayer: BackendState? get() = activeSession

    /** Set while the engine lets go of its sessions. */
    @Volatile
    var releasing: Boolean = false

    /** Which audio session the effects follow. */
    val audioTracker = AudioSessionTracker()

    /** The clock transitions are timed with. */
    val clock: () -> Long = { SystemClock.elapsedRealtime() }

    /** The volume a new session starts with, until the queue player sets one. */
    var startVolume: Float = 1.0f

    /** Builds a backend of the given type, on the given audio session (null: its own). */
    val sessionFactory: (PlayerType, Int?, Boolean) -> PlayerEngine = { type, audioSessionId, speedWorkaround ->
        if (type == PlayerType.IJK_PLAYER) {
            IjkPlayerBackend(coroutineContext.context, audioSessionId)
        } else {
            MediaPlayerBackend(coroutineContext.context, audioSessionId, speedWorkaround)
        }
    }

    /** The dual backend's engine factory: the type chosen for the slot and its audio session. */
    fun createEngine(type: Any?, audioSessionId: Int?): PlayerEngine =
        @Suppress("UNCHECKED_CAST")
        (handler as Function2<Any?, Any?, Any?>).invoke(type, audioSessionId) as PlayerEngine

    /**
     * Runs one action of the queue player. A prepare opens a new session for its execution; the
     * end of a session (reset, replace, error reset) and the release are handled here; every other
     * action runs in order against the current session.
     */
    fun execute(action: QueueExecutionAction, emit: (IdentityProvider) -> Unit) {
        val message = ActionMessage(action, emit)
        when (action.operation) {
            is Prepare, ResetOperation, ReplaceOperation, ErrorResetOperation, ReleaseOperation ->
                scope.launch { runLifecycle(message) }
            else -> {
                // Play, pause and seek supersede the ones sent before them.
                if (action.operation.let { it == PlayOperation || it == PauseOperation || it is SeekTo }) {
                    activeSession?.takeIf { it.currentItem == action.identity }?.playbackPosition = action.requestId
                }
                enqueue(action, emit)
            }
        }
    }

    private suspend fun runLifecycle(message: ActionMessage) {
        val action = message.action
        when (val operation = action.operation) {
            is Prepare -> startSession(message, operation)
            ReleaseOperation -> {
                releaseSession(false)
                closed = true
                sessionJob.join()
                emit(message, SuccessResult)
            }
            else -> {
                // Only the session of this execution ends; a replace keeps its end events for the
                // restart of the same round.
                if (activeSession?.currentItem == action.identity) {
                    releaseSession(operation == ReplaceOperation)
                }
                emit(message, SuccessResult)
            }
        }
    }

    /** Ends the current session and prepares a new one for the prepare's execution. */
    private fun startSession(message: ActionMessage, prepare: Prepare) {
        if (closed) {
            emit(message, CancelledResult)
            return
        }
        releaseSession(false)
        val action = message.action
        val state = BackendState(action.identity, message.emit)
        state.backendType = if (prepare.backend == SessionMode.COMPATIBLE) {
            PlayerType.IJK_PLAYER
        } else {
            backendSelector.select(prepare.item, gaplessEnabled)
        }
        state.playbackPosition = action.requestId
        activeSession = state
        state.session = scope.launch {
            LoadJob(sessionJob, null, state, action, prepare, this@MediaSessionManager, message).invoke()
        }
    }

    /** Answers an action that ran; a seek also restarts the position samples from its target. */
    private fun onExecuted(session: BackendState, message: ActionMessage) {
        emit(message, SuccessResult)
        val operation = message.action.operation
        if (operation is SeekTo) {
            session.kind = message.action.requestId
            session.progressCount = 0L
            emitProgress(session, operation.positionMs)
        }
    }

    /** Puts the next item in the current session's standby slot; answers whether it is ready. */
    suspend fun prepareNext(
        ids: QueueTransitionIdentity,
        item: app.media.MediaMetadata,
        mode: SessionMode?,
        speed: Float,
        volume: Float,
    ): BackendState3 {
        val type = if (mode == SessionMode.COMPATIBLE) PlayerType.IJK_PLAYER else backendSelector.select(item, gaplessEnabled)
        return try {
            val backend = withContext(dispatcher) {
                val session = checkNotNull(activeSession?.takeIf { it.currentItem == ids.parent })
                checkNotNull(session.backend)
            }
            val spec = QueueSlotPreparation(ids.candidate, item, 0L, speed, volume, type)
            withContext(backend.dispatcher) { backend.prepareStandby(spec, ids) }
            Ready(type)
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            FailedState(e, type == PlayerType.MEDIA_PLAYER && e !is BackendException && isRecoverable(e))
        }
    }

    private suspend fun backendFor(ids: QueueTransitionIdentity): CrossfadeManager? = withContext(dispatcher) {
        activeSession?.takeIf { it.currentItem == ids.parent }?.backend
    }

    /** Starts the crossfade into the prepared next item; null when it cannot start. */
    suspend fun crossfade(ids: QueueTransitionIdentity, fadeMs: Long): QueueTransitionStart? {
        val backend = backendFor(ids) ?: return null
        return try {
            withContext(backend.dispatcher) { backend.startCrossfade(ids, fadeMs) { !closed } }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            null
        }
    }

    /** Links the prepared next item for a gapless hand-over; returns once it took over. */
    suspend fun awaitHandoff(ids: QueueTransitionIdentity): QueueTransitionStart? {
        val backend = backendFor(ids) ?: return null
        return try {
            withContext(backend.dispatcher) { backend.linkStandby(ids) { !closed } }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            null
        }
    }

    /**
     * Makes the next item the current execution of the session; its events and actions then
     * belong to the new identity. Runs on this engine's dispatcher.
     */
    fun commitHandoff(handoff: QueueTransitionStart): Boolean {
        val session = activeSession ?: return false
        if (session.currentItem != handoff.transition.parent) {
            return false
        }
        val backend = session.backend ?: return false
        if (!backend.commitHandoff(handoff)) {
            return false
        }
        val next = handoff.transition.candidate
        session.items.add(next)
        session.currentItem = next
        session.kind = 0L
        session.progressCount = 0L
        return true
    }

    /** Drops what was prepared for the transition. */
    suspend fun discardTransition(ids: QueueTransitionIdentity, immediate: Boolean) {
        val backend = backendFor(ids) ?: return
        backend.discardTransition(ids, immediate)
    }

    /** Ends a running crossfade at once. */
    suspend fun cancelFade() {
        withContext(dispatcher) {
            val backend = activeSession?.backend ?: return@withContext
            withContext(backend.dispatcher) { backend.cancelFade() }
        }
    }

    /** Applies a speed to the current session's slots; before preparing, the prepare brings it. */
    suspend fun setSpeed(speed: Float) {
        val backend = withContext(dispatcher) { activeSession?.backend } ?: return
        withContext(backend.dispatcher) {
            for (slot in backend.slots.values.toList()) {
                if (slot.alive && slot.prepared) {
                    slot.engine.setSpeed(speed)
                }
            }
        }
    }

    /** Sets the volume of the current session, or of the next one while none plays. */
    suspend fun setVolume(volume: Float) {
        val backend = withContext(dispatcher) {
            startVolume = volume
            activeSession?.backend
        } ?: return
        withContext(backend.dispatcher, VolumeTest5(backend, volume))
    }
}
