/*
 * Bundles several suspend steps into one function object whose integer kind picks the body run by
 * invoke, while the six slots hold each kind's inputs in a fixed order set by the constructors.
 * Kind 0 suspends until its lifecycle is destroyed, launching the block on the start event and
 * cancelling it on the matching stop event. Kind 2 runs a playback command on the backend's
 * dispatcher and then reports success to the queue action. Kind 3 prepares the current slot and
 * turns most failures into a result value. Every other kind threads data through the applicable
 * SharedPreferences migrations and collects their clean-ups.
 */
package androidx.lifecycle

import androidx.datastore.migrations.SharedPreferencesMigration
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.library2.EditAlbumTagsViewModel
import app.library2.EditSongTagsUiState
import app.library2.FailureResult
import library.TagsSaved
import app.db.model.SongEntity
import playback.CommandSucceeded
import playback.Pause
import playback.Play
import playback.PlaybackCommand
import app.playback3.PlaybackConnector
import playback.PlaybackRequest
import playback.PreparationFailed
import app.playback3.QueueOperation
import app.playback3.QueueSlotPreparation
import app.playback3.Ready
import app.playback3.SeekTo
import app.playback3.SessionMode
import app.playback3.SetVolume
import app.playback3.Speed
import player.BackendCommandTask
import app.player.BackendException
import player.BackendTask
import app.player.MediaSessionManager
import player.PlayerBackend
import player.PlayerSlot
import player.PlayerTask
import app.player.PlayerType
import app.playback3.QueueExecutionAction
import player.SeekTask
import player.SessionCallback
import player.ValueUpdateTask
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.SongTagRepository
import sync.SongTagRequest
import worker.BackgroundTask

/**
 * The bodies R8 merged into LifecycleSuspendLambda that the app does not build there: kind 0
 * repeatOnLifecycle's loop and kind 4 DataStore's SharedPreferences migrations (library code), kinds 2, 3 the
 * playback engine's command and slot preparation steps (MediaSessionManager makes its own). Kept out of the build.
 */
class LifecycleSuspendSteps(
    var self: Any?,
    var sec: Any?,
    var third: Any?,
    var fourth: Any?,
    val fifth: Any?,
    val last: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * The form Java callers build, with the unused completion of a fresh suspend lambda.
     */
    constructor(
        self: Any?,
        sec: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        last: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        kind: Int,
    ) : this(self, sec, third, fourth, fifth, last, kind)

    /**
     * Kind 0 puts the lifecycle, the target state, the launching scope and the block in the third
     * through last slots, and leaves self and sec null.
     */
    constructor(
        settings: LifecycleRegistry,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(null, null, settings, state, scope, block, 0)

    /**
     * Migrations go in fifth and the list that receives clean-up actions goes in last; any kind
     * other than 0, 2 and 3 reaches the migration branch.
     */
    constructor(
        migrations: List<SharedPreferencesMigration<Any?>>,
        cleanUps: ArrayList<suspend () -> Unit>,
    ) : this(null, null, null, null, migrations, cleanUps, 4)

    /**
     * Kind 2 has no constructor of its own, so its command, backend, request, slot, session
     * manager and queue action come through the primary constructor in slot order.
     */
    constructor(
        mediaContext: MediaSessionManager,
        operation: QueueOperation,
        roomSetting: SessionMode,
        preparation: QueueSlotPreparation,
    ) : this(null, null, mediaContext, operation, roomSetting, preparation, 3)

    /**
     * Each branch casts the slots as its constructor laid them out; a kind paired with the wrong
     * layout fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            // Runs the block each time the lifecycle reaches the given state, until it is destroyed
            0 -> {
                val settings = third as LifecycleRegistry
                val state = fourth as Lifecycle.State
                val scope = fifth as CoroutineScope
                val block = last as suspend CoroutineScope.() -> Unit
                // A destroyed lifecycle sends no further events, so adding an observer would wait
                // forever for an ON_DESTROY that has already passed.
                if (settings.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // Both values are declared outside the suspension so that finally can reach them
                // whether the wait resumes or is cancelled.
                var launchedJob: Job? = null
                var observer: LifecycleEventObserver? = null
                try {
                    suspendCancellableCoroutine<Unit> { cont ->
                        val startWorkEvent = when (state) {
                            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                            else -> null
                        }
                        // The cancel event is the one that drops below the target state: STARTED
                        // launches on ON_START and cancels on ON_STOP.
                        val cancelWorkEvent = when (state) {
                            Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
                            Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
                            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
                            else -> null
                        }
                        // A new launch must wait for the lock until the cancelled previous run has
                        // finished, so two runs of the block never overlap.
                        val mutex = Mutex()
                        // LifecycleRegistry replays events up to the current state when the
                        // observer is added, so a lifecycle already STARTED launches the block at
                        // once.
                        val eventObserver = LifecycleEventObserver { _, event ->
                            if (event == startWorkEvent) {
                                launchedJob = scope.launch {
                                    // coroutineScope holds the lock until every child the block
                                    // starts has completed.
                                    mutex.withLock { coroutineScope { block() } }
                                }
                                // Returning here keeps the start event from also being tested as
                                // the cancel or destroy event.
                                return@LifecycleEventObserver
                            }
                            if (event == cancelWorkEvent) {
                                // Clearing the job after cancelling lets the next start event
                                // launch a fresh run.
                                launchedJob?.cancel()
                                launchedJob = null
                            }
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                // For CREATED, ON_DESTROY first cancels the job and then resumes
                                // the wait.
                                cont.resume(Unit)
                            }
                        }
                        observer = eventObserver
                        settings.addObserver(eventObserver)
                    }
                } finally {
                    // This also runs when the caller is cancelled, so neither the job nor the
                    // observer outlives this step.
                    launchedJob?.cancel()
                    observer?.let { settings.removeObserver(it) }
                }
                return Unit
            }
            // Applies a playback command on the backend's dispatcher
            2 -> {
                val command = self as PlaybackCommand
                val backend = sec as PlayerBackend
                val request = third as PlaybackRequest
                val slot = fourth as PlayerSlot
                val mediasess = fifth as MediaSessionManager
                val plug = last as QueueExecutionAction
                val item = request.item
                // Each task runs on backend.dispatcher; if a task throws, the exception propagates
                // and no success is reported.
                when (command) {
                    Play -> {
                        val callback = SessionCallback(slot, request, 0)
                        val task = BackendTask(backend, callback, 0)
                        withContext(backend.dispatcher, BackgroundTask(backend, item, task, 29))
                    }
                    Pause -> {
                        val callback = SessionCallback(slot, request, 1)
                        withContext(backend.dispatcher, BackendCommandTask(backend, item, callback, 0))
                    }
                    is Speed -> withContext(backend.dispatcher, ValueUpdateTask(command.value, backend))
                    is SetVolume -> withContext(backend.dispatcher, ValueUpdateTask(backend, command.value))
                    is SeekTo -> {
                        // A seek also resets the slot's state and offset, then reports and
                        // notifies on its own and returns, so the shared finish below does not run
                        // a second time.
                        withContext(backend.dispatcher, SeekTask(command.positionMs, backend, item))
                        slot.state = request.state
                        slot.seekOffsetMs = 0L
                        MediaSessionManager.finish(plug, CommandSucceeded)
                        mediasess.onSeekApplied(slot, command.positionMs)
                        return Unit
                    }
                    else -> error("Unexpected dual command")
                }
                MediaSessionManager.finish(plug, CommandSucceeded)
                return Unit
            }
            // Prepares the current slot with the chosen player type
            3 -> {
                val mediaContext = third as MediaSessionManager
                val operation = fourth as QueueOperation
                val roomSetting = fifth as SessionMode
                val preparation = last as QueueSlotPreparation
                // The current slot must still hold the operation's item. These checks sit outside
                // the try, so a mismatch throws IllegalStateException instead of returning
                // PreparationFailed.
                val slot = checkNotNull(mediaContext.currentSlot?.takeIf { it.item == operation.item })
                val currentBackend = checkNotNull(slot.backend)
                withContext(currentBackend.dispatcher, PlayerTask(currentBackend, operation.item, 1))
                // COMPATIBLE mode forces IJK_PLAYER and skips the selector.
                val typePlayer = if (roomSetting == SessionMode.COMPATIBLE) {
                    PlayerType.IJK_PLAYER
                } else {
                    mediaContext.playerSelector.select(preparation.source, mediaContext.selectionHint) as PlayerType
                }
                return try {
                    // The backend is read again inside the try, so a null here becomes a
                    // PreparationFailed result.
                    val backend = checkNotNull(slot.backend)
                    // The copy keeps every field of the preparation and swaps in the chosen player
                    // type.
                    val prepared = QueueSlotPreparation(
                        preparation.item,
                        preparation.source,
                        preparation.positionMs,
                        preparation.speed,
                        preparation.volume,
                        typePlayer
                    )
                    withContext(backend.dispatcher, BackendTask(backend, operation, prepared))
                    Ready(typePlayer)
                } catch (ex: Exception) {
                    // A caller's cancellation is rethrown; a timeout is also a
                    // CancellationException, but it is reported as a failure instead.
                    if (ex is CancellationException && ex !is TimeoutCancellationException) {
                        throw ex
                    }
                    // The flag is true only for a MEDIA_PLAYER failure that is not a
                    // BackendException and that isRecoverable accepts. An IJK_PLAYER failure
                    // always gives false.
                    PreparationFailed(
                        ex,
                        typePlayer == PlayerType.MEDIA_PLAYER &&
                            ex !is BackendException &&
                            mediaContext.isRecoverable(ex)
                    )
                }
            }
            // Runs each shared preferences migration that applies and collects its clean-up
            else -> {
                val migrations = fifth as List<SharedPreferencesMigration<Any?>>
                val cleanUps = last as ArrayList<suspend () -> Unit>
                // Each migration sees the output of the one before it.
                var data = p1
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        // The clean-up is registered before migrate runs, so it stays in the list
                        // even if migrate throws, and the list keeps the order of the applied
                        // migrations.
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                // With no applicable migrations, p1 is returned unchanged.
                return data
            }
        }
    }
}
