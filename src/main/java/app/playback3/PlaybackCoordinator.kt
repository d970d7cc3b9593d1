package app.playback3

import android.os.SystemClock
import app.controls.PlaybackPreferences
import app.position.PositionSample as SeekRequest
import app.engine.BackendType
import app.engine.PlaybackEngine
import app.engine.UnsupportedMediaException
import app.library2.ResultErrorMapper
import app.media.MediaMetadata
import app.media.StartAtPosition
import app.media.StartFromDefault
import app.media.StartPosition
import app.navigation.QueueNavigator
import app.queue.InsertPosition
import app.queue.NavigationReason
import app.queue.NavigationResult
import app.queue.NoSelection
import app.queue.QueueAnchor
import app.dispatch2.QueueEditResult
import app.dispatch2.QueueError
import app.queue.QueueSelection
import app.queue.QueueSnapshot
import app.playback3.Result as ExecutionResult
import app.playback3.TransitionReady as TransitionPrepared
import app.playback3.TransitionStarted as TransitionReady
import kotlin.Any as InternalEvent
import app.navigation.applyQueue
import app.navigation.clear
import app.navigation.failure
import app.navigation.insert
import app.navigation.move
import app.navigation.next
import app.navigation.removeItems
import app.navigation.removeKeys
import app.navigation.reorder
import app.navigation.replace
import app.navigation.select
import app.queue.SelectEntry
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Commands and engine events are handled strictly one at a time on the worker scope; state and
 * position are published after each event.
 */
internal class PlaybackCoordinator(
    queue: QueueSnapshot,
    private val ownerId: Long,
    private val engine: PlaybackEngine?,
    private val preferences: PlaybackPreferences,
    settings: QueueTransitionSettings,
    speed: Float,
    mainDispatcher: CoroutineDispatcher,
    workerDispatcher: CoroutineDispatcher,
    private val resolveStartPosition: suspend (MediaMetadata) -> Long?,
    private val onEvent: (PlaybackEvent) -> Unit,
    private val onExecutionEvent: (QueueExecutionEvent) -> Unit,
    private val persistQueue: suspend (QueueSnapshot) -> Unit,
    private val errorHandler: ResultErrorMapper
) {
    private val navigator = QueueNavigator()
    /**
     * elapsedRealtime is monotonic, so deadlines and elapsed times ignore wall-clock changes.
     */
    private val clock: () -> Long = { SystemClock.elapsedRealtime() }
    /**
     * Also the default timeout for every queued action and for preparation.
     */
    private val seekTimeoutMs = 7000L
    private val releaseTimeoutMs = 5000L
    private val supervisor = SupervisorJob()
    private val mainScope = CoroutineScope(supervisor + mainDispatcher)
    private val workerScope = CoroutineScope(supervisor + workerDispatcher)
    /**
     * Unlimited, so sends from engine callbacks never wait or drop for capacity.
     */
    private val inbox = Channel<InternalEvent>(Channel.UNLIMITED)
    /**
     * Conflated: only the newest speed is saved when changes come quickly.
     */
    private val speedChannel = Channel<Float>(Channel.CONFLATED)
    private val seekAccelerator = SeekAccelerator()
    private val latestPosition = AtomicReference<PositionEvent?>(null)
    private var playerState = QueuePlayerSnapshot(
        queue = queue,
        speed = speed.coerceIn(0.25f, 4.0f),
        transitionSettings = settings
    )
    private val mutableState = MutableStateFlow(playerState)
    val state: StateFlow<QueuePlayerSnapshot> = mutableState.asStateFlow()
    private val positionState = MutableStateFlow(PositionSnapshot())
    val snapshot: StateFlow<PositionSnapshot> = positionState.asStateFlow()
    private val knownItems = LinkedHashSet<QueueExecutionIdentity>()
    /**
     * -1 so an update with sequence 0 is accepted.
     */
    private var lastPositionSeq = -1L
    private var decoderMode = SessionMode.DEFAULT
    private var allowCompatFallback = true
    private val pendingExecutions = LinkedHashMap<Long, ExecutionHolder>()
    private val executionQueue = ArrayList<QueueExecutionAction>()

    private var requestCounter = 0L
    private var itemSequence = 0L
    private var generation = 0L
    private var isPrepared = false
    private var pendingLoadRequestId: Long? = null
    private var loadJob: Job? = null
    private var pendingActionJob: Job? = null
    private var prepareRequestId: Long? = null
    private var playPauseRequestId: Long? = null
    private var seekRequestId: Long? = null
    private var speedRequestId: Long? = null
    private var lastSeekRequestId = 0L
    private var pendingSeekPosition: Long? = null
    private var prepareDeadline: Long? = null
    private var released = false
    /**
     * Null means errors are not being counted; user play and navigation commands reset it.
     */
    private var remainingErrorSkips: Int? = null
    private var activeTransition: TrackSource? = null
    private var transitionSerial = 0L
    private var transitionTimerJob: Job? = null
    /**
     * The execution for which transition attempts stopped after a failure.
     */
    private var transitionBlockedFor: QueueExecutionIdentity? = null
    private var positionTimestamp = 0L
    private var positionBase: Long? = null

    init {
        require(ownerId > 0L)
        engine!!.gaplessEnabled = settings.gaplessEnabled
        // All internal events are handled one after another on the worker scope.
        workerScope.launch {
            for (event in inbox) {
                handleEvent(event)
            }
        }
        // Speed is saved on the main dispatcher, away from the event loop.
        mainScope.launch {
            for (value in speedChannel) {
                preferences.saveSpeed(value)
            }
        }
    }

    /**
     * Crossfade needs an item longer than 30000 ms; exactly 30000 is refused. Gapless needs both
     * the backend chosen for the item and the active player to be MEDIA_PLAYER.
     */
    private fun isTransitionAllowed(type: TransitionType, engine: PlaybackEngine, item: MediaMetadata): Boolean {
        if (type == TransitionType.CROSSFADE) {
            if (item.durationMs <= 30000L) {
                return false
            }
        } else {
            val backend = engine.backendSelector.select(item, engine.gaplessEnabled)
            if (backend != BackendType.MEDIA_PLAYER) {
                return false
            }
            if (engine.activePlayer?.backendType != BackendType.MEDIA_PLAYER) {
                return false
            }
        }
        return true
    }

    /**
     * Handles one event: updates state, recomputes the transition schedule, runs queued actions,
     * saves a changed queue, publishes state and completes a command last.
     */
    private suspend fun handleEvent(event: InternalEvent) {
        val queueBefore = playerState.queue
        executionQueue.clear()
        var result: ResultTimerView? = null
        when (event) {
            is CommandRequest -> {
                val deferred = event.deferred
                // A request whose caller stopped waiting, as after an awaitCommand timeout, is
                // dropped without running.
                if (!deferred.isActive) {
                    return
                }
                // Superseded requests are rejected only before release; afterwards every request
                // gets "Player released".
                if (!released && !event.isCurrent()) {
                    deferred.complete(RejectedState(null, "Queue request superseded"))
                    return
                }
                result = if (released) {
                    RejectedState(null, "Player released")
                } else {
                    try {
                        execute(event.command) ?: AcceptedState(playerState.queue.version)
                    } catch (e: IllegalArgumentException) {
                        RejectedState(null, e.message ?: "Invalid command")
                    }
                }
            }

            is ExecutionEvent -> {
                val execution = event.event
                // Events for other owners are ignored completely.
                if (execution.itemId.ownerId == ownerId) {
                    // Info, status and notice events are forwarded only for identities this
                    // coordinator created.
                    if (execution !is PlayerInfoEvent && execution !is PlayerStatusEvent && execution !is PlayerNoticeEvent) {
                        if (execution is ExecutionResult) {
                            onExecutionResult(execution)
                        } else if (!released && execution.itemId == playerState.execution) {
                            if (execution is PlaybackCompletedEvent) {
                                if (isPrepared) {
                                    // Read before the state is set to COMPLETED with playWhenReady
                                    // false.
                                    val wasPlaying = playerState.playWhenReady
                                    resetSession()
                                    val completed = playerState.copy(phase = PlayerPhase.COMPLETED, playWhenReady = false)
                                    playerState = completed
                                    // Stop-after-current fires once and is then cleared.
                                    if (completed.stopAfterCurrent) {
                                        playerState = completed.copy(playWhenReady = false, stopAfterCurrent = false)
                                        onEvent(StoppedAfterCurrentEvent)
                                    } else if (wasPlaying) {
                                        advance(true, false)
                                    }
                                }
                            } else if (execution is PlaybackErrorEvent) {
                                onPlaybackError(execution.error, execution.recoverable)
                            }
                        }
                    } else if (knownItems.contains(execution.itemId)) {
                        onExecutionEvent(execution)
                    }
                }
            }

            is LoadResult -> {
                if (!released) {
                    val pending = pendingLoadRequestId
                    // A result counts only if it matches both the pending request and the current
                    // execution. The cancellation report posted after the loader ends arrives
                    // later in the FIFO inbox, or after a reset, and by then the id has been
                    // cleared.
                    if (pending != null && event.requestId == pending && event.itemId == playerState.execution) {
                        pendingLoadRequestId = null
                        loadJob = null
                        val error = event.error
                        if (error != null) {
                            onPlaybackError(error, false)
                        } else {
                            // A seek made while loading wins over the resolved start position.
                            beginPrepare(pendingSeekPosition ?: checkNotNull(event.startPositionMs))
                        }
                    }
                }
            }

            is TransitionPrepared -> {
                val transition = event.transition
                if (activeTransition === transition) {
                    val ids = transition.ids
                    if (transition.active.get()) {
                        val outcome = event.result
                        if (outcome is PreparationReady) {
                            transition.ready = true
                        } else {
                            val failure = outcome as PreparationFailed
                            val next = nextTransitionItem()
                            // Retry only non-gapless, recoverable failures in DEFAULT mode before
                            // the fade deadline, and only if the same next item is still due while
                            // playing.
                            if (transition.type != TransitionType.GAPLESS && failure.recoverable &&
                                transition.mode == SessionMode.DEFAULT && clock() < transition.deadline
                            ) {
                                val current = playerState
                                if (current.playWhenReady && current.execution == ids.from && next != null &&
                                    isSameItem(transition.item, next)
                                ) {
                                    cancelTransition(true)
                                    val from = ids.from
                                    val to = ids.to
                                    val retryTo = QueueExecutionIdentity(to.ownerId, to.sequence, ++generation)
                                    val retryIds = TransitionIds(from, retryTo, ++transitionSerial)
                                    val retry = TrackSource(retryIds, next, transition.deadline, mode = null)
                                    activeTransition = retry
                                    val latest = playerState
                                    prepareTransition(retry, latest.appliedSpeed ?: latest.speed)
                                } else {
                                    // No further transition is attempted for this execution until
                                    // a reset or seek clears the block.
                                    transitionBlockedFor = playerState.execution
                                    cancelTransition(true)
                                }
                            } else {
                                transitionBlockedFor = playerState.execution
                                cancelTransition(true)
                            }
                        }
                    }
                }
            }

            is TransitionReady -> onTransitionReady(event)

            // A tick changes nothing itself; it only wakes the loop so the scheduling pass below
            // runs again.
            TransitionTick -> Unit

            PositionUpdate -> {
                // Consumes only the newest event. The next emit then finds null and queues a new
                // wake-up.
                val update = latestPosition.getAndSet(null)
                if (update != null) {
                    val itemId = update.itemId
                    if (!released) {
                        val position = update.positionMs
                        // Positions are ignored while a seek is pending or in flight, and when
                        // they come from before the last finished seek, so the shown position does
                        // not jump back.
                        if (itemId == playerState.execution && isPrepared && seekRequestId == null &&
                            pendingSeekPosition == null && update.requestId == lastSeekRequestId
                        ) {
                            val sequence = update.sequence
                            // Sequences must increase; out-of-order or repeated updates are
                            // dropped. After a seek or reset the counter is -1, so sequence 0 is
                            // accepted again.
                            if (sequence > lastPositionSeq) {
                                lastPositionSeq = sequence
                                positionTimestamp = clock()
                                positionBase = position
                                val updated = playerState.copy(positionMs = clampPosition(position))
                                playerState = updated
                                val positionMs = updated.positionMs
                                positionState.value = PositionSnapshot(
                                    itemId,
                                    positionMs,
                                    update.bufferedMs.coerceAtLeast(positionMs ?: 0L)
                                )
                            }
                        }
                    }
                }
            }

            is FailureEvent -> onEvent(InternalFailureEvent(event.error))
        }

        // The timer is always dropped and rebuilt from current state, so every handled event
        // recomputes the schedule from scratch.
        transitionTimerJob?.cancel()
        transitionTimerJob = null
        val activeEngine = engine
        // Schedules the gapless handoff or crossfade towards the next item.
        if (activeEngine != null) run schedule@{
            val current = playerState.execution
            val next = nextTransitionItem()
            val snapshotState = playerState
            if (!released && current != null && isPrepared && snapshotState.playWhenReady &&
                snapshotState.phase == PlayerPhase.PLAYING && seekRequestId == null &&
                pendingSeekPosition == null && next != null
            ) {
                val pending = activeTransition
                // A transition made for another current item, another type or another next item is
                // discarded.
                if (pending != null && (pending.ids.from != current || pending.type != transitionType() ||
                            !isSameItem(pending.item, next))
                ) {
                    cancelTransition(true)
                }
                if (transitionBlockedFor != current && speedRequestId == null && playPauseRequestId == null &&
                    playerState.positionMs != null
                ) {
                    val base = positionBase ?: return@schedule
                    val appliedSpeed = playerState.appliedSpeed ?: return@schedule
                    val elapsed = (clock() - positionTimestamp).coerceAtLeast(0L)
                    val currentItem = checkNotNull(playerState.queue.currentItem)
                    // Remaining wall-clock time of the current item, from the last known position
                    // projected forward. Example: duration 200000, base 180000, applied speed 2.0
                    // and 4000 ms since the base gives 20000 / 2 - 4000 = 6000 ms.
                    val remaining = ((currentItem.durationMs - base) / appliedSpeed - elapsed).toLong()
                    val type = checkNotNull(transitionType())
                    val scheduledGapless = activeTransition
                    // A gapless handoff already being awaited needs nothing more.
                    if (type == TransitionType.GAPLESS && scheduledGapless != null && scheduledGapless.scheduled) {
                        return@schedule
                    }
                    val readyGapless = activeTransition
                    // Gapless uses no timer: once the next item is ready, the engine's own handoff
                    // is awaited.
                    if (type == TransitionType.GAPLESS && readyGapless != null && readyGapless.ready) {
                        readyGapless.scheduled = true
                        readyGapless.job = mainScope.launch {
                            val handoff = activeEngine.awaitHandoff(readyGapless.ids)
                            inbox.trySend(TransitionReady(readyGapless, handoff))
                        }
                        return@schedule
                    }
                    val fadeMs = if (type == TransitionType.CROSSFADE) {
                        // Example: 6 crossfade seconds gives a 6000 ms fade. Gapless uses 0, so it
                        // only reaches the window at the very end.
                        playerState.transitionSettings.crossfadeSeconds * 1000L
                    } else {
                        0L
                    }
                    val existing = activeTransition
                    if (existing != null && existing.scheduled) {
                        // The same fade is left running; a different fade length restarts it.
                        if (existing.fadeMs == fadeMs) {
                            return@schedule
                        }
                        cancelTransition(true)
                    }
                    // Inside the fade window a handoff starts only if the next item is ready and
                    // time is left; otherwise it is too late, and this execution gets no
                    // transition.
                    if (remaining <= fadeMs) {
                        val candidate = activeTransition
                        if (candidate != null && candidate.ready && remaining > 0L) {
                            candidate.scheduled = true
                            candidate.fadeMs = fadeMs
                            candidate.job = mainScope.launch {
                                val handoff = activeEngine.crossfade(candidate.ids, fadeMs)
                                inbox.trySend(TransitionReady(candidate, handoff))
                            }
                        } else {
                            transitionBlockedFor = playerState.execution
                            cancelTransition(true)
                        }
                    } else {
                        val leadMs = 5000L
                        // Preparation of the next item starts 5000 ms before the fade point.
                        // Example: fade 6000 and remaining 10000 is within 11000, so preparing
                        // begins; its deadline is the moment the fade has to start.
                        if (remaining <= fadeMs + leadMs && activeTransition == null) {
                            val nextId = QueueExecutionIdentity(ownerId, ++itemSequence, ++generation)
                            val ids = TransitionIds(current, nextId, ++transitionSerial)
                            val deadline = clock() + remaining - fadeMs
                            val transition = TrackSource(ids, next, deadline, type = type)
                            activeTransition = transition
                            prepareTransition(transition, appliedSpeed)
                        }
                        val prepared = activeTransition
                        val delayMs = remaining - fadeMs
                        // With no transition yet, wake at the lead point; otherwise wake when the
                        // fade must start. Example: remaining 30000 and fade 6000 gives a 19000 ms
                        // wait without a transition, or 24000 ms with one.
                        val waitMs = if (prepared == null) delayMs - leadMs else delayMs
                        transitionTimerJob = mainScope.launch {
                            delay(waitMs)
                            inbox.trySend(TransitionTick)
                        }
                    }
                }
            } else {
                // Any condition that fails drops the pending transition.
                cancelTransition(true)
            }
        }

        // Actions queued while handling this event run only after the state is settled. Each gets
        // a timeout that reports CancelledResult; a real result that arrives first removes the
        // holder and cancels it, so a late report is ignored.
        for (action in executionQueue.toList()) {
            val holder = pendingExecutions[action.requestId]
            if (holder != null) {
                holder.timeoutJob = mainScope.launch {
                    delay(action.timeoutMs)
                    emit(ExecutionResult(action.itemId, action.requestId, CancelledResult))
                }
            }
            // An engine that throws is treated as a failed result, handled as a later event.
            try {
                engine!!.execute(action, ::emit)
            } catch (e: Exception) {
                emit(ExecutionResult(action.itemId, action.requestId, FailedResult(e)))
            }
        }

        // Compared by reference: the queue is persisted only when a new snapshot was set.
        // NonCancellable lets a started save finish even if the scope is cancelled, and a failure
        // is reported instead of thrown.
        if (playerState.queue !== queueBefore) {
            try {
                withContext(NonCancellable) {
                    persistQueue(playerState.queue)
                }
            } catch (e: Exception) {
                onEvent(StateSyncFailedEvent(e))
            }
        }

        // Position updates publish only the position flow; every other event publishes both, with
        // buffered set equal to the position.
        if (event !is PositionUpdate) {
            mutableState.value = playerState
            val published = playerState
            val positionMs = published.positionMs
            positionState.value = PositionSnapshot(published.execution, positionMs, positionMs ?: 0L)
        }
        if (event !is CommandRequest) {
            return
        }
        event.deferred.complete(checkNotNull(result))
    }

    /**
     * Request ids only ever grow and are shared with load requests. The holder is registered
     * before the action runs so its result can always be matched.
     */
    private fun enqueueExecution(
        operation: QueueOperation,
        itemId: QueueExecutionIdentity = currentItemOrDefault(),
        timeoutMs: Long = seekTimeoutMs
    ): Long {
        val requestId = requestCounter + 1L
        requestCounter = requestId
        val action = QueueExecutionAction(itemId, requestId, operation, timeoutMs)
        pendingExecutions[requestId] = ExecutionHolder(action)
        executionQueue.add(action)
        return requestId
    }

    /**
     * Starts a new session for the current item and ends the previous one; without a current item
     * the player goes idle.
     */
    private fun startPlayback(
        playWhenReady: Boolean,
        start: StartPosition,
        keepSequence: Boolean = false,
        compatible: Boolean = false,
        afterError: Boolean = false,
        allowFallback: Boolean = true,
        deadline: Long? = null
    ) {
        val item = playerState.queue.currentItem
        if (item == null) {
            setIdle(PlayerPhase.IDLE)
            return
        }
        // Fades are cancelled except when restarting the same sequence or moving on after an
        // error.
        if (!keepSequence && !afterError) {
            val activeEngine = engine
            if (activeEngine != null) {
                activeEngine.scope.launch { activeEngine.cancelFade() }
            }
        }
        val previous = playerState.execution
        resetSession()
        if (previous != null) {
            // The old session is told to replace itself when the sequence is kept and to reset
            // otherwise.
            enqueueExecution(if (keepSequence) ReplaceOperation else ResetOperation, previous)
        }
        val sequence = if (keepSequence) {
            checkNotNull(previous).sequence
        } else {
            ++itemSequence
        }
        // Every start bumps the generation, so events from an older session with the same sequence
        // never match.
        val id = QueueExecutionIdentity(ownerId, sequence, ++generation)
        knownItems.add(id)
        decoderMode = if (compatible) SessionMode.COMPATIBLE else SessionMode.DEFAULT
        allowCompatFallback = allowFallback
        prepareDeadline = deadline
        playerState = playerState.copy(
            phase = PlayerPhase.PREPARING,
            playWhenReady = playWhenReady,
            execution = id,
            positionMs = null,
            appliedSpeed = null,
            error = null
        )
        // An explicit position skips resolving the start position.
        if (start is StartAtPosition) {
            beginPrepare(clampPosition(start.positionMs))
            return
        }
        val requestId = requestCounter + 1L
        requestCounter = requestId
        pendingLoadRequestId = requestId
        val job = workerScope.launch {
            val loaded = try {
                LoadResult(id, requestId, resolveStartPosition(item), null)
            } catch (e: Exception) {
                LoadResult(id, requestId, null, e)
            }
            inbox.trySend(loaded)
        }
        loadJob = job
        // Reports the load as cancelled once the loader ends; stale reports are ignored.
        mainScope.launch {
            job.join()
            inbox.trySend(LoadResult(id, requestId, null, CancellationException()))
        }
    }

    private fun isSameItem(first: MediaMetadata, second: MediaMetadata): Boolean {
        return first.key == second.key && first.mediaId == second.mediaId && first.path == second.path &&
                first.source == second.source && first.variant == second.variant
    }

    /**
     * The identity is read before the reset so the reset action goes to the session being ended,
     * or to the placeholder.
     */
    private fun setIdle(phase: PlayerPhase) {
        val itemId = currentItemOrDefault()
        resetSession()
        playerState = playerState.copy(
            phase = phase,
            playWhenReady = false,
            execution = null,
            positionMs = null,
            error = null
        )
        enqueueExecution(ResetOperation, itemId)
    }

    /**
     * Collections are copied so later changes by the caller do not affect the queued command.
     * isCurrent is checked when the command is handled, not here.
     */
    fun submit(command: QueueCommand, isCurrent: () -> Boolean): CompletableDeferred<ResultTimerView> {
        val deferred = CompletableDeferred<ResultTimerView>()
        var request: QueueCommand = command
        if (request is SetQueueCommand) {
            request = request.copy(items = request.items.toList())
        } else if (request is SetQueueAndPlayCommand) {
            request = request.copy(items = request.items.toList())
        } else if (request is AddItemsCommand) {
            request = request.copy(items = request.items.toList())
        } else if (request is ReorderCommand) {
            request = ReorderCommand(request.keys.toList())
        } else if (request is RemoveItemsCommand) {
            request = RemoveItemsCommand(request.ids.toSet())
        } else if (request is RefreshMetadataCommand) {
            val ids = request.mediaIds
            request = RefreshMetadataCommand(ids?.toSet())
        }
        val commandRequest = CommandRequest(request, deferred, isCurrent)
        // On an unlimited channel trySend only fails once the channel is closed.
        if (inbox.trySend(commandRequest).isClosed) {
            deferred.complete(RejectedState(null, "Player released"))
        }
        return deferred
    }

    private fun transitionType(): TransitionType? {
        val settings = playerState.transitionSettings
        // Crossfade wins when both are enabled.
        if (settings.crossfadeEnabled) {
            return TransitionType.CROSSFADE
        }
        if (settings.gaplessEnabled) {
            return TransitionType.GAPLESS
        }
        return null
    }

    /**
     * Returns the item a transition would move to: transitions enabled, no stop-after-current, a
     * positive duration, and both items allowed for the type. The next item is what natural
     * completion would select.
     */
    private fun nextTransitionItem(): MediaMetadata? {
        val activeEngine = engine
        if (activeEngine != null) {
            val current = playerState.queue.currentItem
            if (current != null) {
                val type = transitionType()
                if (type != null && !playerState.stopAfterCurrent && current.durationMs > 0L &&
                    isTransitionAllowed(type, activeEngine, current)
                ) {
                    val navigation = navigator.next(playerState.queue, NavigationReason.NATURAL_COMPLETION)
                    if (navigation.continuePlayback) {
                        val next = playerState.queue.items[navigation.nextKey]
                        if (next != null && isTransitionAllowed(type, activeEngine, next)) {
                            return next
                        }
                    }
                }
            }
        }
        return null
    }

    private suspend fun onTransitionReady(event: TransitionReady) {
        val transition = event.transition
        if (activeTransition !== transition || !transition.active.get()) {
            return
        }
        val handoff = event.handoff
        val next = nextTransitionItem()
        // State may have changed while the handoff was awaited, so the target, the next item, the
        // current execution and playWhenReady are checked again.
        if (handoff == null || next == null || !isSameItem(transition.item, next) ||
            playerState.execution != transition.ids.from || !playerState.playWhenReady
        ) {
            transitionBlockedFor = playerState.execution
            cancelTransition(true)
            return
        }
        val activeEngine = engine!!
        // The commit runs on the engine's own dispatcher.
        val committed = withContext(activeEngine.dispatcher) {
            activeEngine.commitHandoff(handoff)
        }
        if (committed) {
            activeTransition = null
            val to = transition.ids.to
            knownItems.add(to)
            transitionTimerJob?.cancel()
            transitionTimerJob = null
            // A speed change still in flight was aimed at the old player, so it is sent again to
            // the new one.
            val speedPending = speedRequestId != null
            // Every pending action belongs to the old session; they and their timeouts are
            // dropped.
            for (holder in pendingExecutions.values) {
                holder.timeoutJob?.cancel()
            }
            pendingExecutions.clear()
            prepareRequestId = null
            playPauseRequestId = null
            seekRequestId = null
            speedRequestId = null
            lastSeekRequestId = 0L
            lastPositionSeq = -1L
            pendingSeekPosition = null
            seekAccelerator.lastRequest = null
            transitionBlockedFor = null
            positionTimestamp = clock()
            positionBase = handoff.positionMs
            // The decoder mode follows the backend that took over playback.
            decoderMode = if (handoff.backendType == BackendType.IJK_PLAYER) SessionMode.COMPATIBLE else SessionMode.DEFAULT
            // The queue advances as a natural completion, the same navigation nextTransitionItem
            // used to pick the item.
            val navigation = navigator.next(playerState.queue, NavigationReason.NATURAL_COMPLETION)
            val current = playerState
            val updated = current.copy(
                queue = navigation.edit.queue,
                phase = PlayerPhase.PLAYING,
                execution = to,
                positionMs = handoff.positionMs,
                appliedSpeed = if (!speedPending) current.appliedSpeed else null,
                error = null
            )
            playerState = updated
            if (speedPending) {
                speedRequestId = enqueueExecution(SpeedOperation(updated.speed))
            }
            return
        }
        transitionBlockedFor = playerState.execution
        cancelTransition(true)
    }

    private fun advance(natural: Boolean, afterError: Boolean) {
        val reason = if (natural) NavigationReason.NATURAL_COMPLETION else NavigationReason.MANUAL
        val navigation = navigator.next(playerState.queue, reason)
        playerState = playerState.copy(queue = navigation.edit.queue)
        if (navigation.nextKey == null) {
            setIdle(PlayerPhase.IDLE)
            return
        }
        startPlayback(navigation.continuePlayback, StartFromDefault, afterError = afterError)
    }

    private fun cancelPendingAction() {
        pendingActionJob?.cancel()
        pendingActionJob = null
    }

    /**
     * Clearing the active flag makes results already on the way ignored; the engine is told to
     * discard the prepared item in the background.
     */
    private fun cancelTransition(immediate: Boolean) {
        transitionTimerJob?.cancel()
        transitionTimerJob = null
        val transition = activeTransition
        if (transition != null) {
            activeTransition = null
            transition.active.set(false)
            transition.job?.cancel()
            val activeEngine = engine
            if (activeEngine != null) {
                val ids = transition.ids
                activeEngine.scope.launch { activeEngine.discardTransition(ids, immediate) }
            }
        }
    }

    /**
     * A duration of zero or less counts as unknown, so only the lower bound applies. Example:
     * duration 200000 maps 250000 to 200000 and -5 to 0.
     */
    private fun clampPosition(position: Long): Long {
        val duration = playerState.queue.currentItem?.durationMs?.takeIf { it > 0L } ?: Long.MAX_VALUE
        return position.coerceIn(0L, duration)
    }

    private fun onExecutionResult(event: ExecutionResult) {
        val requestId = event.requestId
        val itemId = event.itemId
        val outcome = event.outcome
        val holder = pendingExecutions[requestId] ?: return
        val action = holder.action
        val operation = action.operation
        // A result carrying a different identity than its request is ignored and the request stays
        // pending until its timeout.
        if (action.itemId != itemId) {
            return
        }
        // A PreparedResult is valid only for a prepare, a SeekFailedResult only for a seek, and
        // plain success never for a prepare. A mismatch is re-handled once as a failure of that
        // request; FailedResult never mismatches, so this does not recurse further.
        val mismatched = if (outcome is PreparedResult) {
            operation !is PrepareOperation
        } else if (outcome is SeekFailedResult) {
            operation !is SeekOperation
        } else {
            outcome == SuccessResult && operation is PrepareOperation
        }
        if (mismatched) {
            val failure = FailedResult(IllegalStateException("Mismatched execution result"))
            onExecutionResult(ExecutionResult(itemId, requestId, failure))
            return
        }
        pendingExecutions.remove(requestId)
        holder.timeoutJob?.cancel()
        // Once the release result arrives, cancelling mainScope cancels the shared supervisor,
        // which also ends the worker loop and lets release() finish joining.
        if (operation == ReleaseOperation) {
            if (outcome is FailedResult) {
                onEvent(ExecutionFailedEvent(outcome.error))
            }
            if (released) {
                mainScope.cancel()
                return
            }
        } else if (operation != ResetOperation && operation != ReplaceOperation && operation != ErrorResetOperation) {
            if (!released && itemId == playerState.execution) {
                val isPrepare = operation is PrepareOperation
                // Only the latest request of each kind may change the state.
                val isCurrent = if (isPrepare) {
                    prepareRequestId == requestId
                } else if (operation is SeekOperation) {
                    seekRequestId == requestId
                } else if (operation != PlayOperation && operation != PauseOperation) {
                    if (operation !is SpeedOperation) true else speedRequestId == requestId
                } else {
                    playPauseRequestId == requestId
                }
                val isSeek = operation is SeekOperation
                val seekFailed = outcome is SeekFailedResult
                // A failed, errored or timed-out seek ends the seek. The position comes from the
                // failure report if it has one, otherwise it becomes unknown, and later position
                // events are accepted from this request on.
                if (isSeek && (seekFailed || outcome is FailedResult || outcome == CancelledResult)) {
                    if (isCurrent) {
                        val error = if (seekFailed) {
                            (outcome as SeekFailedResult).error
                        } else if (outcome is FailedResult) {
                            outcome.error
                        } else {
                            IllegalStateException("Seek cancelled")
                        }
                        seekRequestId = null
                        pendingSeekPosition = null
                        seekAccelerator.lastRequest = null
                        lastSeekRequestId = requestId
                        lastPositionSeq = -1L
                        val current = playerState
                        val seekFailure = if (seekFailed) outcome as SeekFailedResult else null
                        val reported = seekFailure?.positionMs
                        val position = if (reported != null) clampPosition(reported) else null
                        playerState = current.copy(positionMs = position)
                        positionTimestamp = clock()
                        positionBase = playerState.positionMs
                        onEvent(SeekFailedEvent((operation as SeekOperation).positionMs, error))
                        // A seek issued while preparing holds back the end of preparation; it ends
                        // here whatever the seek outcome.
                        if (playerState.phase == PlayerPhase.PREPARING) {
                            finishPreparing()
                            return
                        }
                    }
                } else {
                    val failed = outcome is FailedResult
                    if (!failed && outcome != CancelledResult) {
                        if (isPrepare) {
                            if (isCurrent && outcome is PreparedResult) {
                                prepareRequestId = null
                                isPrepared = true
                                val seek = pendingSeekPosition
                                val updated = playerState.copy(positionMs = seek ?: clampPosition(outcome.positionMs))
                                playerState = updated
                                val effectiveVolume = updated.volumeScale * updated.volume
                                if (effectiveVolume != 1.0f) {
                                    enqueueExecution(VolumeOperation(effectiveVolume))
                                }
                                speedRequestId = enqueueExecution(SpeedOperation(playerState.speed))
                                val pendingSeek = pendingSeekPosition
                                // If the player already prepared at the wanted position no seek is
                                // sent; otherwise preparation finishes when that seek result comes
                                // back.
                                if (pendingSeek != null && pendingSeek != outcome.positionMs) {
                                    seekRequestId = enqueueExecution(SeekOperation(pendingSeek))
                                    return
                                }
                                pendingSeekPosition = null
                                finishPreparing()
                                return
                            }
                        } else if (isSeek) {
                            if (isCurrent && outcome == SuccessResult) {
                                seekRequestId = null
                                pendingSeekPosition = null
                                lastSeekRequestId = requestId
                                lastPositionSeq = -1L
                                positionTimestamp = clock()
                                val target = (operation as SeekOperation).positionMs
                                positionBase = target
                                val updated = playerState.copy(positionMs = clampPosition(target))
                                playerState = updated
                                if (updated.phase == PlayerPhase.PREPARING) {
                                    finishPreparing()
                                    return
                                }
                            }
                        } else {
                            val isPlay = operation == PlayOperation
                            if (!isPlay && operation != PauseOperation) {
                                if (operation is SpeedOperation && isCurrent && outcome == SuccessResult) {
                                    speedRequestId = null
                                    if (playerState.phase == PlayerPhase.PLAYING) {
                                        // The base is moved forward by the time run at the old
                                        // speed so projection continues without a jump. Example:
                                        // base 10000 ms, 2000 ms elapsed at 1.5 gives 13000 ms.
                                        val base = positionBase
                                        positionBase = if (base != null) {
                                            val elapsed = (clock() - positionTimestamp).coerceAtLeast(0L).toFloat()
                                            val current = playerState
                                            base + (elapsed * (current.appliedSpeed ?: current.speed)).toLong()
                                        } else {
                                            null
                                        }
                                    }
                                    positionTimestamp = clock()
                                    playerState = playerState.copy(appliedSpeed = operation.speed)
                                    return
                                }
                            } else if (outcome == SuccessResult) {
                                if (isCurrent) {
                                    playPauseRequestId = null
                                    positionTimestamp = clock()
                                    val current = playerState
                                    positionBase = current.positionMs
                                    playerState = current.copy(phase = if (isPlay) PlayerPhase.PLAYING else PlayerPhase.PAUSED)
                                    remainingErrorSkips = null
                                    return
                                }
                                // A stale play/pause success that disagrees with the wanted state
                                // is corrected, but only when no other play/pause is in flight.
                                val wantPlay = playerState.playWhenReady
                                if (isPlay != wantPlay && playPauseRequestId == null) {
                                    setPlayWhenReady(wantPlay)
                                    return
                                }
                            }
                        }
                    } else if (isCurrent) {
                        if (isPrepare) {
                            val failure = if (failed) outcome as FailedResult else null
                            // A prepare asking for a retry in COMPATIBLE mode restarts the same
                            // sequence once; allowFallback is false on the retry so it cannot
                            // loop. The deadline carries over.
                            if (failure != null && failure.retryPrepare && decoderMode == SessionMode.COMPATIBLE &&
                                allowCompatFallback
                            ) {
                                // A missing deadline counts as expired.
                                if ((prepareDeadline ?: 0L) > clock()) {
                                    val current = playerState
                                    val wantPlay = current.playWhenReady
                                    val position = pendingSeekPosition ?: current.positionMs
                                    ?: (operation as PrepareOperation).positionMs
                                    startPlayback(
                                        wantPlay,
                                        StartAtPosition(position),
                                        keepSequence = true,
                                        compatible = true,
                                        allowFallback = false,
                                        deadline = prepareDeadline
                                    )
                                    return
                                }
                            }
                        }
                        val failure = if (failed) outcome as FailedResult else null
                        val error = failure?.error ?: IllegalStateException("Execution cancelled")
                        val isSpeed = operation is SpeedOperation
                        if (isSpeed) {
                            speedRequestId = null
                        }
                        // Speed and volume failures are reported without stopping playback; any
                        // other failure goes through the playback error path.
                        if (!isSpeed && operation !is VolumeOperation) {
                            val retryable = if (failed) outcome as FailedResult else null
                            onPlaybackError(error, retryable != null && retryable.recoverable)
                            return
                        }
                        onEvent(ExecutionFailedEvent(error))
                        return
                    }
                }
            }
        } else if (outcome is FailedResult) {
            onEvent(ExecutionFailedEvent(outcome.error))
        }
    }

    /**
     * On timeout the deferred is cancelled, so a command still waiting in the inbox is skipped.
     */
    suspend fun awaitCommand(command: QueueCommand, timeoutMs: Long): ResultTimerView {
        val deferred = submit(command) { true }
        try {
            return withTimeout(timeoutMs) { deferred.await() }
        } finally {
            if (!deferred.isCompleted) {
                deferred.cancel()
            }
        }
    }

    private fun applyEdit(result: QueueEditResult, cancelPending: Boolean): RejectedState? {
        val error = result.error
        val rejected = if (error != null) RejectedState(error, error.name) else null
        val change = result.change
        if (rejected != null) {
            return rejected
        }
        if (cancelPending) {
            cancelPendingAction()
        }
        val current = playerState
        val hadItem = current.execution != null
        val updated = current.copy(queue = result.queue)
        playerState = updated
        // The session is left alone when the current item neither changed nor was touched by the
        // edit.
        if (!change.currentChanged && !change.affectedKeys.contains(updated.queue.currentKey)) {
            return null
        }
        if (playerState.queue.currentItem == null) {
            setIdle(PlayerPhase.IDLE)
            return null
        }
        // A running session is restarted; if the current item stayed, it keeps its position.
        if (hadItem) {
            val position = playerState.positionMs
            val start = if (!change.currentChanged && position != null) StartAtPosition(position) else null
            startPlayback(playerState.playWhenReady, start ?: StartFromDefault)
            return null
        }
        // With no session the item is only marked SELECTED, and any stale seek is dropped.
        pendingSeekPosition = null
        seekAccelerator.lastRequest = null
        playerState = playerState.copy(phase = PlayerPhase.SELECTED, positionMs = null)
        return null
    }

    fun emit(event: QueueExecutionEvent) {
        if (event is PositionEvent) {
            // Only the newest position is kept; one wake-up is queued for it.
            if (latestPosition.getAndSet(event) == null) {
                inbox.trySend(PositionUpdate)
            }
            return
        }
        inbox.trySend(ExecutionEvent(event))
    }

    private fun onPlaybackError(error: Exception, retryable: Boolean) {
        val unsupported = error is UnsupportedMediaException
        if (unsupported) {
            val item = playerState.queue.currentItem
            if (item != null) {
                onEvent(UnsupportedMediaEvent(item))
            }
        }
        // A recoverable error in DEFAULT mode restarts the same sequence in COMPATIBLE mode at the
        // current position. The decoder mode then stays COMPATIBLE, so a second such error takes
        // the normal path.
        if (retryable && decoderMode == SessionMode.DEFAULT) {
            val current = playerState
            if (current.execution != null) {
                val wantPlay = current.playWhenReady
                val position = pendingSeekPosition ?: current.positionMs ?: 0L
                startPlayback(wantPlay, StartAtPosition(position), keepSequence = true, compatible = true)
                return
            }
        }
        errorHandler(error)
        if (!unsupported) {
            onEvent(ExecutionFailedEvent(error))
        }
        val current = playerState
        val wasPlaying = current.playWhenReady
        // The skip budget starts at the queue size and drops by one per error. Example: with 3
        // items, errors skip forward at remaining 2 and 1 and halt at 0, so at most two skips.
        val remaining = (remainingErrorSkips ?: current.queue.items.size) - 1
        remainingErrorSkips = remaining
        val itemId = currentItemOrDefault()
        resetSession()
        enqueueExecution(ErrorResetOperation, itemId)
        val failedState = playerState.copy(
            phase = PlayerPhase.ERROR,
            playWhenReady = false,
            execution = null,
            error = error
        )
        playerState = failedState
        // Errors only move on if the user was playing; a paused failure just stays in ERROR.
        if (wasPlaying && remaining > 0 && failedState.queue.items.isNotEmpty()) {
            advance(false, true)
            return
        }
        if (wasPlaying) {
            onEvent(PlaybackHaltedEvent)
        }
    }

    /**
     * Anchors position projection at the current position, then plays or rests in PAUSED as
     * playWhenReady says.
     */
    private fun finishPreparing() {
        positionTimestamp = clock()
        val current = playerState
        positionBase = current.positionMs
        if (current.playWhenReady) {
            setPlayWhenReady(true)
            return
        }
        playerState = current.copy(phase = PlayerPhase.PAUSED)
    }

    private fun execute(command: QueueCommand): RejectedState? {
        when (command) {
            is SetQueueCommand -> {
                return setQueue(command.items, command.anchor, command.startMode)
            }

            is SetQueueAndPlayCommand -> {
                return setQueue(command.items, command.anchor, StartPlay(command.selection, command.start))
            }

            is PlayItemCommand -> {
                val result = navigator.select(playerState.queue, command.key)
                val error = result.error
                val rejected = if (error != null) RejectedState(error, error.name) else null
                if (rejected != null) {
                    return rejected
                }
                // Choosing the same item without a session picks up a seek made while idle.
                val start = resolveStart(command.start, !result.change.currentChanged)
                cancelPendingAction()
                playerState = playerState.copy(queue = result.queue)
                remainingErrorSkips = null
                // The same item already prepared and playing or paused only changes play/pause,
                // unless a restart is asked for.
                if (!result.change.currentChanged && !command.restart && isPrepared &&
                    listOf(PlayerPhase.PLAYING, PlayerPhase.PAUSED).contains(playerState.phase)
                ) {
                    setPlayWhenReady(command.playWhenReady)
                    return null
                }
                startPlayback(command.playWhenReady, start)
                return null
            }

            is PlayMediaCommand -> {
                cancelPendingAction()
                val mediaId = command.item.mediaId
                val existingKey = if (mediaId != null) {
                    // An item already in the queue with the same mediaId is played in place; an
                    // item without a mediaId is always inserted next.
                    playerState.queue.order.firstOrNull { playerState.queue.items[it]?.mediaId == mediaId }
                } else {
                    null
                }
                var queue = playerState.queue
                val key = existingKey ?: run {
                    val inserted = navigator.insert(queue, listOf(command.item), InsertPosition.NEXT)
                    queue = inserted.queue
                    inserted.change.addedKeys.first()
                }
                val selected = navigator.select(queue, key)
                val start = resolveStart(StartFromDefault, key == playerState.queue.currentKey)
                val current = playerState
                val selectedQueue = selected.queue
                var newQueue = current.queue
                // The selection made a new snapshot, so the version goes up once. Past
                // Long.MAX_VALUE it turns negative, require fails and the command is rejected.
                if (selectedQueue !== newQueue) {
                    val version = newQueue.version + 1L
                    require(version >= 0L)
                    newQueue = QueueSnapshot(
                        selectedQueue.items,
                        selectedQueue.originalOrder,
                        selectedQueue.order,
                        selectedQueue.currentKey,
                        selectedQueue.repeatMode,
                        selectedQueue.shuffled,
                        version
                    )
                }
                playerState = current.copy(queue = newQueue)
                remainingErrorSkips = null
                startPlayback(true, start)
                return null
            }

            is AddItemsCommand -> {
                cancelPendingAction()
                return applyEdit(navigator.insert(playerState.queue, command.items, command.position), false)
            }

            is RemoveItemCommand -> {
                val queue = playerState.queue
                val key = command.key
                // A missing key becomes an ENTRY_NOT_FOUND rejection through the normal edit path.
                val result = if (!queue.items.containsKey(key)) {
                    navigator.failure(queue, QueueError.ENTRY_NOT_FOUND)
                } else {
                    navigator.removeKeys(queue, setOf(key))
                }
                return applyEdit(result, true)
            }

            is RemoveItemsCommand -> {
                cancelPendingAction()
                return applyEdit(navigator.removeItems(playerState.queue, command.ids), false)
            }

            is MoveItemCommand -> {
                return applyEdit(navigator.move(playerState.queue, command.fromKey, command.toKey), true)
            }

            is ReorderCommand -> {
                return applyEdit(navigator.reorder(playerState.queue, command.keys), false)
            }

            is RefreshMetadataCommand -> {
                val ids = command.mediaIds
                // Null ids refresh everything. With ids, the artwork revision only moves if one of
                // them is in the queue.
                if (ids != null) {
                    val items = playerState.queue.items.values
                    if (items.none { ids.contains(it.songId) }) {
                        return null
                    }
                }
                val current = playerState
                playerState = current.copy(artworkRevision = current.artworkRevision + 1L)
                return null
            }

            is SetRepeatModeCommand -> {
                val queue = playerState.queue
                return applyEdit(navigator.applyQueue(queue, queue.copy(repeatMode = command.repeatMode)), false)
            }

            RefreshCommand -> return null

            ToggleShuffleCommand -> {
                val queue = playerState.queue
                return applyEdit(navigator.setShuffle(queue, !queue.shuffled), false)
            }

            is SetTransitionSettingsCommand -> {
                // Turning gapless on or off discards any prepared transition.
                if (playerState.transitionSettings.gaplessEnabled != command.settings.gaplessEnabled) {
                    cancelTransition(true)
                }
                playerState = playerState.copy(transitionSettings = command.settings)
                val activeEngine = engine
                if (activeEngine != null) {
                    activeEngine.gaplessEnabled = command.settings.gaplessEnabled
                    return null
                }
            }

            is SetStopAfterCurrentCommand -> {
                playerState = playerState.copy(stopAfterCurrent = command.enabled)
                return null
            }

            is SetVolumeCommand -> {
                require(command.volume.isFinite())
                val updated = playerState.copy(volume = command.volume.coerceIn(0.0f, 1.0f))
                playerState = updated
                // Before prepare the volume goes straight to the engine instead of through the
                // action queue.
                if (isPrepared) {
                    enqueueExecution(VolumeOperation(updated.volumeScale * updated.volume))
                    return null
                }
                val activeEngine = engine
                if (activeEngine != null) {
                    val volume = updated.volumeScale * updated.volume
                    activeEngine.scope.launch { activeEngine.setVolume(volume) }
                    return null
                }
            }

            is SetSpeedCommand -> {
                require(command.speed.isFinite())
                val requested = command.speed
                val transition = activeTransition
                // A ready gapless transition survives a speed change; any other transition is
                // discarded.
                if (transition == null || transition.type != TransitionType.GAPLESS || !transition.ready) {
                    cancelTransition(true)
                }
                // Speed is kept within 0.25 to 4.0; 5.0 becomes 4.0.
                val updated = playerState.copy(speed = requested.coerceIn(0.25f, 4.0f))
                val newSpeed = updated.speed
                playerState = updated
                if (isPrepared) {
                    speedRequestId = enqueueExecution(SpeedOperation(newSpeed))
                } else {
                    val activeEngine = engine
                    if (activeEngine != null) {
                        activeEngine.scope.launch { activeEngine.setSpeed(newSpeed) }
                    }
                }
                speedChannel.trySend(playerState.speed)
                return null
            }

            is SeekToCommand -> {
                // A direct seek resets the step-seek history.
                seekAccelerator.lastRequest = null
                seekTo(command.positionMs)
                return null
            }

            is SeekStepCommand -> {
                val item = playerState.queue.currentItem
                if (item != null) {
                    // A step seek needs a known position; without one it is rejected.
                    val position = playerState.positionMs ?: return RejectedState(null, "Playback position unavailable")
                    val target = seekAccelerator.resolve(
                        SeekRequest(item.key, position, item.durationMs, command.step, clock())
                    )
                    // A null target leaves everything as it is and the command is still accepted.
                    if (target != null) {
                        seekTo(target)
                        return null
                    }
                }
            }

            PlayCommand -> {
                remainingErrorSkips = null
                play()
                return null
            }

            PauseCommand -> {
                setPlayWhenReady(false)
                return null
            }

            TogglePlayPauseCommand -> {
                remainingErrorSkips = null
                val current = playerState
                if (current.phase == PlayerPhase.PREPARING) {
                    setPlayWhenReady(true)
                    return null
                }
                if (current.playWhenReady) {
                    setPlayWhenReady(false)
                    return null
                }
                play()
                return null
            }

            NextCommand -> {
                cancelPendingAction()
                remainingErrorSkips = null
                advance(false, false)
                return null
            }

            PreviousCommand -> {
                cancelPendingAction()
                remainingErrorSkips = null
                val completed = PlayerPhase.COMPLETED
                if (listOf(PlayerPhase.PLAYING, PlayerPhase.PAUSED, completed).contains(playerState.phase)) {
                    // Past 3000 ms, Previous restarts the current item instead of going back. From
                    // COMPLETED the session is gone, so playback starts again at 0.
                    if ((playerState.positionMs ?: 0L) > 3000L) {
                        if (playerState.phase == completed) {
                            startPlayback(true, StartAtPosition(0L))
                            return null
                        }
                        seekTo(0L)
                        setPlayWhenReady(true)
                        return null
                    }
                }
                val current = playerState
                val queue = current.queue
                val index = queue.currentIndex
                val navigation = if (index != null) {
                    @Suppress("UNCHECKED_CAST") val order = queue.playOrder as List<String>
                    // Going back from the first entry wraps to the last entry of the play order.
                    val key = order[if (index == 0) order.lastIndex else index - 1]
                    NavigationResult(navigator.select(queue, key), key, true)
                } else {
                    // With no current index nothing is selected, and startPlayback then goes idle
                    // if there is no current item.
                    NavigationResult(QueueEditResult(queue), null, false)
                }
                playerState = current.copy(queue = navigation.edit.queue)
                startPlayback(true, StartFromDefault)
                return null
            }

            ClearCommand -> {
                cancelPendingAction()
                val current = playerState
                playerState = current.copy(queue = navigator.clear(current.queue).queue)
                setIdle(PlayerPhase.IDLE)
                return null
            }

            StopCommand -> {
                cancelPendingAction()
                setIdle(PlayerPhase.STOPPED)
                return null
            }

            ReleaseCommand -> {
                cancelPendingAction()
                val itemId = currentItemOrDefault()
                resetSession()
                released = true
                playerState = playerState.copy(
                    phase = PlayerPhase.RELEASED,
                    playWhenReady = false,
                    execution = null
                )
                enqueueExecution(ReleaseOperation, itemId)
                return null
            }
        }
        return null
    }

    /**
     * Placeholder identity, sequence 0 and the current generation, for actions sent while there is
     * no session.
     */
    private fun currentItemOrDefault(): QueueExecutionIdentity {
        return playerState.execution ?: QueueExecutionIdentity(ownerId, 0L, generation)
    }

    private fun play() {
        // Branches on the ordinal of the current PlayerPhase.
        when (playerState.phase.ordinal) {
            2 -> setPlayWhenReady(true)
            3, 4 -> setPlayWhenReady(true)
            5 -> startPlayback(true, StartAtPosition(0L))
            else -> {
                val position = playerState.positionMs
                val start: StartPosition = if (position != null) StartAtPosition(position) else StartFromDefault
                startPlayback(true, start)
            }
        }
    }

    /**
     * The deadline is set once per start and shared by compatibility retries. The timeout is what
     * is left, never below 0. Example: a retry 3000 ms into a 7000 ms deadline gets 4000 ms.
     */
    private fun beginPrepare(position: Long) {
        val clamped = clampPosition(position)
        playerState = playerState.copy(positionMs = clamped)
        // A deadline passed in by startPlayback is kept; otherwise 7000 ms from now.
        val deadline = prepareDeadline ?: (clock() + seekTimeoutMs).also { prepareDeadline = it }
        val item = checkNotNull(playerState.queue.currentItem)
        val operation = PrepareOperation(item, clamped, decoderMode, allowCompatFallback)
        val remaining = deadline - clock()
        prepareRequestId = enqueueExecution(operation, timeoutMs = if (remaining < 0L) 0L else remaining)
    }

    /**
     * Speed and volume are fixed when preparation starts.
     */
    private fun prepareTransition(transition: TrackSource, speed: Float) {
        val activeEngine = engine!!
        val current = playerState
        val volume = current.volumeScale * current.volume
        transition.job = workerScope.launch {
            val result = activeEngine.prepareNext(transition.ids, transition.item, transition.mode, speed, volume)
            inbox.trySend(TransitionPrepared(transition, result))
        }
    }

    /**
     * Waits up to 5000 ms for the release command and then up to 8000 ms for all coroutines to
     * end; either wait throws on timeout.
     */
    suspend fun release() {
        awaitCommand(ReleaseCommand, releaseTimeoutMs)
        withTimeout(seekTimeoutMs + 1000L) {
            supervisor.join()
        }
    }

    private fun setQueue(items: List<*>, anchor: QueueAnchor, mode: QueueStartMode): RejectedState? {
        val selection: QueueSelection = when (mode) {
            StartNone -> NoSelection
            is StartSelect -> SelectEntry(mode.target)
            is StartPlay -> SelectEntry(mode.target)
            // Any other start keeps the current entry, as a pure edit does.
            else -> NoSelection
        }
        val result = navigator.replace(playerState.queue, items, anchor, selection)
        val error = result.error
        val rejected = if (error != null) RejectedState(error, error.name) else null
        if (rejected != null) {
            return rejected
        }
        cancelPendingAction()
        // With no session, a change to the current item clears any seek made while idle.
        if (playerState.execution == null) {
            val change = result.change
            if (change.currentChanged || change.affectedKeys.contains(result.queue.currentKey)) {
                pendingSeekPosition = null
                playerState = playerState.copy(positionMs = null)
            }
        }
        val updated = playerState.copy(queue = result.queue)
        playerState = updated
        remainingErrorSkips = null
        if (updated.queue.currentItem == null) {
            setIdle(PlayerPhase.IDLE)
            return null
        }
        when (mode) {
            StartNone -> return null
            is StartSelect -> {
                // Selecting without playing goes through setIdle, which ends any session.
                setIdle(PlayerPhase.SELECTED)
                return null
            }
            is StartPlay -> {
                startPlayback(true, mode.start)
                return null
            }
            else -> return null
        }
    }

    /**
     * Ends everything tied to the current session: transition, loader, pending actions and their
     * timeouts, request ids and seek tracking.
     */
    private fun resetSession() {
        cancelTransition(false)
        transitionBlockedFor = null
        positionBase = null
        loadJob?.cancel()
        loadJob = null
        pendingLoadRequestId = null
        for (holder in pendingExecutions.values) {
            holder.timeoutJob?.cancel()
        }
        pendingExecutions.clear()
        prepareRequestId = null
        playPauseRequestId = null
        seekRequestId = null
        speedRequestId = null
        seekAccelerator.lastRequest = null
        isPrepared = false
        pendingSeekPosition = null
        lastSeekRequestId = 0L
        lastPositionSeq = -1L
    }

    private fun seekTo(position: Long) {
        val activeEngine = engine
        if (activeEngine != null) {
            activeEngine.scope.launch { activeEngine.cancelFade() }
        }
        // A seek makes any planned transition invalid and lifts the block on this execution.
        cancelTransition(false)
        transitionBlockedFor = null
        if (playerState.queue.currentItem != null) {
            val clamped = clampPosition(position)
            pendingSeekPosition = clamped
            playerState = playerState.copy(positionMs = clamped)
            // Before prepare the seek is only remembered and applied when preparation finishes.
            if (isPrepared) {
                seekRequestId = enqueueExecution(SeekOperation(clamped))
            }
        }
    }

    private fun resolveStart(start: StartPosition, sameItem: Boolean): StartPosition {
        if (sameItem && playerState.execution == null && start == StartFromDefault) {
            val seek = pendingSeekPosition
            if (seek != null) {
                return StartAtPosition(seek)
            }
        }
        return start
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        if (!playWhenReady) {
            // Pausing drops any transition and fade that is in progress.
            cancelTransition(false)
            val activeEngine = engine
            if (activeEngine != null) {
                activeEngine.scope.launch { activeEngine.cancelFade() }
            }
        }
        val updated = playerState.copy(playWhenReady = playWhenReady)
        playerState = updated
        // While preparing with a seek in flight, play/pause waits; finishPreparing sends it later.
        // Before prepare only the flag is stored.
        if (isPrepared && updated.execution != null &&
            (updated.phase != PlayerPhase.PREPARING || seekRequestId == null)
        ) {
            playPauseRequestId = enqueueExecution(if (playWhenReady) PlayOperation else PauseOperation)
        }
    }
}
