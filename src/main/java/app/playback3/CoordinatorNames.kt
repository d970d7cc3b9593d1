package app.playback3

import app.dispatch2.PlayMode
import app.dispatch2.PlaybackQueue
import app.dispatch2.QueueChange
import app.dispatch2.QueueEditResult
import app.main.PlayerCallbackAdapter
import app.media.MediaMetadata
import app.media.StartPosition
import functions.Supplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/*
 * The names PlaybackCoordinator (the queue player of one attached session) gives the Java classes
 * it works with: its inputs, the engine's events and answers, the events it reports, the commands
 * it takes, the transition it prepares, and the queue.
 */

// ---- the inputs of its event loop ----

/** A command with the deferred that takes its answer and the check whether it still applies. */
typealias CommandRequest = Command

fun CommandRequest(command: QueueCommand, deferred: CompletableDeferred<QueueResponse>, isCurrent: () -> Boolean): Command =
    Command(command, deferred, Supplier { isCurrent() })

@Suppress("UNCHECKED_CAST")
val Command.deferred: CompletableDeferred<QueueResponse> get() = result as CompletableDeferred<QueueResponse>
fun Command.isCurrent(): Boolean = acceptIf.invoke() as Boolean

/** An event the engine reported for an execution. */
typealias ExecutionEvent = Event

/** The resolved start position of an execution, or why it could not be resolved. */
typealias LoadResult = Resolved
val Resolved.itemId: QueueExecutionIdentity get() = identity
val Resolved.error: Exception? get() = failure
val Resolved.startPositionMs: Long? get() = positionMs

val TransitionReady.outcome: BackendState get() = result
val TransitionStarted.handoff: QueueTransitionStart? get() = start
val QueueTransitionStart.backendType: app.player.PlayerType get() = backendKind

/** Wakes the loop so the transition schedule is worked out again. */
object TransitionTick : InternalEvent

/** The newest position waits to be taken. */
object PositionUpdate : InternalEvent

/** Saving the speed failed. */
typealias FailureEvent = SpeedSaveFailed
val SpeedSaveFailed.error: Exception get() = failure

// ---- what the engine reports ----

typealias QueueExecutionEvent = IdentityProvider
val IdentityProvider.itemId: QueueExecutionIdentity get() = identity()

typealias PositionEvent = Sample
val Sample.requestId: Long get() = afterSeekRequestId
val Sample.sequence: Long get() = sampleId
val Sample.bufferedMs: Long get() = bufferedPositionMs

/** Events passed on to the session's observers: a start, a position, an end. */
typealias PlayerInfoEvent = Started
typealias PlayerStatusEvent = Position
typealias PlayerNoticeEvent = EndedState

typealias PlaybackCompletedEvent = CompletedState
typealias PlaybackErrorEvent = ErrorState
val ErrorState.error: Exception get() = cause
val ErrorState.recoverable: Boolean get() = canFallback

val Result.outcome: PrepareResult get() = result

typealias PreparedResult = PreparedState
typealias SeekFailedResult = SeekFailedState

/** The next item is prepared on this backend, or its preparation failed. */
typealias PreparationReady = Ready
typealias PreparationFailed = FailedState
val FailedState.recoverable: Boolean get() = canFallback

// ---- the operations it sends ----

typealias PrepareOperation = Prepare
typealias SeekOperation = SeekTo
typealias SpeedOperation = Speed
typealias VolumeOperation = SetVolume
val Speed.speed: Float get() = value

val QueueExecutionAction.itemId: QueueExecutionIdentity get() = identity
val QueueExecutionAction.timeoutMs: Long get() = deadlineMs

var ExecutionHolder.timeoutJob: Job?
    get() = pending
    set(value) { pending = value }

// ---- what it reports to its owner ----

typealias PlaybackEvent = ExecutionResult
val StoppedAfterCurrentEvent: ExecutionResult get() = IdleState.INSTANCE
val PlaybackHaltedEvent: ExecutionResult get() = EmptyState.INSTANCE
typealias ExecutionFailedEvent = ExecutionFailedState
typealias SeekFailedEvent = SeekFailed
typealias StateSyncFailedEvent = PersistenceFailed
typealias UnsupportedMediaEvent = MissingSourceState
typealias InternalFailureEvent = SettingsSaveFailed

/** Its answer to a command: accepted with the queue's revision, or rejected. */
typealias ResultTimerView = QueueResponse

// ---- its state ----

typealias PositionSnapshot = QueuePlayerProgress

val QueueExecutionIdentity.ownerId: Long get() = sessionEpoch
val QueueExecutionIdentity.sequence: Long get() = playbackRoundId

/** The focus gain scales the player's volume; mainVolume is the volume the user set. */
val QueuePlayerSnapshot.volume: Float get() = focusGain
val QueuePlayerSnapshot.volumeScale: Float get() = mainVolume
val QueuePlayerSnapshot.error: Exception? get() = failure

/** A changed copy, argument by argument; the main volume is kept, as every copy keeps it. */
fun QueuePlayerSnapshot.copy(
    queue: PlaybackQueue = this.queue,
    phase: PlayerPhase = this.phase,
    playWhenReady: Boolean = this.playWhenReady,
    execution: QueueExecutionIdentity? = this.execution,
    positionMs: Long? = this.positionMs,
    speed: Float = this.speed,
    appliedSpeed: Float? = this.appliedSpeed,
    volume: Float = this.focusGain,
    transitionSettings: QueueTransitionSettings = this.transitionSettings,
    stopAfterCurrent: Boolean = this.stopAfterCurrent,
    error: Exception? = this.failure,
    artworkRevision: Long = this.artworkRevision,
): QueuePlayerSnapshot = QueuePlayerSnapshot(
    queue, phase, playWhenReady, execution, positionMs, speed, appliedSpeed, mainVolume, volume,
    transitionSettings, stopAfterCurrent, error, artworkRevision,
)

/** A fresh player state for [queue], with this speed and these transition settings. */
fun QueuePlayerSnapshot(queue: PlaybackQueue, speed: Float, transitionSettings: QueueTransitionSettings): QueuePlayerSnapshot =
    QueuePlayerSnapshot(queue, null, speed, transitionSettings, 0L, 0x10 or 0x1000)

val QueueTransitionSettings.crossfadeSeconds: Int get() = crossfadeDurationSeconds

// ---- the transition to the next item ----

/** The next item being prepared, with its identities and the moment its fade has to start. */
typealias TrackSource = PlaybackSession

fun TrackSource(
    ids: QueueTransitionIdentity,
    item: MediaMetadata,
    deadline: Long,
    type: TransitionType = TransitionType.CROSSFADE,
    mode: SessionMode? = SessionMode.DEFAULT,
): PlaybackSession = PlaybackSession(ids, item, deadline, type, if (mode == SessionMode.DEFAULT) 8 else 0)

val PlaybackSession.ids: QueueTransitionIdentity get() = identity
val PlaybackSession.deadline: Long get() = startPositionMs
val PlaybackSession.type: TransitionType get() = transitionType
var PlaybackSession.ready: Boolean
    get() = paused
    set(value) { paused = value }
var PlaybackSession.scheduled: Boolean
    get() = ended
    set(value) { ended = value }
var PlaybackSession.fadeMs: Long
    get() = lastPositionMs
    set(value) { lastPositionMs = value }
var PlaybackSession.job: Job?
    get() = listener
    set(value) { listener = value }

typealias TransitionIds = QueueTransitionIdentity
val QueueTransitionIdentity.from: QueueExecutionIdentity get() = parent
val QueueTransitionIdentity.to: QueueExecutionIdentity get() = candidate

// ---- step seeks ----

/** Builds step seeks on the last target while the player still lags behind it. */
typealias SeekAccelerator = PlayerCallbackAdapter
var PlayerCallbackAdapter.lastRequest: Any?
    get() = target
    set(value) { target = value }
fun PlayerCallbackAdapter.resolve(request: app.position.PositionSample): Long? = resolveScrubTime(request)

// ---- the commands it takes ----

typealias SetQueueCommand = ReplaceItems
val ReplaceItems.anchor: app.dispatch2.PlayMode2 get() = intent
val ReplaceItems.startMode: PlaybackCommand get() = playback

typealias SetQueueAndPlayCommand = ReplaceAndPlay
val ReplaceAndPlay.anchor: app.dispatch2.PlayMode2 get() = intent
val ReplaceAndPlay.selection: Int? get() = anchorIndex
val ReplaceAndPlay.start: StartPosition get() = startPosition

typealias PlayItemCommand = Select
val Select.key: String get() = entryId
val Select.restart: Boolean get() = forceReprepare
val Select.start: StartPosition get() = startPosition

typealias PlayMediaCommand = PlaySongPreservingQueue

typealias AddItemsCommand = InsertSongs
val InsertSongs.position: app.dispatch2.QueueDirection get() = mode

typealias RemoveItemCommand = RemoveEntry
val RemoveEntry.key: String get() = entryId

typealias RemoveItemsCommand = RemoveSongs

typealias MoveItemCommand = MoveEntry
val MoveEntry.fromKey: String get() = entryId
val MoveEntry.toKey: String? get() = beforeEntryId

/** New metadata for queued songs: the entries with their song ids take it over. */
typealias ReorderCommand = UpdateSongs
val UpdateSongs.keys: List<*> get() = templates

typealias RefreshMetadataCommand = InvalidateItems
val InvalidateItems.mediaIds: Set<Long>? get() = ids

typealias SetRepeatModeCommand = SetLoop
val SetLoop.repeatMode: PlayMode get() = mode

typealias SetTransitionSettingsCommand = SettingsChanged
typealias SetStopAfterCurrentCommand = StopAfterCurrent
typealias SetVolumeCommand = SetFocusGain
val SetFocusGain.volume: Float get() = gain
typealias SetSpeedCommand = SetSpeed
typealias SeekToCommand = Seek
typealias SeekStepCommand = SeekBy
val SeekBy.step: Long get() = deltaMs

val RefreshCommand: QueueCommand get() = RestoreQueue.INSTANCE
val ToggleShuffleCommand: QueueCommand get() = ToggleShuffle.INSTANCE
val PlayCommand: QueueCommand get() = app.playback.Play.INSTANCE
val PauseCommand: QueueCommand get() = app.playback.Pause.INSTANCE
val NextCommand: QueueCommand get() = app.playback.SkipNext.INSTANCE
val PreviousCommand: QueueCommand get() = app.playback.SkipPrevious.INSTANCE
val ClearCommand: QueueCommand get() = ResetSequential.INSTANCE
val StopCommand: QueueCommand get() = app.playback.Stop.INSTANCE

/** Plays when paused and pauses when playing; while preparing it asks to play. */
object TogglePlayPauseCommand : QueueCommand

/** Ends the session: the engine lets go of its players. */
object ReleaseCommand : QueueCommand

// ---- how a replaced queue starts ----

typealias QueueStartMode = PlaybackCommand
val StartNone: PlaybackCommand get() = PureEdit.INSTANCE
typealias StartSelect = SelectAndPrepare
val SelectAndPrepare.target: Int? get() = anchorIndex
val SelectAndPrepare.start: StartPosition get() = startPosition

/** A replaced queue that plays at once from the entry at [target]. */
class StartPlay(@JvmField val target: Int?, @JvmField val start: StartPosition) : PlaybackCommand

// ---- the queue under the queue player's names ----

val PlaybackQueue.originalOrder: List<String>
    @Suppress("UNCHECKED_CAST") get() = order as List<String>
val PlaybackQueue.currentKey: String? get() = currentId
val PlaybackQueue.repeatMode: PlayMode get() = mode
val PlaybackQueue.version: Long get() = revision
val PlaybackQueue.currentItem: MediaMetadata? get() = currentEntry() as MediaMetadata?
val PlaybackQueue.currentIndex: Int? get() = currentIndex()

fun PlaybackQueue.copy(
    items: Map<String, MediaMetadata> = this.items,
    order: List<*> = this.order,
    playOrder: List<*> = this.playOrder,
    currentKey: String? = this.currentId,
    repeatMode: PlayMode = this.mode,
    shuffled: Boolean = this.shuffled,
): PlaybackQueue = copy(items, order, playOrder, currentKey, repeatMode, shuffled)

fun QueueSnapshot(
    items: Map<String, MediaMetadata>,
    originalOrder: List<*>,
    order: List<*>,
    currentKey: String?,
    repeatMode: PlayMode,
    shuffled: Boolean,
    version: Long,
): PlaybackQueue = PlaybackQueue(items, originalOrder, order, currentKey, repeatMode, shuffled, version)

val QueueEditResult.queue: PlaybackQueue get() = snapshot
val QueueEditResult.error: app.dispatch2.QueueError? get() = rejection

/** The entries an edit added, removed or updated. */
val QueueChange.affectedKeys: Set<*> get() = addedEntryIds + removedEntryIds + updatedEntryIds
@Suppress("UNCHECKED_CAST")
val QueueChange.addedKeys: Set<String> get() = addedEntryIds as Set<String>

fun QueueEditResult(queue: PlaybackQueue): QueueEditResult = QueueEditResult(queue, null, null, 6)
