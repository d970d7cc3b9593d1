package app.playback3

import app.dispatch2.PlaybackQueue
import app.dispatch2.PrefetchController
import app.dispatch2.QueueChange
import app.dispatch2.QueueResult
import app.media.MediaMetadata
import app.media.StartFromDefault
import app.media.StartPosition
import functions.Supplier
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/*
 * The names SessionController (the queue player's session owner, PlayerController to the Java
 * side) gives the Java classes it works with: its state is a MainQueueState whose player
 * (QueuePlayerSnapshot) holds the queue; its answers are AcceptedState and RejectedState; its
 * commands are the QueueCommand classes of this package.
 */

/** The Java side's name for SessionController. */
typealias PlayerController = SessionController

/** submit with its default isCurrent, as callers written against the compiled default form call it. */
suspend fun SessionController.submitRequestWithDefaults(command: QueueCommand?): QueueResponse = submit(command)

// MainQueueState under SessionController's names.
val MainQueueState.state: PlaybackState get() = phase
val MainQueueState.queue: QueuePlayerSnapshot? get() = player
val MainQueueState.error: Exception? get() = failure

fun MainQueueState.copy(
    state: PlaybackState = this.phase,
    epoch: Long = this.epoch,
    queue: QueuePlayerSnapshot? = this.player,
    error: Exception? = this.failure,
): MainQueueState = MainQueueState(state, epoch, queue, error)

/**
 * The queue with no player attached: the phase follows from the queue, speed and transition
 * settings are the defaults, the position is the pending seek.
 */
fun QueueState(snapshot: PlaybackQueue, pendingPositionMs: Long? = null, revision: Long = 0L): QueuePlayerSnapshot =
    QueuePlayerSnapshot(snapshot, pendingPositionMs, 0f, null, revision, 0x20 or 0x200)

// QueuePlayerSnapshot under SessionController's names: the queue, the pending seek, the phase,
// the running execution and the artwork revision.
val QueuePlayerSnapshot.snapshot: PlaybackQueue get() = queue
val QueuePlayerSnapshot.pendingPositionMs: Long? get() = positionMs
val QueuePlayerSnapshot.selection: PlayerPhase get() = phase
val QueuePlayerSnapshot.pendingSelection: QueueExecutionIdentity? get() = execution
val QueuePlayerSnapshot.revision: Long get() = artworkRevision

fun QueuePlayerSnapshot.copy(
    pendingPositionMs: Long? = this.positionMs,
    revision: Long = this.artworkRevision,
): QueuePlayerSnapshot = QueuePlayerSnapshot.copy(
    this, null, null, false, null, pendingPositionMs, 0f, null, 0f, null, false, null, revision,
    0x1fff and 0x10.inv() and 0x1000.inv(),
)

// The queue under SessionController's names: its entries by id, the current entry, and the
// revision that accepted answers carry.
@Suppress("UNCHECKED_CAST")
val PlaybackQueue.items: Map<String, MediaMetadata> get() = entries as Map<String, MediaMetadata>
val PlaybackQueue.currentItemId: String? get() = currentId
fun PlaybackQueue.currentItem(): MediaMetadata? = currentEntry() as MediaMetadata?
val PlaybackQueue.positionMs: Long get() = revision

/** The library song id of a queue entry. */
val MediaMetadata.id: Long? get() = songId

val QueueChange.positionInvalidated: Boolean get() = currentChanged
val QueueChange.removedIds: Set<*> get() = removedEntryIds

// Detach requests and their completion.
@Suppress("UNCHECKED_CAST")
val DetachState.task: kotlinx.coroutines.CompletableDeferred<Unit> get() = done as kotlinx.coroutines.CompletableDeferred<Unit>
val DetachedState.snapshot: PlaybackQueue get() = queue
val DetachedState.queueEnded: Boolean get() = closeEmptySession

var PendingRequest.isCurrent: () -> Boolean
    get() = { acceptIf.invoke() as Boolean }
    set(value) {
        acceptIf = Supplier { value() }
    }

// The queue store: the last committed queue, the owner epoch, restore and release.
suspend fun PrefetchController.snapshot(): PlaybackQueue? = getCurrent()
suspend fun PrefetchController.acquire(epoch: Long, revision: Long, active: Boolean): Boolean =
    updateLatest(epoch, revision, active)
suspend fun PrefetchController.restore(snapshot: PlaybackQueue): PlaybackQueue = ensureCurrent(snapshot)
suspend fun PrefetchController.release(epoch: Long, snapshot: PlaybackQueue): Boolean = tryAdvance(epoch, snapshot)

/** Reads the saved queue back from the database. */
suspend fun PrefetchController.load(): QueueResult =
    app.dispatch.DispatchHolder(0, com.pelnotra.arcmusic.data.MusicRoomDatabase.migrationFactory.getDatabase().queueDao())
        .load() as QueueResult

// An attached session under SessionController's names: its engine, and whether it has ended.
internal val TuningSession.engine: PlaybackCoordinator get() = clamper
val TuningSession.player: TuningSession get() = this
val TuningSession.releaseRequested: Boolean get() = !scope.isActive

internal val PlaybackCoordinator.playerSnapshot get() = snapshot
internal fun PlaybackCoordinator.dispatch(command: QueueCommand, isCurrent: () -> Boolean) = submit(command, isCurrent)

suspend fun TuningSession.close() {
    clamper.release()
    scope.cancel()
}

// Commands under SessionController's names.
val ReplaceItems.start: PlaybackCommand get() = playback
val ReplaceItems.mode get() = intent
fun ReplaceItems.copy(items: List<*>): ReplaceItems = ReplaceItems.withItems(this, items)
val ReplaceAndPlay.mode get() = intent
val ReplaceAndPlay.startIndex: Int? get() = anchorIndex
val ReplaceAndPlay.options: StartPosition get() = startPosition
fun ReplaceAndPlay.copy(items: List<*>): ReplaceAndPlay = ReplaceAndPlay.withItems(this, items)
fun InsertSongs.copy(items: List<*>): InsertSongs = InsertSongs.copy(this, items)
val RemoveSongs.ids: Set<*> get() = songIds

/**
 * A replaced queue that selects and prepares the item at [index] without playing it (no index: the
 * first, or a random one when shuffled).
 */
fun StartAt(index: Int?): SelectAndPrepare = SelectAndPrepare(index, StartFromDefault)
val UpdateSongs.items: List<*> get() = templates

// The commands that have one shared instance.
val Play: QueueCommand get() = app.playback.Play.INSTANCE
val Pause: QueueCommand get() = app.playback.Pause.INSTANCE
val Stop: QueueCommand get() = app.playback.Stop.INSTANCE
val SkipNext: QueueCommand get() = app.playback.SkipNext.INSTANCE
val ClearQueue: QueueCommand get() = ResetSequential.INSTANCE
val GetPosition: QueueCommand get() = RestoreQueue.INSTANCE

/** A replaced queue whose playback starts at once; only an attached player can run it. */
object StartPlaying : PlaybackCommand

/** Asks for the item's source; the session owner refuses it, the runtime resolves sources. */
object ResolveSource : QueueCommand

/** Drops the play history of the queue. */
object ClearHistory : QueueCommand

/** The items with these song ids (all items when null) changed: their artwork is reloaded. */
class InvalidateItems(@JvmField val ids: Set<Long>?) : QueueCommand

/**
 * Opens a session for the queue under the owner epoch [maxAttempts]: the engine, the transition
 * settings and speed come from the app's settings; [persist] saves the queue, [emit] hears the
 * session's events.
 */
suspend fun TuningSession.Companion.open(
    context: android.content.Context,
    queue: PlaybackQueue,
    maxAttempts: Long,
    persist: suspend (PlaybackQueue) -> Unit,
    emit: (Any) -> Unit,
): TuningSession = defaultKeyPool.createSession(context, queue, maxAttempts, persist, emit)

/**
 * Attaches a player to the queue for the owner epoch [epoch]: once the previous session let go
 * of its players, the service is connected, a session opened on the queue, and the position the
 * queue waited at is sought; the session's queue changes are saved through [persist].
 */
suspend fun ConnectRetry.attach(
    previous: TuningSession?,
    snapshot: PlaybackQueue,
    queue: QueuePlayerSnapshot,
    epoch: Long,
    persist: suspend (PlaybackQueue) -> Unit,
): TuningSession {
    if (previous != null) {
        kotlinx.coroutines.withTimeoutOrNull(5_000L) { previous.sessionManager.sessionJob.join() }
    }
    var opened: TuningSession? = null
    try {
        return kotlinx.coroutines.withTimeout(15_000L) {
            check(PlaybackConnector.connectService(epoch)) { "Service connection failed" }
            val session = invoke(snapshot, epoch, persist)
            opened = session
            // The seek must be accepted within 5000 ms; the session is handed over either way.
            val positionMs = queue.positionMs
            if (positionMs != null) {
                session.clamper.awaitCommand(Seek(positionMs), 5_000L)
            }
            session
        }
    } catch (e: Throwable) {
        opened?.let { kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) { it.close() } }
        throw e
    }
}

// The controller under the names the queue sheet uses: the controller, its session owner, and
// requests sent to it.
fun PlaybackConnector.getController(): PlaybackController = playbackController
val PlaybackController.session: SessionController get() = stateHolder
suspend fun PlaybackController.execute(command: QueueCommand): QueueResponse = stateHolder.submit(command)
suspend fun submitRequest(holder: SessionController, command: QueueCommand): QueueResponse = holder.submit(command)

/** Loads the saved queue if none is loaded yet and answers with its revision. */
val QueueRequest: QueueCommand get() = RestoreQueue.INSTANCE
