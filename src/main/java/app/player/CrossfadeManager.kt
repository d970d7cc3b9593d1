/*
 * Keeps two playback slots, one active and one standby, and moves playback between them by a
 * crossfade or by a gapless system link. Slots come from createSlot and prepareSlot and are
 * retired through removeSlot, which marks them dead, cancels their jobs, stops the engine, clears
 * their role and queues a release. A hand-over has two steps: startCrossfade or linkStandby
 * produces a QueueTransitionStart held in activeOutput, and commitHandoff, given that same object,
 * swaps the roles. After a crossfade, runFade ramps both volume factors until promoteStandby
 * retires the old slot. finishSlot and handleFailure act by the slot's role.
 */
package app.player

import app.player.CacheClearCoroutine as BackendTask
import app.registry.EngineRegistry as CollectionItem
import app.link.SystemLink
import app.playback3.ExecutionIdentity
import app.playback3.identity
import app.playback3.key
import app.playback3.media
import app.playback3.PlaybackEnded
import app.playback3.PlaybackProgress
import app.playback3.PlaybackStarted
import app.playback3.ProgressTrigger
import app.playback3.QueueTransitionStart
import app.playback3.SlotCompleted
import app.playback3.SlotSpec
import app.playback3.TransitionCompleted
import app.playback3.TransitionError
import app.playback3.TransitionRequest
import app.playback3.TransitionType
import app.position.PositionRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import app.playback3.PauseOperation
import app.playback3.PlayOperation
import app.playback3.QueueExecutionAction
import app.playback3.SeekTo
import app.playback3.SetVolume
import app.playback3.Speed
import app.playback3.transitionPointMs

class CrossfadeManager(
    val engineFactory: (Any?, Int?) -> PlayerEngine,
    val audioTracker: AudioSessionTracker,
    val dispatcher: CoroutineDispatcher,
    val transitionListener: (Any) -> Unit,
    val playbackListener: (Any) -> Unit,
    val callback: () -> Long
) {
    /**
     * The slot of the current execution; requireCurrent accepts commands only for it.
     */
    @JvmField var activeSlot: PlaybackSession? = null
    /**
     * At most one prepared next item; prepareStandby throws while it is filled.
     */
    @JvmField var standbySlot: PlaybackSession? = null
    /**
     * When true, createSlot and requireCurrent throw IllegalStateException.
     */
    var closed: Boolean = false
    /**
     * A transition start waiting for commitHandoff. While it is non-null, no new crossfade or link
     * can begin. Removing the standby slot or cancelling the link clears it.
     */
    var activeOutput: QueueTransitionStart? = null
    /**
     * The old slot fading out after a crossfade commit; promoteStandby removes it.
     */
    var retiringSlot: PlaybackSession? = null
    /**
     * The committed crossfade output while its fade runs; handleFailure uses it to flag an
     * active-slot failure as inTransition.
     */
    var standbyOutput: QueueTransitionStart? = null
    /**
     * The runFade job, cancelled when the fade is cut short or its slots are all removed.
     */
    var transitionJob: Job? = null
    /**
     * The pending gapless link; linkStandby allows only one at a time.
     */
    @JvmField var systemLink: SystemLink? = null
    /**
     * Limit for the SessionStep phase of prepareSlot. The start that follows gets
     * operationTimeoutMs, so a prepare can take up to 3000 + 7000 = 10000 ms.
     */
    val prepareTimeoutMs: Long = 3000L
    val operationTimeoutMs: Long = 7000L
    val resetDelayMs: Long = 1000L
    /**
     * The SupervisorJob keeps one failing job launched here from cancelling the others.
     */
    @JvmField val jobScope = CoroutineScope(SupervisorJob() + dispatcher)
    val cache = CollectionItem(audioTracker)
    /**
     * Keyed by execution identity; createSlot refuses to add a third entry.
     */
    val slots = LinkedHashMap<ExecutionIdentity, PlaybackSession>()
    /**
     * An identity already in this set makes createSlot throw, so each identity can make at most
     * one slot.
     */
    val claimedIds = LinkedHashSet<ExecutionIdentity>()
    /**
     * Started slots that failed while active, keyed by identity key; commitSlot drops the entry
     * when that identity commits.
     */
    val pendingRetirements = LinkedHashMap<Long, PlaybackSession>()
    /**
     * The level applied to a slot is outputVolume × masterVolume × volumeFactor; e.g. 0.8 × 1.0 ×
     * 0.25 = 0.2 a quarter into a fade-in.
     */
    var outputVolume: Float = 1.0f
    var masterVolume: Float = 1.0f
    /**
     * Chains the LinkResetJob runs, each receiving the previous deferred; it starts out already
     * completed.
     */
    var lastReset: Deferred<Unit> = CompletableDeferred(Unit)

    /**
     * The identity is claimed before engineFactory runs, so a throwing factory still uses it up.
     * The engine also enters the shared cache under its lock, and a duplicate entry there throws
     * after the slot is already in slots.
     */
    fun createSlot(spec: SlotSpec, request: TransitionRequest?, audioSessionId: Int?): PlaybackSession {
        check(!closed) { "Dual backend is closed" }
        check(slots.size < 2) { "Both physical slots are still occupied" }
        val identity = spec.identity
        check(claimedIds.add(identity)) { "Execution identity cannot be reused" }
        val engine = engineFactory(spec.backendKind, audioSessionId)
        val slot = PlaybackSession(spec, request, audioSessionId, engine)
        slots[identity] = slot
        synchronized(cache.lock) {
            check(cache.entries.put(identity, engine) == null)
        }
        return slot
    }

    /**
     * endReported limits PlaybackEnded to one event per started slot; without a snapshot the
     * position reported is 0.
     */
    fun reportEnded(slot: PlaybackSession) {
        if (slot.started && !slot.endReported) {
            slot.endReported = true
            val spec = slot.spec
            playbackListener(PlaybackEnded(spec.identity, spec.media, slot.snapshot?.positionMs ?: 0L))
        }
    }

    /**
     * Dead slots are ignored, and a failing next slot of a gapless link only cancels the link.
     * Otherwise a TransitionError is sent and the slot's role decides: a retiring slot hands over
     * to the standby, a standby slot is removed, and an active slot goes alone mid-fade or takes
     * every slot down otherwise.
     */
    fun handleFailure(slot: PlaybackSession, error: Exception) {
        if (!slot.alive) {
            return
        }
        if (systemLink?.nextSlot === slot) {
            cancelSystemLink(true)
            return
        }
        // True only during a fade, since commitHandoff sets standbyOutput and promoteStandby
        // clears it.
        val inTransition = slot === activeSlot && standbyOutput != null
        transitionListener(TransitionError(slot.spec.identity, slot.request, error, inTransition))
        when {
            slot == retiringSlot -> promoteStandby()
            slot != activeSlot -> removeSlot(slot)
            else -> {
                if (slot.started) {
                    pendingRetirements[slot.spec.identity.key] = slot
                }
                if (inTransition) {
                    // Only the failed incoming slot goes; the fade job keeps running and its
                    // promoteStandby still retires the old slot.
                    removeSlot(slot)
                } else {
                    // Outside a fade everything stops, iterating over a copy because removeSlot
                    // changes roles while the loop runs.
                    transitionJob?.cancel()
                    standbyOutput = null
                    retiringSlot = null
                    for (s in slots.values.toList()) {
                        removeSlot(s)
                    }
                }
            }
        }
    }

    /**
     * Resets the factor and cancels any fade before running SessionJob. If that job takes over one
     * second, the caller gets a TimeoutCancellationException.
     */
    suspend fun restoreVolume(slot: PlaybackSession) {
        slot.volumeFactor = 1.0f
        slot.fadeJob?.cancel()
        slot.targetVolume = null
        withTimeout(1000L, SessionJob(slot, this, 0))
    }

    suspend fun prepareSlot(slot: PlaybackSession, spec: SlotSpec): Any? {
        // Recorded so that removeSlot can cancel a prepare that is still running.
        slot.prepareJob = coroutineContext[Job]
        try {
            withTimeout(prepareTimeoutMs, SessionStep(spec, slot, this))
            return withTimeout(operationTimeoutMs, GuardedOperation(slot, this, false, StartStep(spec, slot, this)))
        } catch (e: Throwable) {
            // Cleared first so that removeSlot does not cancel the running job
            slot.prepareJob = null
            removeSlot(slot)
            throw e
        } finally {
            // Also cleared on success; otherwise a later removeSlot would cancel whichever caller
            // coroutine ran the prepare.
            slot.prepareJob = null
        }
    }

    /**
     * Returns the active slot only while it is alive and still belongs to identity; a replaced or
     * removed execution gets IllegalStateException.
     */
    fun requireCurrent(identity: ExecutionIdentity): PlaybackSession {
        check(!closed) { "Dual backend is closed" }
        return activeSlot?.takeIf { it.spec.identity == identity && it.alive }
            ?: error("Current execution is obsolete")
    }

    /**
     * Reads the position with a one-second limit, stores it as the snapshot and reports progress
     * for started slots.
     */
    suspend fun pollPosition(slot: PlaybackSession, trigger: ProgressTrigger) {
        val generation = slot.generation
        try {
            val position = withTimeout(1000L, PositionRequest(slot, 12))
            ensureLive(slot)
            // If the generation changed during the read, the result is dropped without touching
            // the snapshot.
            if (generation != slot.generation) {
                return
            }
            val spec = slot.spec
            slot.snapshot = position
            if (slot.started && position != null) {
                playbackListener(PlaybackProgress(spec.identity, spec.media, position.positionMs, trigger))
            }
            // For the current slot of a gapless link, the position also decides when the slot
            // counts as finished.
            if (systemLink?.currentSlot === slot && position != null) {
                if (!position.isEnded) {
                    if (position.isBuffering) {
                        return
                    }
                    val threshold = spec.media.transitionPointMs
                    // Without a positive transition point the link waits for the real end. With
                    // transitionPointMs 180000, a read of 179500 returns here, while a read of
                    // 180100 finishes the slot.
                    if (threshold <= 0L || position.positionMs < threshold) {
                        return
                    }
                }
                finishSlot(slot)
            }
        } catch (e: CancellationException) {
            // A timed-out poll is dropped; a cancelled caller still stops here
            coroutineContext.ensureActive()
        } catch (e: Exception) {
            // A failed poll is dropped
        }
    }

    /**
     * Marks the slot committed and restarts its monitor. PlaybackStarted is sent only on the first
     * commit, starting from the last snapshot or 0.
     */
    fun commitSlot(slot: PlaybackSession) {
        pendingRetirements.remove(slot.spec.identity.key)
        slot.committed = true
        if (!slot.started) {
            slot.started = true
            val spec = slot.spec
            playbackListener(PlaybackStarted(spec.identity, spec.media, slot.snapshot?.positionMs ?: 0L, slot.startMode))
        }
        startMonitor(slot)
    }

    suspend fun ensureLive(slot: PlaybackSession) {
        coroutineContext.ensureActive()
        check(slot.alive) { "Physical slot is retired" }
    }

    suspend fun <T> runGuarded(slot: PlaybackSession, block: suspend () -> T): T {
        return withTimeout(operationTimeoutMs, GuardedOperation(slot, this, true, block))
    }

    /**
     * The link is cleared first, so the removeSlot of the next slot below does not re-enter here.
     * The awaiting linkStandby then gets an IllegalStateException, and the reset job is chained
     * after the previous one.
     */
    fun cancelSystemLink(failed: Boolean) {
        val link = systemLink ?: return
        systemLink = null
        activeOutput = null
        link.commitJob?.cancel()
        link.result.completeExceptionally(IllegalStateException("System link cancelled"))
        removeSlot(link.nextSlot)
        val previous = lastReset
        lastReset = jobScope.async(block = LinkResetJob(previous, link, this, failed))
    }

    /**
     * For a link's current slot, the end launches a LinkCommitJob at most once and returns. For
     * its next slot, the end commits the gapless hand-over at offset 0. Otherwise SlotCompleted is
     * sent and the role decides, as in handleFailure.
     */
    fun finishSlot(slot: PlaybackSession) {
        if (!slot.alive) {
            return
        }
        slot.finished = true
        val link = systemLink
        if (link != null && link.currentSlot === slot) {
            // Avoids a second commit job, or one launched after an output already exists.
            if (link.commitJob == null && activeOutput == null) {
                link.commitJob = jobScope.launch(block = LinkCommitJob(this, link, 0))
            }
            return
        }
        if (link != null && link.nextSlot === slot) {
            commitGapless(link, 0L)
            return
        }
        transitionListener(SlotCompleted(slot.spec.identity, slot.request))
        when {
            slot == retiringSlot -> promoteStandby()
            slot != activeSlot -> removeSlot(slot)
            else -> {
                transitionJob?.cancel()
                standbyOutput = null
                retiringSlot = null
                for (s in slots.values.toList()) {
                    removeSlot(s)
                }
            }
        }
    }

    /**
     * Does nothing without a retiring slot; commitHandoff sets standbyOutput together with
     * retiringSlot, so the checkNotNull holds then. The new active slot goes back to full factor,
     * and TransitionCompleted pairs the retired identity with the new request.
     */
    fun promoteStandby() {
        val retiring = retiringSlot ?: return
        val standby = checkNotNull(standbyOutput)
        standbyOutput = null
        retiringSlot = null
        // When runFade calls this, it cancels its own job; nothing after this line suspends, so
        // the rest still runs.
        transitionJob?.cancel()
        transitionJob = null
        removeSlot(retiring)
        activeSlot?.let {
            it.volumeFactor = 1.0f
            applyVolume(it)
        }
        transitionListener(TransitionCompleted(retiring.spec.identity, standby.request))
    }

    suspend fun runBackendTask() {
        withContext(dispatcher, BackendTask(this, 1))
    }

    /**
     * Completes only if the link is still installed, permission holds, the next slot lives and no
     * output exists yet; otherwise the call does nothing. Stopping the current slot's monitor and
     * the commit job keeps its end from being handled twice. The output has duration 0 and
     * resolves linkStandby's await.
     */
    fun commitGapless(link: SystemLink, offsetMs: Long) {
        if (systemLink === link && link.permission() && link.nextSlot.alive && activeOutput == null) {
            val current = link.currentSlot
            current.finished = true
            current.monitorJob?.cancel()
            link.commitJob?.cancel()
            val output = QueueTransitionStart(
                link.request,
                callback(),
                0L,
                link.nextSlot.spec.backendKind,
                TransitionType.GAPLESS,
                offsetMs
            )
            activeOutput = output
            link.result.complete(output)
        }
    }

    /**
     * Reuses the existing release job unless none exists or it ended by cancellation, so repeated
     * removals share one release.
     */
    fun releaseSlot(slot: PlaybackSession): Deferred<*> {
        val existing = slot.releaseJob
        if (existing != null && (!existing.isCompleted || !existing.isCancelled)) {
            return existing
        }
        val created = jobScope.async(block = SessionJob(this, slot, 2))
        slot.releaseJob = created
        return created
    }

    /**
     * A removal touching either linked slot cancels the link first. Marking the slot dead makes
     * later handleFailure, finishSlot and applyVolume calls return early.
     */
    fun removeSlot(slot: PlaybackSession) {
        val link = systemLink
        if (link != null && (link.currentSlot === slot || link.nextSlot === slot)) {
            cancelSystemLink(false)
        }
        slot.alive = false
        slot.monitorJob?.cancel()
        slot.fadeJob?.cancel()
        // A standby slot going away voids any output waiting to commit onto it.
        if (standbySlot === slot) {
            activeOutput = null
        }
        slot.engine.stop()
        slot.prepareJob?.cancel()
        if (activeSlot === slot) {
            activeSlot = null
        }
        if (standbySlot === slot) {
            standbySlot = null
        }
        releaseSlot(slot)
    }

    /**
     * Only the target is stored here. A new SessionJob starts only when no earlier one is active,
     * so back-to-back calls during a fade share one job.
     */
    fun applyVolume(slot: PlaybackSession) {
        if (!slot.alive || !slot.prepared) {
            return
        }
        slot.targetVolume = outputVolume * masterVolume * slot.volumeFactor
        val currentFadeJob = slot.fadeJob
        if (currentFadeJob == null || !currentFadeJob.isActive) {
            slot.fadeJob = jobScope.launch(block = SessionJob(slot, this, 3))
        }
    }

    /**
     * Cancels any earlier monitor first, so each slot keeps a single one.
     */
    fun startMonitor(slot: PlaybackSession) {
        slot.monitorJob?.cancel()
        slot.monitorJob = jobScope.launch(block = SessionStep(slot, this))
    }

    // ---- what the engine asks of the dual backend ----

    /** Opens the execution's item in a fresh active slot and brings it to its start. */
    suspend fun prepareFresh(spec: SlotSpec): PlaybackSnapshot? {
        // The execution's volume becomes the output volume shared by all slots.
        outputVolume = spec.volume
        val slot = createSlot(spec, null, null)
        activeSlot = slot
        return prepareSlot(slot, spec) as PlaybackSnapshot?
    }

    /**
     * Opens the next item in the standby slot for [request], on the active slot's audio session
     * so the effects go on applying; it stays silent until a transition starts it.
     */
    suspend fun prepareStandby(spec: SlotSpec, request: TransitionRequest): PlaybackSnapshot? {
        check(standbySlot == null) { "Standby slot is still occupied" }
        // A missing snapshot, or a session id of 0 or below, passes null to engineFactory.
        val audioSessionId = activeSlot?.snapshot?.audioSessionId?.takeIf { it > 0 }
        val slot = createSlot(spec, request, audioSessionId)
        standbySlot = slot
        return prepareSlot(slot, spec) as PlaybackSnapshot?
    }

    /** Runs one command of the active execution against its slot. */
    suspend fun execute(state: BackendState, action: QueueExecutionAction, onError: (Exception) -> Unit) {
        // SetVolume reaches every slot and needs no current execution; any other command first
        // requires action's identity to be the live active slot.
        val operation = action.operation
        if (operation is SetVolume) {
            outputVolume = operation.value
            for (slot in slots.values.toList()) {
                applyVolume(slot)
            }
            return
        }
        val slot = requireCurrent(action.identity)
        // Play and pause only go ahead while they are the newest of their kind.
        val isCurrent = IsCurrentItemCheck(slot, this, PlaybackPositionCheck(state, action, 0), 0)
        when (operation) {
            PlayOperation -> runGuarded(slot) { slot.engine.runAction(isCurrent) }
            PauseOperation -> {
                runGuarded(slot) { slot.engine.setTrack(isCurrent) }
                // The paused position is read once so the queue player shows where it stopped.
                jobScope.launch {
                    try {
                        FunctionReferenceAdapter(1, this@CrossfadeManager, slot).invoke()
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            }
            is Speed -> runGuarded(slot) { slot.engine.setSpeed(operation.value) }
            is SeekTo -> coroutineScope { CacheTrimCoroutine(operation.positionMs, this@CrossfadeManager, action.identity).invoke(this) }
            else -> error("Unexpected dual command")
        }
    }

    /**
     * Starts the prepared standby slot under the active one and fades between them over
     * [durationMs]; the returned output tells when and how the hand-over started.
     */
    suspend fun startCrossfade(request: TransitionRequest, durationMs: Long, permission: () -> Boolean): QueueTransitionStart =
        coroutineScope { SlotStartAction(durationMs, this@CrossfadeManager, request, permission).invoke(this) }

    /**
     * Links the active slot's player to the prepared standby one, so the system starts it the
     * moment the active one ends; returns once the standby slot took over.
     */
    suspend fun linkStandby(request: TransitionRequest, permission: () -> Boolean): QueueTransitionStart {
        // Needs the standby prepared for this same request and no link, output or fade in
        // progress; only a MediaPlayerBackend engine can link.
        val current = requireCurrent(request.identity)
        val next = checkNotNull(standbySlot?.takeIf { it.request == request && it.prepared }) { "No prepared standby slot" }
        check(systemLink == null && activeOutput == null && retiringSlot == null)
        val currentBackend = current.engine as? MediaPlayerBackend ?: error("System link requires MediaPlayer")
        val link = SystemLink(request, current, next, permission)
        // Set before linking so the predicate passed to linkPlayer is true; it turns false once
        // the link is replaced or cancelled or either slot dies.
        systemLink = link
        try {
            runGuarded(current) {
                currentBackend.linkPlayer(next.engine) { systemLink === link && current.alive && next.alive && permission() }
            }
        } catch (e: Exception) {
            // Skipped when a failure callback already cancelled this link meanwhile.
            if (systemLink === link) {
                cancelSystemLink(true)
            }
            throw e
        }
        // Suspends until commitGapless completes the result or cancelSystemLink fails it.
        return link.result.await()
    }

    /**
     * Makes the slot that took over the active one: after a crossfade the old slot fades out and
     * is retired when the fade ends; after a gapless hand-over the old slot is released at once.
     */
    fun commitHandoff(output: QueueTransitionStart): Boolean {
        // Only the exact object from the latest start is accepted; any other returns false without
        // changes.
        if (activeOutput !== output) {
            return false
        }
        val current = activeSlot ?: return false
        val next = standbySlot?.takeIf { it.request == output.transition && it.alive } ?: return false
        activeOutput = null
        standbySlot = null
        activeSlot = next
        // A crossfade keeps the current factor for runFade to drive; a gapless hand-over plays at
        // full factor at once.
        next.volumeFactor = if (output.mode == TransitionType.CROSSFADE) next.volumeFactor else 1.0f
        if (output.mode == TransitionType.GAPLESS) {
            // Cleared before removing the old slot so that removeSlot does not cancel the link
            // that just succeeded.
            systemLink = null
            removeSlot(current)
            applyVolume(next)
            return true
        }
        retiringSlot = current
        standbyOutput = output
        transitionJob = jobScope.launch { runFade(output, current) }
        return true
    }

    /**
     * Fades the retiring slot out and the active one in over the output's duration, then retires
     * the old slot.
     */
    suspend fun runFade(output: QueueTransitionStart, retiring: PlaybackSession) {
        // Progress comes from the manager's clock, so a late tick catches up. With duration 4000
        // and 1000 ms elapsed, progress is 0.25, leaving the old slot at 0.75 and the new one at
        // 0.25. A duration of 0 is raised to 1 ms so the division stays finite.
        val incoming = activeSlot
        val durationMs = output.durationMs.coerceAtLeast(1L)
        while (true) {
            val elapsed = (callback() - output.startedAtMs).coerceAtLeast(0L)
            val progress = (elapsed.toFloat() / durationMs).coerceIn(0.0f, 1.0f)
            retiring.volumeFactor = 1.0f - progress
            applyVolume(retiring)
            if (incoming != null) {
                incoming.volumeFactor = progress
                applyVolume(incoming)
            }
            if (progress >= 1.0f) {
                break
            }
            delay(50L)
        }
        promoteStandby()
    }

    /** Ends a running fade at once: the incoming slot plays on alone at full volume. */
    fun cancelFade() {
        if (retiringSlot != null) {
            promoteStandby()
        }
    }

    /** Drops what was prepared for [request]: its gapless link and its standby slot. */
    suspend fun discardTransition(request: TransitionRequest, immediate: Boolean) {
        @Suppress("UNCHECKED_CAST")
        withContext(dispatcher, ClearSessionJob(this, request, immediate, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Tells every slot's engine to take no more work. */
    fun stopAll() {
        // Only stops engines; the slots keep their roles and stay alive.
        for (slot in slots.values.toList()) {
            slot.engine.stop()
        }
    }

    /** Releases every slot and ends the backend's jobs. */
    suspend fun close() = coroutineScope { BackendTask(this@CrossfadeManager, 0).invoke(this) }

    /** Releases every slot, waiting at most [maxAgeMs] for the engines to let go. */
    suspend fun release(maxAgeMs: Long) {
        // On timeout, withTimeoutOrNull yields null and the call returns normally.
        withTimeoutOrNull(maxAgeMs) { close() }
    }

    // ---- the names the compiled steps use ----

    /** What the slots report about transitions: completed, failed, started. */
    @JvmField val eventSink: (Any) -> Unit = transitionListener

    /** The slot finished playing its item. */
    fun onSlotDone(slot: PlaybackSession) = finishSlot(slot)

    /**
     * Static entry points forwarding to removeSlot and handleFailure on the given manager.
     */
    companion object {
        @JvmStatic
        fun retireSlot(manager: CrossfadeManager, slot: PlaybackSession) = manager.removeSlot(slot)

        @JvmStatic
        fun handleFailure(manager: CrossfadeManager, slot: PlaybackSession, error: Exception) =
            manager.handleFailure(slot, error)
    }
}
