/*
 * Serializes queue requests and player-session lifecycle through one coroutine reading an
 * unbounded channel. Callers use submit or sendDetach, while attach, close and queue loading run
 * in launched coroutines that post their outcome back as events. A session moves INACTIVE,
 * ATTACHING, ACTIVE, DETACHING and back to INACTIVE. Each attach and each reset takes a new epoch
 * that transport must accept. While processing is true a step is in flight and queued requests
 * wait; processQueue drains what it can after every event.
 */
package app.playback3

import app.flow3.ServiceFunctionReference
import app.playback4.MediaController
import app.dispatch2.PrefetchController
import app.dispatch2.QueueFailure as QueueError
import app.dispatch2.PlaybackQueue as QueueSnapshot
import app.dispatch2.QueueSuccess
import app.dispatch2.PlayMode2 as StartMode
import app.media.StartFromDefault as DefaultOptions
import app.playback3.MainQueueState as PlayerLoadState
import app.playback3.QueuePlayerProgress as QueuePlayerSnapshot
import app.playback3.DetachState as Ticket
import app.playback3.DetachedState as PendingTicket
import app.playback3.RejectedState as QueueRejected
import app.playback3.AcceptedState as PlaybackPosition
import app.playback3.PlayerPhase as SelectionState
import app.playback3.ReplaceItems as SetQueue
import app.playback3.ReplaceAndPlay as PlayQueue
import app.playback3.InsertSongs as AppendItems
import app.playback3.RemoveSongs as RemoveItems
import app.playback3.UpdateSongs as ReorderItems
import app.playback3.MoveEntry as MoveItem
import app.playback3.ToggleShuffle as SetShuffle
import app.playback3.SetLoop as SetRepeat
import app.playback3.Seek as SeekTo
import app.playback3.PlaySongPreservingQueue as PlayItem
import app.playback3.Select as PlayFromId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * stateEvents is called with the epoch of a session that detached because its queue ran empty.
 */
class SessionController(
    private val transport: PrefetchController,
    private val scope: CoroutineScope,
    private val lifecycle: ServiceFunctionReference,
    private val config: ConnectRetry,
    private val stateEvents: (Long) -> Unit
) {
    @JvmField val rateLimiter = MediaController(5)
    /**
     * Longest wait for the attached engine to accept a dispatched command before the request is
     * rejected.
     */
    private val acceptTimeoutMs = 5_000L
    private val sessionTimeoutMs = 9_000L
    private val retryDelayMs = 1_000L
    /**
     * With a capacity of Int.MAX_VALUE, send never has to suspend waiting for space.
     */
    private val requestChannel = Channel<Any>(Int.MAX_VALUE)
    /**
     * processQueue only ever works on the head, so one waiting request holds back everything
     * behind it.
     */
    private val pendingRequests = ArrayDeque<PendingRequest>()
    private val stateFlow = MutableStateFlow(PlayerLoadState(PlaybackState.INACTIVE, 0L, null, null))

    val state: StateFlow<PlayerLoadState> = stateFlow.asStateFlow()
    private val mediaStateFlow = MutableStateFlow(QueuePlayerSnapshot())

    val mediaState: StateFlow<QueuePlayerSnapshot> = mediaStateFlow.asStateFlow()
    /**
     * beginAttach and resetState each take the next value, so an event carrying an older epoch
     * fails the check in attachSession or processRequest.
     */
    private var sequenceNumber = 2L
    /**
     * sendDetach callers waiting for the session to end; released together by resumeWaiters once
     * the state is INACTIVE again.
     */
    private val waiters = ArrayList<CompletableDeferred<Unit>>()
    private var attachedSession: TuningSession? = null
    /**
     * Holds a session after detach until its close succeeds; it is passed to config.attach as the
     * previous session.
     */
    private var detachedSession: TuningSession? = null
    private var attachJob: Job? = null
    private var observeJob: Job? = null
    /**
     * Set when a detach is asked for during ATTACHING; attachSession then detaches as soon as the
     * session is up.
     */
    private var resumePending = false
    /**
     * True while an attach, detach or queue load is in flight; processQueue does nothing until the
     * matching event clears it.
     */
    private var processing = false
    /**
     * Reads the loaded snapshot's positionMs, not pendingPositionMs, so the queue must already be
     * loaded.
     */
    val position: PlaybackPosition
        get() = PlaybackPosition(stateFlow.value.queue!!.snapshot.positionMs)

    init {
        // Single consumer loop: all state changes happen on events taken from the channel.
        scope.launch {
            for (event in requestChannel) {
                when (event) {
                    is AttachedState -> attachSession(event)
                    is Ticket -> handleTicket(event)
                    is PendingTicket -> processRequest(event)
                    is Restored -> restoreSession(event)
                    is Submit -> pendingRequests.addLast(event.request)
                }
                // Runs after every event, so requests queued during a busy step resume once its
                // completion event clears processing.
                processQueue()
            }
        }
    }

    /**
     * Detaches the session of the given epoch and waits for it to end; a stale epoch or an
     * inactive controller completes the signal at once. On timeout the caller gets
     * TimeoutCancellationException while the signal stays in waiters.
     */
    suspend fun sendDetach(epoch: Long, timeoutMs: Long) {
        val signal = CompletableDeferred<Unit>()
        requestChannel.send(Ticket(epoch, signal))
        withTimeout(timeoutMs) {
            signal.await()
        }
    }

    suspend fun submit(command: QueueCommand?, isCurrent: () -> Boolean = { true }): QueueResponse {
        // Commands are copied so later changes to the caller's collections don't leak in.
        val copied = when (command) {
            is SetQueue -> command.copy(items = command.items.toList())
            is PlayQueue -> command.copy(items = command.items.toList())
            is AppendItems -> command.copy(items = command.items.toList())
            is ReorderItems -> ReorderItems(command.items.toList())
            is RemoveItems -> RemoveItems(command.ids.toSet())
            is InvalidateItems -> InvalidateItems(command.ids?.toSet())
            else -> command
        }
        // The 15 seconds cover the whole wait: time behind other requests, queue loading and
        // attaching included.
        return submitRequest(copied, 15_000L, isCurrent)
    }

    /**
     * On success the engine's queue becomes the published queue and two collectors keep both flows
     * in sync. On failure, requests that need a player are rejected and the controller resets to
     * INACTIVE with the failure recorded.
     */
    private suspend fun attachSession(session: AttachedState) {
        // Must match the epoch set by beginAttach; a mismatch throws IllegalStateException out of
        // the loop.
        check(session.epoch == stateFlow.value.epoch)
        processing = false
        val sessionResult = session.session
        if (sessionResult != null) {
            attachedSession = sessionResult
            detachedSession = null
            val current = stateFlow.value
            val sourceEngine = attachedSession!!.engine.state.value
            stateFlow.value = current.copy(state = PlaybackState.ACTIVE, queue = sourceEngine)
            attachJob = scope.launch {
                sessionResult.engine.state.collect { publishState() }
            }
            observeJob = scope.launch {
                sessionResult.engine.playerSnapshot.collect { publishState() }
            }
            // Stays attached unless a detach was requested while attaching or a failure came along
            // with the session.
            if (!resumePending && session.failure == null) {
                return
            }
            resumePending = false
            detach()
            return
        }
        // Silent requests stay queued because they can still be applied to the local queue.
        failPendingRequests("Session attachment failed")
        val snapshot = transport.snapshot()!!
        resetState(snapshot, session.failure)
        resumeWaiters()
        resumePending = false
    }

    /**
     * Starts an attach under a fresh epoch; processing stays true until the AttachedState event
     * arrives.
     */
    private suspend fun beginAttach() {
        processing = true
        val queue = stateFlow.value.queue!!
        val snapshot = queue.snapshot
        val epoch = sequenceNumber++
        check(transport.acquire(epoch, snapshot.positionMs, false))
        stateFlow.value = stateFlow.value.copy(state = PlaybackState.ATTACHING, epoch = epoch, error = null)
        val previous = detachedSession
        scope.launch {
            // runCatching lets a failed attach still post its event; a throwable that is not an
            // Exception arrives as a null failure with a null session.
            val outcome = runCatching { config.attach(previous, snapshot, queue, epoch) { transport.tryAdvance(epoch, it) } }
            requestChannel.send(AttachedState(epoch, outcome.getOrNull(), outcome.exceptionOrNull() as? Exception))
        }
    }

    /**
     * Closes the session in the background and moves to DETACHING; processRequest completes the
     * detach. failRequests=false keeps waiting requests for the next session, and queueEnded marks
     * a detach caused by an emptied queue.
     */
    private fun detach(failRequests: Boolean = true, queueEnded: Boolean = false) {
        processing = true
        if (failRequests) {
            failPendingRequests("Session is detaching")
        }
        attachJob?.cancel()
        observeJob?.cancel()
        val mediaSession = attachedSession
        checkNotNull(mediaSession)
        attachedSession = null
        detachedSession = mediaSession
        val epoch = stateFlow.value.epoch
        stateFlow.value = stateFlow.value.copy(state = PlaybackState.DETACHING)
        scope.launch {
            val failure = runCatching { mediaSession.close() }.exceptionOrNull() as? Exception
            // The engine's final snapshot goes to transport.release in processRequest.
            requestChannel.send(PendingTicket(epoch, mediaSession.engine.state.value.snapshot, failure, queueEnded))
        }
    }

    /**
     * On failure the error is recorded and every pending request, silent ones included, is
     * rejected. The queue stays null, so the next request starts another load.
     */
    private suspend fun restoreSession(restore: Restored) {
        processing = false
        when (val result = restore.result) {
            is QueueSuccess -> {
                val snapshot = transport.restore(result.snapshot)
                resetState(snapshot, null)
            }
            is QueueError -> {
                stateFlow.value = stateFlow.value.copy(error = result.error)
                while (pendingRequests.isNotEmpty()) {
                    val pending = pendingRequests.removeFirst()
                    pending.result.complete(QueueRejected(null, "Queue restore failed"))
                }
            }
        }
    }

    /**
     * Only a ticket for the current epoch with a live session waits. ATTACHING defers the detach,
     * ACTIVE detaches now and rejects requests that need a player, and DETACHING just waits for
     * the running close.
     */
    private fun handleTicket(ticket: Ticket) {
        if (ticket.epoch == stateFlow.value.epoch && stateFlow.value.state != PlaybackState.INACTIVE) {
            waiters += ticket.task
            when (stateFlow.value.state) {
                PlaybackState.ATTACHING -> resumePending = true
                PlaybackState.ACTIVE -> detach()
                else -> Unit
            }
            return
        }
        ticket.task.complete(Unit)
    }

    /**
     * Checks run in a fixed order: dropped requests, loading the queue, releasing a player that
     * asked for it, dispatching to an attached session, local edits, and finally starting an
     * attach.
     */
    private suspend fun processQueue() {
        while (!processing && pendingRequests.isNotEmpty()) {
            val pending = pendingRequests.first()
            val result = pending.result
            // The caller timed out or cancelled, so the request is discarded without doing any
            // work.
            if (!result.isActive) {
                pendingRequests.removeFirst()
                continue
            }
            // The request stays at the head until the Restored event arrives with the loaded
            // queue.
            if (stateFlow.value.queue == null) {
                processing = true
                scope.launch {
                    requestChannel.send(Restored(transport.load()))
                }
                return
            }
            val command = pending.command
            val session = attachedSession
            // The request stays queued; once the close finishes, it starts a new attach.
            if (session != null && session.player?.releaseRequested == true && isActiveRequest(command)) {
                detach(failRequests = false)
                return
            }
            if (command == ResolveSource) {
                pendingRequests.removeFirst()
                result.complete(QueueRejected(null, "Use runtime lifecycle or resolve source before dispatch"))
                continue
            }
            if (attachedSession != null) {
                pendingRequests.removeFirst()
                // A null command is a state query answered with the position. With no session it
                // falls through and starts an attach first.
                if (command == null) {
                    publishState()
                    result.complete(position)
                    continue
                }
                val hadItems = attachedSession!!.engine.state.value.snapshot.items.isNotEmpty()
                val dispatched = attachedSession!!.engine.dispatch(command, pending.isCurrent)
                // If the caller's result is cancelled, for example by its submit timeout, the
                // engine dispatch is cancelled too.
                val handle = result.invokeOnCompletion {
                    if (result.isCancelled) {
                        dispatched.cancel()
                    }
                }
                val response = try {
                    withTimeout(acceptTimeoutMs) {
                        dispatched.await()
                    }
                } catch (e: CancellationException) {
                    // The engine did not accept within acceptTimeoutMs.
                    if (e is TimeoutCancellationException) {
                        QueueRejected(null, "Player acceptance timed out")
                    } else {
                        // Only the caller giving up is swallowed; anything else cancels the loop.
                        if (pending.result.isActive) {
                            throw e
                        }
                        // The caller already gave up, so nothing is completed.
                        null
                    }
                } finally {
                    if (!dispatched.isCompleted) {
                        dispatched.cancel()
                    }
                    handle.dispose()
                }
                publishState()
                // An edit that empties a non-empty queue ends the session; waiting requests are
                // kept, and stateEvents fires after the detach.
                if (hadItems && stateFlow.value.queue!!.snapshot.items.isEmpty()) {
                    detach(failRequests = false, queueEnded = true)
                }
                if (response != null) {
                    pending.result.complete(response)
                }
                continue
            }
            // Without a session, local-only edits are applied directly unless isCurrent reports
            // that the caller has moved on.
            if (isSilentRequest(command)) {
                pendingRequests.removeFirst()
                if (pending.isCurrent()) {
                    result.complete(editRequest(command!!))
                } else {
                    result.complete(QueueRejected(null, "Queue request superseded"))
                }
                continue
            }
            if (command != null && !isActiveRequest(command)) {
                pendingRequests.removeFirst()
                result.complete(QueueRejected(null, "No active session"))
                continue
            }
            // Playing a new list, or an item into an empty queue, becomes a local SetQueue
            // followed by PlayFromId. For example, PlayItem(x) on an empty queue becomes
            // SetQueue([x], PRESERVE_CURRENT, StartAt(0)). A PlayItem on a non-empty queue is
            // dispatched unchanged after attach.
            val play = when (command) {
                is PlayQueue -> command
                is PlayItem -> {
                    val queue = stateFlow.value.queue!!
                    if (queue.snapshot.items.isEmpty()) {
                        PlayQueue(listOf(command.item), StartMode.PRESERVE_CURRENT, 0, DefaultOptions)
                    } else {
                        null
                    }
                }
                else -> null
            }
            if (play != null) {
                if (!pending.isCurrent()) {
                    pendingRequests.removeFirst()
                    result.complete(QueueRejected(null, "Queue request superseded"))
                    continue
                }
                // The queue has already been replaced, so the request must not count as superseded
                // later.
                pending.isCurrent = { true }
                // The queue is loaded locally first; playback then starts from its current item.
                val response = editRequest(SetQueue(play.items, play.mode, StartAt(play.startIndex)))
                if (response is QueueRejected) {
                    pendingRequests.removeFirst()
                    pending.result.complete(response)
                    continue
                }
                val itemId = stateFlow.value.queue!!.snapshot.currentItemId
                if (itemId == null) {
                    pendingRequests.removeFirst()
                    pending.result.complete(QueueRejected(null, "Queue is empty"))
                    continue
                }
                // The request is rewritten in place and left at the head, so it is dispatched as
                // PlayFromId once attached.
                pending.command = PlayFromId(itemId, true, false, play.options)
            }
            // processing is now true; the AttachedState event resumes the loop.
            beginAttach()
            return
        }
    }

    /**
     * Hands the final snapshot back to transport for the old epoch, resets to INACTIVE under a new
     * epoch, then releases the waiters.
     */
    private suspend fun processRequest(pending: PendingTicket) {
        check(pending.epoch == stateFlow.value.epoch)
        // After a failed close the session stays in detachedSession for the next attach.
        if (pending.failure == null) {
            detachedSession = null
        }
        transport.release(pending.epoch, pending.snapshot)
        val snapshot = checkNotNull(transport.snapshot())
        resetState(snapshot, pending.failure)
        // stateEvents receives the epoch of the session that ended, not the new one.
        if (pending.queueEnded) {
            stateEvents(pending.epoch)
        }
        processing = false
        resumeWaiters()
    }

    /**
     * Acquires the new epoch with the flag true, where beginAttach passes false. The queue
     * revision is not carried over.
     */
    private suspend fun resetState(snapshot: QueueSnapshot, failure: Exception?) {
        val queue = stateFlow.value.queue
        // A pending seek survives only while the same item stays selected.
        val pendingPosition = if (queue != null && queue.selection == SelectionState.SELECTED &&
            queue.pendingSelection == null && queue.snapshot.currentItemId == snapshot.currentItemId
        ) {
            queue.pendingPositionMs
        } else {
            null
        }
        val epoch = sequenceNumber++
        check(transport.acquire(epoch, snapshot.positionMs, true))
        stateFlow.value = PlayerLoadState(
            PlaybackState.INACTIVE,
            epoch,
            QueueState(snapshot = snapshot, pendingPositionMs = pendingPosition),
            failure
        )
        mediaStateFlow.value = QueuePlayerSnapshot()
    }

    /**
     * Works on the local queue only: position, seek and invalidation are handled here, and every
     * other edit goes to transport.resolve for the current epoch.
     */
    private suspend fun editRequest(command: QueueCommand): QueueResponse {
        if (command == GetPosition) {
            return position
        }
        if (command is SeekTo) {
            val queue = stateFlow.value.queue!!
            val item = queue.snapshot.currentItem() ?: return QueueRejected(null, "Queue is empty")
            val duration = item.durationMs.takeIf { it > 0L }
            // With durationMs 180000, a seek to 200000 stores 180000 and a seek to -5 stores 0;
            // with durationMs 0 only the lower bound applies.
            val target = command.positionMs.coerceIn(0L, duration ?: Long.MAX_VALUE)
            stateFlow.value = stateFlow.value.copy(queue = queue.copy(pendingPositionMs = target))
            return position
        }
        if (command is InvalidateItems) {
            val queue = stateFlow.value.queue!!
            val ids = command.ids
            // ids null invalidates everything, and a set that matches no queued item changes
            // nothing. Otherwise only revision is bumped, so observers see a new state.
            if (ids != null && queue.snapshot.items.values.none { ids.contains(it.id) }) {
                return position
            }
            stateFlow.value = stateFlow.value.copy(queue = queue.copy(revision = queue.revision + 1L))
            return position
        }
        // An IllegalArgumentException becomes a rejection carrying its message; a null result is
        // rejected as an owner change.
        val result = try {
            transport.resolve(stateFlow.value.epoch, app.collection.TaskContinuation(command, 23, this))
        } catch (e: IllegalArgumentException) {
            val message = e.message ?: "Invalid edit"
            return QueueRejected(null, message)
        } ?: return QueueRejected(null, "Inactive owner changed")
        val snapshot = result.snapshot
        val rejection = result.rejection
        if (rejection != null) {
            return QueueRejected(rejection, "Queue edit rejected")
        }
        val current = stateFlow.value
        val pendingPosition = stateFlow.value.queue!!.pendingPositionMs
        val change = result.change
        // A pending seek survives only if the position was not invalidated and the current item
        // was not removed. It is then capped at the new item's duration, so 200000 with a 150000
        // ms item becomes 150000.
        val seekPosition = if (pendingPosition != null && !change.positionInvalidated &&
            current.queue!!.snapshot.currentItemId !in change.removedIds
        ) {
            val limit = snapshot.currentItem()?.durationMs?.takeIf { it > 0L } ?: Long.MAX_VALUE
            if (pendingPosition > limit) limit else pendingPosition
        } else {
            null
        }
        // Revision comes from before the edit, so transport edits do not bump it.
        val revision = stateFlow.value.queue!!.revision
        stateFlow.value = current.copy(
            queue = QueueState(snapshot = snapshot, pendingPositionMs = seekPosition, revision = revision)
        )
        return position
    }

    private suspend fun submitRequest(
        command: QueueCommand?,
        timeoutMs: Long,
        isCurrent: () -> Boolean
    ): QueueResponse {
        val result = CompletableDeferred<QueueResponse>()
        requestChannel.send(Submit(PendingRequest(command, result, isCurrent)))
        try {
            return withTimeout(timeoutMs) {
                result.await()
            }
        } finally {
            // Cancelling the abandoned result lets processQueue drop it and cancels any engine
            // dispatch tied to it; the timeout exception still reaches the caller.
            if (!result.isCompleted) {
                result.cancel()
            }
        }
    }

    /**
     * Called from the collectors and from the loop; does nothing once no session is attached.
     */
    private fun publishState() {
        val session = attachedSession ?: return
        val engine = session.engine
        stateFlow.value = stateFlow.value.copy(queue = engine.state.value)
        mediaStateFlow.value = engine.playerSnapshot.value
    }

    /**
     * Silent requests are kept so they can run later against the local queue.
     */
    private fun failPendingRequests(message: String) {
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            val pending = iterator.next()
            if (isSilentRequest(pending.command)) {
                continue
            }
            pending.result.complete(QueueRejected(null, message))
            iterator.remove()
        }
    }

    private fun resumeWaiters() {
        waiters.forEach { it.complete(Unit) }
        waiters.clear()
    }

    companion object {
        // Commands that only change the local queue and need no attached player.
        fun isSilentRequest(command: QueueCommand?): Boolean = when (command) {
            is SetQueue -> command.start !is StartPlaying
            is AppendItems, is MoveItem, is RemoveEntry, is RemoveItems, is SetShuffle, is ReorderItems, is InvalidateItems,
            is SetRepeat, ClearQueue, ClearHistory, GetPosition, is SeekTo -> true
            else -> false
        }

        // Commands that have to go through an attached player session.
        fun isActiveRequest(command: QueueCommand?): Boolean = when (command) {
            // These commands, and SetQueue with StartPlaying, need a session. Other commands are
            // either silent or rejected when none is attached.
            Play, Pause, Stop, SkipNext, PreviousCommand, TogglePlayPauseCommand, is PlayFromId, is PlayQueue, is PlayItem -> true
            is SetQueue -> command.start is StartPlaying
            else -> false
        }
    }
}
