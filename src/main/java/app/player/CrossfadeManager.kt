package app.player

import app.backend.BackendTask
import app.collection.CollectionItem
import app.link.SystemLink
import app.playback3.ExecutionIdentity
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

/**
 * Owns up to two physical slots, active and standby, plus an optional gapless system link. Slots
 * leave through removeSlot, which releases their engines.
 */
class CrossfadeManager(
    val engineFactory: (Any?, Int?) -> PlaybackEngine,
    val audioTracker: AudioSessionTracker,
    val dispatcher: CoroutineDispatcher,
    val transitionListener: (Any) -> Unit,
    val playbackListener: (Any) -> Unit,
    val callback: () -> Long
) {
    var activeSlot: PlaybackSession? = null
    var standbySlot: PlaybackSession? = null
    var closed: Boolean = false
    var activeOutput: QueueTransitionStart? = null
    var retiringSlot: PlaybackSession? = null
    var standbyOutput: QueueTransitionStart? = null
    var transitionJob: Job? = null
    var systemLink: SystemLink? = null
    val prepareTimeoutMs: Long = 3000L
    val operationTimeoutMs: Long = 7000L
    val resetDelayMs: Long = 1000L
    val jobScope = CoroutineScope(SupervisorJob() + dispatcher)
    val cache = CollectionItem(audioTracker)
    val slots = LinkedHashMap<ExecutionIdentity, PlaybackSession>()
    /**
     * Identities are only ever added here, so each identity can back one slot at most.
     */
    val claimedIds = LinkedHashSet<ExecutionIdentity>()
    /**
     * Holds started slots that failed while active, keyed by identity key; commitSlot drops the
     * entry.
     */
    val pendingRetirements = LinkedHashMap<Long, PlaybackSession>()
    var outputVolume: Float = 1.0f
    var masterVolume: Float = 1.0f
    /**
     * Starts completed, so the first link reset has nothing to wait on.
     */
    var lastReset: Deferred<Unit> = CompletableDeferred(Unit)

    fun createSlot(spec: SlotSpec, request: TransitionRequest, audioSessionId: Int?): PlaybackSession {
        check(!closed) { "Dual backend is closed" }
        check(slots.size < 2) { "Both physical slots are still occupied" }
        val identity = spec.identity
        // Checked before the engine is created, so a reused identity fails without allocating one.
        check(claimedIds.add(identity)) { "Execution identity cannot be reused" }
        val engine = engineFactory(spec.item, audioSessionId)
        val slot = PlaybackSession(spec, request, audioSessionId, engine)
        slots[identity] = slot
        synchronized(cache.lock) {
            // An existing cache entry for this identity fails the call.
            check(cache.entries.put(identity, engine) == null)
        }
        return slot
    }

    fun reportEnded(slot: PlaybackSession) {
        // Ended is reported at most once, and only for a slot that reported started.
        if (slot.started && !slot.endReported) {
            slot.endReported = true
            val spec = slot.spec
            playbackListener(PlaybackEnded(spec.identity, spec.media, slot.position?.positionMs ?: 0L))
        }
    }

    fun handleFailure(slot: PlaybackSession, error: Exception) {
        if (!slot.alive) {
            return
        }
        // A failure in the slot queued for gapless takeover only cancels the link; no
        // TransitionError is sent.
        if (systemLink?.nextSlot === slot) {
            cancelSystemLink(true)
            return
        }
        // A failure in the active slot counts as in transition while a standby output is pending.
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
                    removeSlot(slot)
                } else {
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

    suspend fun restoreVolume(slot: PlaybackSession) {
        slot.volumeFactor = 1.0f
        slot.fadeJob?.cancel()
        slot.targetVolume = null
        withTimeout(1000L, SessionJob(slot, this, 0))
    }

    suspend fun prepareSlot(slot: PlaybackSession, spec: SlotSpec): Any? {
        slot.prepareJob = coroutineContext[Job]
        try {
            withTimeout(prepareTimeoutMs, SessionStep(spec, slot, this))
            // Preparation gets up to 3 s, then the start step up to 7 s.
            return withTimeout(operationTimeoutMs, GuardedOperation(slot, this, false, StartStep(spec, slot, this)))
        } catch (e: Throwable) {
            // Cleared first so that removeSlot does not cancel the running job
            slot.prepareJob = null
            removeSlot(slot)
            throw e
        } finally {
            slot.prepareJob = null
        }
    }

    fun requireCurrent(identity: ExecutionIdentity): PlaybackSession {
        check(!closed) { "Dual backend is closed" }
        return activeSlot?.takeIf { it.spec.identity == identity && it.alive }
            ?: error("Current execution is obsolete")
    }

    suspend fun pollPosition(slot: PlaybackSession, trigger: ProgressTrigger) {
        // Captured before the suspending read; a changed generation means this position is stale
        // and is dropped.
        val generation = slot.generation
        try {
            val position = withTimeout(1000L, PositionRequest(slot, 12))
            ensureLive(slot)
            if (generation != slot.generation) {
                return
            }
            val spec = slot.spec
            slot.position = position
            if (slot.started && position != null) {
                playbackListener(PlaybackProgress(spec.identity, spec.media, position.positionMs, trigger))
            }
            // For the link's current slot, finishing happens once playback has ended, or has
            // reached the transition point while not buffering. A transition point of zero or less
            // disables the early finish.
            if (systemLink?.currentSlot === slot && position != null) {
                if (!position.isEnded) {
                    if (position.isBuffering) {
                        return
                    }
                    val threshold = spec.media.transitionPointMs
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

    fun commitSlot(slot: PlaybackSession) {
        pendingRetirements.remove(slot.spec.identity.key)
        slot.committed = true
        if (!slot.started) {
            slot.started = true
            val spec = slot.spec
            playbackListener(PlaybackStarted(spec.identity, spec.media, slot.position?.positionMs ?: 0L, slot.startMode))
        }
        startMonitor(slot)
    }

    suspend fun ensureLive(slot: PlaybackSession) {
        coroutineContext.ensureActive()
        check(slot.alive) { "Physical slot is retired" }
    }

    suspend fun <T> runGuarded(slot: PlaybackSession, block: suspend () -> T): T {
        // Every guarded operation is limited to operationTimeoutMs, 7 s.
        return withTimeout(operationTimeoutMs, GuardedOperation(slot, this, true, block))
    }

    fun cancelSystemLink(failed: Boolean) {
        val link = systemLink ?: return
        systemLink = null
        activeOutput = null
        link.commitJob?.cancel()
        // Waiters on the link result get an exception instead of waiting forever.
        link.result.completeExceptionally(IllegalStateException("System link cancelled"))
        // systemLink is already null, so the removeSlot call here does not re-enter this method.
        removeSlot(link.nextSlot)
        val previous = lastReset
        // Each reset receives the previous one, so resets run in order.
        lastReset = jobScope.async(block = LinkResetJob(previous, link, this, failed))
    }

    fun finishSlot(slot: PlaybackSession) {
        if (!slot.alive) {
            return
        }
        slot.finished = true
        val link = systemLink
        if (link != null && link.currentSlot === slot) {
            // At most one commit job per link, and none once an output exists.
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

    fun promoteStandby() {
        // No-op unless a crossfade is retiring a slot; in that case a standby output must exist.
        val retiring = retiringSlot ?: return
        val standby = checkNotNull(standbyOutput)
        standbyOutput = null
        retiringSlot = null
        transitionJob?.cancel()
        transitionJob = null
        removeSlot(retiring)
        // The remaining slot goes back to full volume factor after the fade.
        activeSlot?.let {
            it.volumeFactor = 1.0f
            applyVolume(it)
        }
        transitionListener(TransitionCompleted(retiring.spec.identity, standby.request))
    }

    suspend fun runBackendTask() {
        withContext(dispatcher, BackendTask(this, 1))
    }

    fun commitGapless(link: SystemLink, offsetMs: Long) {
        // Commits only for the current link, with permission, a live next slot and no existing
        // output; otherwise nothing happens. The output has zero duration and carries offsetMs
        // unchanged.
        if (systemLink === link && link.permission() && link.nextSlot.alive && activeOutput == null) {
            val current = link.currentSlot
            current.finished = true
            current.monitorJob?.cancel()
            link.commitJob?.cancel()
            val output = QueueTransitionStart(
                link.request,
                callback(),
                0L,
                link.nextSlot.spec.item,
                TransitionType.GAPLESS,
                offsetMs
            )
            activeOutput = output
            link.result.complete(output)
        }
    }

    fun releaseSlot(slot: PlaybackSession): Deferred<*> {
        val existing = slot.releaseJob
        if (existing != null && (!existing.isCompleted || !existing.isCancelled)) {
            return existing
        }
        val created = jobScope.async(block = SessionJob(this, slot, 2))
        slot.releaseJob = created
        return created
    }

    fun removeSlot(slot: PlaybackSession) {
        val link = systemLink
        // Removing either linked slot cancels the whole link first.
        if (link != null && (link.currentSlot === slot || link.nextSlot === slot)) {
            cancelSystemLink(false)
        }
        slot.alive = false
        slot.monitorJob?.cancel()
        slot.fadeJob?.cancel()
        if (standbySlot === slot) {
            // A standby removed before commit drops the pending output.
            activeOutput = null
        }
        slot.engine.release()
        slot.prepareJob?.cancel()
        if (activeSlot === slot) {
            activeSlot = null
        }
        if (standbySlot === slot) {
            standbySlot = null
        }
        releaseSlot(slot)
    }

    fun applyVolume(slot: PlaybackSession) {
        if (!slot.alive || !slot.prepared) {
            return
        }
        // Example: output 0.8, master 0.5 and factor 1.0 give a target of 0.4.
        slot.targetVolume = outputVolume * masterVolume * slot.volumeFactor
        val currentFadeJob = slot.fadeJob
        // A fade still running is left in place; only the target changes.
        if (currentFadeJob == null || !currentFadeJob.isActive) {
            slot.fadeJob = jobScope.launch(block = SessionJob(slot, this, 3))
        }
    }

    fun startMonitor(slot: PlaybackSession) {
        slot.monitorJob?.cancel()
        slot.monitorJob = jobScope.launch(block = SessionStep(slot, this))
    }
}
