package app.player

import app.link.SystemLink
import app.playback3.PlayerEventType
import app.playback3.QueueExecutionIdentity
import app.playback3.QueueSlotPreparation
import app.playback3.QueueTransitionIdentity
import app.queue.PlayerQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/*
 * The names CrossfadeManager (the dual backend: an active and a standby slot, each a
 * PlaybackSession with its own player engine) and its steps give the slot's Java fields, the
 * backend's readings and the gapless link, and the suspend blocks it runs.
 */

// A slot under CrossfadeManager's names: what it prepares, the transition it was made for,
// whether it is still in use, prepared and started, its volume factor and pending volume, the
// speed it started with, and its jobs.
val PlaybackSession.spec: QueueSlotPreparation get() = settings
val PlaybackSession.request: QueueTransitionIdentity? get() = listener
var PlaybackSession.alive: Boolean
    get() = released
    set(value) { released = value }
var PlaybackSession.prepared: Boolean
    get() = pendingSeek
    set(value) { pendingSeek = value }
var PlaybackSession.started: Boolean
    get() = looping
    set(value) { looping = value }
var PlaybackSession.volumeFactor: Float
    get() = startVolume
    set(value) { startVolume = value }
var PlaybackSession.targetVolume: Float?
    get() = volumeOverride
    set(value) { volumeOverride = value }
val PlaybackSession.startMode: Float get() = currentVolume
var PlaybackSession.fadeJob: Job?
    get() = mediaStream
    set(value) { mediaStream = value }
var PlaybackSession.prepareJob: Job?
    get() = pendingTrack
    set(value) { pendingTrack = value }
var PlaybackSession.monitorJob: Job?
    get() = currentTrack
    set(value) { currentTrack = value }
var PlaybackSession.releaseJob: Deferred<*>?
    get() = errorState
    set(value) { errorState = value }
val PlaybackSession.mutex get() = lock
/** The volume the slot's engine was last set to. */
var PlaybackSession.volume: Float
    get() = endVolume
    set(value) { endVolume = value }

// The other steps' names for the same fields.
var PlaybackSession.scheduled: Boolean
    get() = finished
    set(value) { finished = value }
val PlaybackSession.requestOrNull: Job? get() = monitorJob
val PlaybackSession.enabled: Boolean get() = alive
val PlaybackSession.playing: Boolean get() = started && !finished
val PlaybackSession.completed: Boolean get() = snapshot?.completed == true

/** The key pending retirements are filed under. */
val QueueExecutionIdentity.id: Long get() = playbackRoundId

/** A backend reading under the names the dual backend reads it by. */
typealias PlayerSnapshot = PlaybackSnapshot
val PlaybackSnapshot.isEnded: Boolean get() = completed
val PlaybackSnapshot.isPlaying: Boolean get() = playing
/** A player that does not play yet (or no more) is not past its transition point. */
val PlaybackSnapshot.isBuffering: Boolean get() = !playing
val PlaybackSnapshot.position: Long get() = positionMs

/** The slot a gapless link hands over to. */
val SystemLink.session: PlaybackSession get() = nextSlot

/** Records the audio session a slot plays on; the effects follow the newest one. */
fun AudioSessionTracker.track(identity: QueueExecutionIdentity, audioSessionId: Int) {
    sessionIdsByItem[identity] = audioSessionId
    if (!hasActiveSession || activeSessionId != audioSessionId) {
        hasActiveSession = true
        activeSessionId = audioSessionId
        onSessionChanged.invoke(audioSessionId)
    }
}

/** The slot's engine is gone: its audio session no longer counts. */
fun AudioSessionTracker.onReleased(identity: QueueExecutionIdentity) = untrack(identity)

// ---- the suspend blocks CrossfadeManager runs ----

/** 0 puts the slot back to full volume, 2 releases it, 3 applies its pending volume. */
fun SessionJob(slot: PlaybackSession, manager: CrossfadeManager, kind: Int): suspend CoroutineScope.() -> Unit =
    { FunctionReferenceAdapter(kind, manager, slot).invoke() }

fun SessionJob(manager: CrossfadeManager, slot: PlaybackSession, kind: Int): suspend CoroutineScope.() -> Unit =
    SessionJob(slot, manager, kind)

/** Opens the slot's item on its engine; the slot's queue listener hears of start, end and errors. */
fun SessionStep(spec: QueueSlotPreparation, slot: PlaybackSession, manager: CrossfadeManager): suspend CoroutineScope.() -> Unit =
    { slot.engine.prepare(spec.item, PlayerQueue(manager, slot)) }

/** Reads the slot's position while it is in use, twice a second. */
fun SessionStep(slot: PlaybackSession, manager: CrossfadeManager): suspend CoroutineScope.() -> Unit = {
    while (slot.alive) {
        manager.pollPosition(slot, PlayerEventType.PROGRESS)
        delay(500L)
    }
}

/**
 * Brings a prepared slot to its start: the start position, the speed, the volume; records its
 * audio session and returns its first reading.
 */
fun StartStep(spec: QueueSlotPreparation, slot: PlaybackSession, manager: CrossfadeManager): suspend () -> PlaybackSnapshot? = {
    if (spec.positionMs > 0L) {
        slot.engine.seekTo(spec.positionMs)
    }
    slot.engine.setSpeed(spec.speed)
    slot.prepared = true
    manager.applyVolume(slot)
    val reading = slot.engine.currentState() as PlaybackSnapshot?
    slot.snapshot = reading
    val audioSessionId = reading?.audioSessionId
    if (audioSessionId != null && audioSessionId > 0) {
        manager.audioTracker.track(spec.identity, audioSessionId)
    }
    reading
}

/** Runs [block] under the slot's lock, only while the slot is in use (and prepared, if [pinned]). */
fun <T> GuardedOperation(
    slot: PlaybackSession,
    manager: CrossfadeManager,
    pinned: Boolean,
    block: suspend () -> T,
): suspend CoroutineScope.() -> T = { MutexGuardedJob(slot, manager, pinned, block).invoke() }

/** After a gapless link was cancelled the current player stops handing over to the next one. */
fun LinkResetJob(
    previous: Deferred<Unit>,
    link: SystemLink,
    manager: CrossfadeManager,
    failed: Boolean,
): suspend CoroutineScope.() -> Unit = {
    try {
        previous.await()
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
    }
    val current = link.currentSlot
    val backend = current.engine as? MediaPlayerBackend
    if (current.alive && backend != null) {
        try {
            backend.linkPlayer(null) { current.alive }
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
        }
    }
    // A failed hand-over after the current item already ended completes it the ordinary way.
    if (failed && current.finished) {
        current.finished = false
        manager.finishSlot(current)
    }
}

/** Waits for the next slot to play once the current one finished, then commits or cancels. */
typealias LinkCommitJob = DelayedStopTask

/** The transition a crossfade output belongs to. */
val app.playback3.QueueTransitionStart.request: QueueTransitionIdentity get() = transition

// ---- the dual backend under the names its steps (teardown, seek, volume, link commit, slot
// jobs) give it ----

val CrossfadeManager.backend: kotlinx.coroutines.CoroutineDispatcher get() = dispatcher

/** Stopping the hand-over machinery: a pending gapless link is cancelled. */
fun CrossfadeManager.setRunning(running: Boolean) {
    if (!running) {
        cancelSystemLink(false)
    }
}

var CrossfadeManager.scheduleJob: Job?
    get() = transitionJob
    set(value) { transitionJob = value }
var CrossfadeManager.nextEntry: app.playback3.QueueTransitionStart?
    get() = standbyOutput
    set(value) { standbyOutput = value }
var CrossfadeManager.currentEntry: app.playback3.QueueTransitionStart?
    get() = activeOutput
    set(value) { activeOutput = value }
val CrossfadeManager.entries: LinkedHashMap<QueueExecutionIdentity, PlaybackSession> get() = slots
val CrossfadeManager.sessions: LinkedHashMap<QueueExecutionIdentity, PlaybackSession> get() = slots
val CrossfadeManager.pendingEntries: LinkedHashMap<Long, PlaybackSession> get() = pendingRetirements
val CrossfadeManager.startupJob: Deferred<Unit> get() = lastReset
val CrossfadeManager.previousEntry: PlaybackSession? get() = retiringSlot
val CrossfadeManager.timeoutMs: Long get() = operationTimeoutMs
val CrossfadeManager.timeoutMillis: Long get() = operationTimeoutMs
val CrossfadeManager.fadeTimeout: Long get() = operationTimeoutMs
val CrossfadeManager.snapshotStore: app.registry.EngineRegistry get() = cache
val CrossfadeManager.currentLink: SystemLink? get() = systemLink
var CrossfadeManager.volume: Float
    get() = outputVolume
    set(value) { outputVolume = value }
var CrossfadeManager.fadeVolume: Float
    get() = masterVolume
    set(value) { masterVolume = value }

fun CrossfadeManager.stopEntry(slot: PlaybackSession) = removeSlot(slot)
fun CrossfadeManager.disposeEntry(slot: PlaybackSession) = releaseSlot(slot)
fun CrossfadeManager.removeSession(slot: PlaybackSession): Deferred<*> = releaseSlot(slot)
suspend fun CrossfadeManager.awaitStopped(slot: PlaybackSession) {
    releaseSlot(slot).await()
}
fun CrossfadeManager.entryFor(identity: QueueExecutionIdentity): PlaybackSession = requireCurrent(identity)
fun CrossfadeManager.finishEntry(slot: PlaybackSession) = finishSlot(slot)
fun CrossfadeManager.markStarted(slot: PlaybackSession) = reportEnded(slot)
fun CrossfadeManager.resumeLink(link: SystemLink, positionMs: Long) = commitGapless(link, positionMs)
suspend fun CrossfadeManager.ensureNotRetired(slot: PlaybackSession) = ensureLive(slot)
suspend fun CrossfadeManager.tryCommit(slot: PlaybackSession, trigger: PlayerEventType) = pollPosition(slot, trigger)
suspend fun <T> CrossfadeManager.runOnEntry(slot: PlaybackSession, block: suspend () -> T): T = runGuarded(slot, block)
suspend fun CrossfadeManager.seekEntry(slot: PlaybackSession, positionMs: Long) = slot.engine.seekTo(positionMs)
suspend fun CrossfadeManager.applyEntryVolume(slot: PlaybackSession, volume: Float) =
    EntryVolumeCoroutine(slot, volume).invoke()

/** A seek ends any crossfade: the output goes, the slots keep only what they play. */
fun CrossfadeManager.clearSchedule() {
    transitionJob?.cancel()
    transitionJob = null
    standbyOutput = null
    activeOutput = null
}

/** After a fade was cut short the slot plays on alone, at full volume. */
fun CrossfadeManager.detachCurrent(slot: PlaybackSession) {
    val retiring = retiringSlot
    retiringSlot = null
    if (retiring != null && retiring !== slot) {
        removeSlot(retiring)
    }
    slot.volumeFactor = 1.0f
    applyVolume(slot)
}

/** Applies the current volumes to every slot. */
fun CrossfadeManager.applyVolume() {
    for (slot in slots.values.toList()) {
        applyVolume(slot)
    }
}

/** The slot's last reading, as the link commit step stores it. */
var PlaybackSession.lastSnapshot: PlaybackSnapshot?
    get() = snapshot
    set(value) { snapshot = value }

/** Starts the slot's player if the check still agrees; the crossfade's setup step. */
suspend fun PlayerEngine.execute(check: () -> Any?) = runAction(check)

/** The check a crossfade's candidate runs before it starts: both slots in place, still wanted. */
typealias CrossfadeSetup = NextPlayerAction

/** The check a gapless link runs before it sets the next player. */
typealias LinkCallback = ReadyCheck

/** The slot of [identity]; it must exist. */
fun CrossfadeManager.obtainSession(identity: QueueExecutionIdentity): PlaybackSession = checkNotNull(slots[identity])

/** Waits on the last link reset before the slots are counted. */
val CrossfadeManager.setupJob: Deferred<Unit> get() = lastReset

// ---- an engine session (BackendState) and its messages under the engine's names ----

val BackendState.eventSink: (Any?) -> Unit get() = { emit.invoke(it) }
var BackendState.streamId: QueueExecutionIdentity
    get() = currentItem
    set(value) { currentItem = value }
var BackendState.lastStreamId: QueueExecutionIdentity?
    get() = pendingItem
    set(value) { pendingItem = value }
val BackendState.identity: QueueExecutionIdentity get() = currentItem
var BackendState.kind: Long
    get() = lastSeekRequestId
    set(value) { lastSeekRequestId = value }
var BackendState.playJob: Job?
    get() = session
    set(value) { session = value }
@Suppress("UNCHECKED_CAST")
val BackendState.events: kotlinx.coroutines.channels.Channel<ActionMessage> get() = actionChannel as kotlinx.coroutines.channels.Channel<ActionMessage>
val BackendState.channel: kotlinx.coroutines.channels.Channel<ActionMessage> get() = events

/** The session's backend takes no more work. */
fun BackendState.stop() {
    backend?.stopAll()
}

/** Releases the session's backend and its slots. */
suspend fun BackendState.dispose() {
    val owner = backend ?: return
    kotlinx.coroutines.withContext(owner.dispatcher) { owner.close() }
}

val ActionMessage.key: app.playback3.QueueExecutionAction get() = action
@Suppress("UNCHECKED_CAST")
val ActionMessage.callback: (app.playback3.Result) -> Unit get() = { (emit as Function1<Any?, Any?>).invoke(it) }

/** A play or pause that a newer one replaced ends as cancelled. */
typealias SessionClosedException = SupersededActionException

/** Where the player is after a seek failed. */
typealias SeekResult = PlaybackSnapshot

/** Reads the execution's slot after a failed seek. */
suspend fun CrossfadeManager.recover(action: app.playback3.QueueExecutionAction): PlaybackSnapshot? =
    requireCurrent(action.identity).engine.currentState() as PlaybackSnapshot?

/** An action's run was not answered: no session, superseded or timed out. */
typealias ActionCancelled = app.playback3.CancelledResult

/** The backend for an item: wma on ijk, gapless and MIDI on MediaPlayer, else by API level. */
object BackendSelector {
    fun select(item: app.media.MediaMetadata, preferMediaPlayer: Boolean): PlayerType =
        app.flow3.PlayerEngineSelector.selectEngine(item, preferMediaPlayer, 0)
}

/** What a fresh slot prepares for a prepare action: its item at its position, speed and volume 1. */
fun PreparedState(
    identity: QueueExecutionIdentity,
    item: app.media.MediaMetadata,
    seekTo: Long,
    backendType: PlayerType,
): QueueSlotPreparation = QueueSlotPreparation(identity, item, seekTo, 1.0f, 1.0f, backendType)

/** A finished preparation: where the player stands. */
fun PrepareResult(positionMs: Long?): app.playback3.PrepareResult = app.playback3.PreparedState(positionMs ?: 0L)

/** The position of a preparation's first reading. */
val PlaybackSnapshot?.value: Long? get() = this?.positionMs

/**
 * Prepares the execution's item in this backend again: the old slots go, the new slot may keep
 * the audio session when [allowShared].
 */
suspend fun CrossfadeManager.prepareShared(allowShared: Boolean, spec: QueueSlotPreparation): PlaybackSnapshot? {
    val audioSessionId = if (allowShared) activeSlot?.snapshot?.audioSessionId?.takeIf { it > 0 } else null
    for (slot in slots.values.toList()) {
        removeSlot(slot)
    }
    val slot = createSlot(spec, null, audioSessionId)
    activeSlot = slot
    return prepareSlot(slot, spec) as PlaybackSnapshot?
}
