/*
 * Runs a set of small suspending jobs for the play-queue and speed sheets, the selection screen,
 * and the hidden-files and audio-filter settings, each picked by a kind number. A caller goes
 * through g, which has q build a fresh instance holding the completion and an argument, then
 * starts s with Unit. s sends each kind to one body, and every body is a state machine: label
 * records where it stopped, state keeps values that must outlive a suspension, and a suspended
 * call returns the marker so the body is re-entered later at that label with the call's result.
 */
package app.playback3

import app.analytics.AnalyticsLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.fragment.NavHostFragment
import com.pelnotra.arcmusic.ui.settings.MusicAudioFilterFragment
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment
import com.pelnotra.arcmusic.playback.controller
import app.rating.HiddenFilesUiState as HiddenFilesState
import app.rating.MusicThemeViewModel as HiddenFilesViewModel
import app.db.model.FolderInfo as HiddenFolder
import app.db.model.SongArtworkItem as HiddenTrack
import app.musicqueue.PlayQueueBottomSheet as NowPlayingSheet
import app.musicqueue.PlayQueueSheetCollector as SheetTasks
import state.PlayerSnapshot
import state.Playing as PlayingStatus
import app.sync.MusicHiddenFilesSnapshot as FilterLists
import app.sync.FileListSorter as RepositoryTasks
import app.menu.SelectionItem as SelectableItem
import app.menu.SelectionViewModel
import app.coroutines3.MusicSettings as SettingsStore
import app.speed.SpeedOption
import app.speed.SpeedBottomSheet as SpeedSheet
import app.coroutines.IndexedSupplier as Callbacks

/** Suspend lambda whose body is chosen by [caseIndex]; [state] and [subject] hold its captured values. */
class TaskContinuation : SuspendLambdaBridge {
    /**
     * Leaves state null; kinds that need an argument get it afterwards from q.
     */
    constructor(subject: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.subject = subject
    }

    /**
     * Used for kind 25, whose state already carries the SpeedOption when the lambda is built, so q
     * can copy it into each fresh instance.
     */
    constructor(state: Any?, subject: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.state = state
        this.subject = subject
    }


    /**
     * Selects the body in both s and q; a value with no branch in either throws
     * IllegalStateException.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The object each body works on: a sheet, fragment or view model, cast to the type that body
     * expects.
     */
    @JvmField
    val subject: Any?

    @JvmField
    var state: Any? = null

    /**
     * Resume point: 0 on first entry, then the step after the last suspending call; any other
     * value reaches the "resume before invoke" throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Returns COROUTINE_SUSPENDED when a call inside has suspended, otherwise Unit once the chosen
     * body has run to its end.
     */
    override fun s(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            11 -> {
                val sheet = subject as NowPlayingSheet
                val scope = state as CoroutineScope?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // The snapshot is read twice, once for the current item's media id and
                        // once for whether the status is Playing; a missing item leaves
                        // currentMediaId null.
                        val current = (PlaybackConnector.controller().engine.snapshots.value as PlayerSnapshot).status.item
                        sheet.currentMediaId = current?.mediaId
                        sheet.highlightCurrent = (PlaybackConnector.controller().engine.snapshots.value as PlayerSnapshot).status is PlayingStatus
                        state = scope
                        label = 1
                        // If updateRepeatMode suspends, the body resumes at label 1, which skips
                        // the snapshot reads and goes straight to loadQueue, so the two calls
                        // always run in this order.
                        if (callSuspend { sheet.updateRepeatMode() } === suspended) return suspended
                        state = scope
                        label = 2
                        if (callSuspend { sheet.loadQueue() } === suspended) return suspended
                    }
                    // Entered after updateRepeatMode finished suspended; scope is re-read from
                    // state at the top of s, which is why it is stored back before each
                    // suspension.
                    1 -> {
                        throwOnFailure(result)
                        state = scope
                        label = 2
                        if (callSuspend { sheet.loadQueue() } === suspended) return suspended
                    }
                    // Entered after loadQueue finished suspended; only its failure is checked
                    // before the launches.
                    2 -> throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both collectors start only after the repeat mode and queue are loaded; they run
                // as children of the scope, and this body returns without waiting for them.
                scope!!.launch(block = SheetTasks(sheet, 1))
                scope!!.launch(block = SheetTasks(sheet, 2))
                return Unit
            }


            17 -> return collectSelectedIds(result)


            20 -> return loadFilterValues(result)


            21 -> return saveHiddenFiles(result)


            22 -> return loadHiddenFiles(result)


            25 -> return applySpeed(result)


            // The other kinds (library code R8 merged in, and app steps nothing builds here) are in
            // TaskContinuationSteps.
            else -> throw IllegalStateException("Unknown TaskContinuation kind $caseIndex")
        }
    }

    /**
     * Builds a new instance for every invocation so separate runs never share label or state.
     * Kinds 11, 21 and 22 keep the argument in state, 17 and 20 drop it, and 25 carries over its
     * captured state instead.
     */
    override fun q(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (caseIndex) {
            11 -> {
                val task = TaskContinuation(subject, completion, 11)
                task.state = value
                return task
            }
            17 -> return TaskContinuation(subject, completion, 17)
            20 -> return TaskContinuation(subject, completion, 20)
            21 -> {
                val task = TaskContinuation(subject, completion, 21)
                task.state = value
                return task
            }
            22 -> {
                val task = TaskContinuation(subject, completion, 22)
                task.state = value
                return task
            }
            25 -> return TaskContinuation(state, subject, completion, 25)
            else -> throw IllegalStateException("Unknown TaskContinuation kind $caseIndex")
        }
    }

    /** The resumed value as s reads it: the value itself, or the failure that throwOnFailure rethrows. */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = s(result.getOrElse { return s(kotlin.Result.failure<Any?>(it)) })

    /** kotlin's throwOnFailure on the value s is resumed with. */
    private fun throwOnFailure(result: Any?) {
        // Values that are not a Result, such as the Unit g starts with, pass through untouched.
        if (result is kotlin.Result<*>) result.getOrThrow()
    }

    /** Runs one suspending call with this lambda as its continuation: its value, or the suspension marker. */
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    override fun g(p1: Any?, p2: Any?): Any? {
        // p2 is the completion and p1 the argument handed to q; the new instance starts at label 0
        // with Unit as its result.
        return (q(p2 as Continuation<*>, p1) as TaskContinuation).s(Unit)
    }

    /**
     * Publishes the ids of the selected items as a set on the view model's selectedIds flow.
     */
    private fun collectSelectedIds(result: Any?): Any? {
        val selectedIds: MutableStateFlow<Any?>
        var ids: Any? = result
        when (label) {
            0 -> {
                throwOnFailure(result)
                val viewModel = subject as SelectionViewModel
                selectedIds = viewModel.selectedIds
                val items = viewModel.selectedItems.value as List<*>
                state = selectedIds
                label = 1
                val list = ArrayList<Any?>(items.size)
                for (item in items) {
                    list.add((item as SelectableItem).id)
                }
                ids = list
            }
            1 -> {
                // On this path the ids come from result and the flow from state.
                selectedIds = state as MutableStateFlow<Any?>
                throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A LinkedHashSet keeps the first order of the ids and drops repeats, so ids [3, 5, 3]
        // become {3, 5}.
        val set = LinkedHashSet<Any?>()
        (ids as Iterable<*>).toCollection(set)
        selectedIds.value = set
        return Unit
    }

    /**
     * Reads the saved minimum duration, then the minimum size, before touching the buttons.
     */
    private fun loadFilterValues(result: Any?): Any? {
        val fragment = subject as MusicAudioFilterFragment
        val suspended = COROUTINE_SUSPENDED
        var value: Any? = result
        when (label) {
            0 -> {
                throwOnFailure(result)
                state = fragment
                label = 1
                // first() takes the flow's current value; if it suspends, the body resumes at
                // label 1 with the duration as result.
                value = callSuspend { SettingsStore.scanMinDuration.first() }
                if (value === suspended) return suspended
                fragment.savedMinDurationSeconds = (value as Number).toInt()
                state = fragment
                label = 2
                value = callSuspend { SettingsStore.scanMinSize.first() }
                if (value === suspended) return suspended
            }
            1 -> {
                throwOnFailure(result)
                // result here is the duration that the suspended read delivered.
                fragment.savedMinDurationSeconds = (value as Number).toInt()
                state = fragment
                label = 2
                value = callSuspend { SettingsStore.scanMinSize.first() }
                if (value === suspended) return suspended
            }
            2 -> throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // value is now the minimum size, from either the direct read or the label 2 resume. Saved
        // and current values start equal, for example 30 seconds and 30 seconds, and initialized
        // is set before the radio buttons are refreshed.
        fragment.savedMinSizeKb = (value as Number).toInt()
        fragment.currentMinDurationSeconds = fragment.savedMinDurationSeconds
        fragment.currentMinSizeKb = fragment.savedMinSizeKb
        fragment.initialized = true
        fragment.updateRadioButtons()
        return Unit
    }

    /**
     * Any exception from refreshSelection, thrown at once or delivered on resume, is caught and
     * logged instead of ending the coroutine.
     */
    private fun saveHiddenFiles(result: Any?): Any? {
        val fragment = subject as MusicHiddenFilesFragment
        var failure: Throwable? = null
        when (label) {
            0 -> {
                throwOnFailure(result)
                try {
                    val viewModel = fragment.getViewModel()
                    state = null
                    label = 1
                    if (callSuspend { viewModel.refreshSelection() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                try {
                    throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (failure != null) {
            AnalyticsLogger.recordExceptionDefaults(failure, null, null, Callbacks(17), 6)
        }
        // Navigation up happens whether or not the refresh failed.
        NavHostFragment.findNavController(fragment).navigateUp()
        return Unit
    }

    /**
     * Loads hidden songs and folders off the main thread and copies their paths and lists into the
     * view model.
     */
    private fun loadHiddenFiles(result: Any?): Any? {
        val viewModel = subject as HiddenFilesViewModel
        var loaded: Any? = result
        var failure: Throwable? = null
        when (label) {
            0 -> {
                throwOnFailure(result)
                try {
                    state = null
                    label = 1
                    // The loader runs on Dispatchers.IO; its list result comes back either here or
                    // as result at label 1.
                    loaded = callSuspend { withContext(Dispatchers.IO) { RepositoryTasks()() } }
                } catch (e: Throwable) {
                    failure = e
                }
                // A thrown exception wins over suspension, so the body falls through to logging
                // instead of returning the marker.
                if (failure == null && loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                try {
                    throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A failure is logged and leaves the current lists as they are. A result that is not
        // FilterLists falls back to cb.t_2.p for both lists.
        if (failure != null) {
            AnalyticsLogger.recordExceptionDefaults(failure, null, null, { "Failed to load hidden files" }, 6)
            return Unit
        }
        val lists = loaded as? FilterLists
        val tracks: List<*> = lists?.songs ?: cb.t_2.p
        val folders: List<*> = lists?.folders ?: cb.t_2.p
        // toSet drops duplicate paths, so two songs sharing one path give one selected key.
        val trackPaths = ArrayList<Any?>(tracks.size)
        for (track in tracks) {
            trackPaths.add((track as HiddenTrack).song.path)
        }
        viewModel.selectedKeys = trackPaths.toSet() as Set<String>
        val folderPaths = ArrayList<Any?>(folders.size)
        for (folder in folders) {
            folderPaths.add((folder as HiddenFolder).folderPath)
        }
        viewModel.pendingKeys = folderPaths.toSet() as Set<String>
        val uiState = viewModel.themeStateFlow
        // compareAndSet retries with a fresh copy if another writer changed the state between the
        // read and the write, so no concurrent update is overwritten.
        while (true) {
            val current = uiState.value
            val updated = HiddenFilesState.copy(
                current as HiddenFilesState, null, tracks, folders,
                viewModel.selectedKeys, viewModel.pendingKeys, 2
            )
            if (uiState.compareAndSet(current, updated)) break
        }
        return Unit
    }

    /**
     * Sends a SetSpeed built from the chosen option to the playback controller, then closes the
     * sheet.
     */
    private fun applySpeed(result: Any?): Any? {
        val sheet = subject as SpeedSheet
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The option comes from state, set when the lambda was built, and is passed with
                // the bounds 0.25 and 4.0.
                val speed = cb.l_2.b((state as SpeedOption).speed, 0.25f, 4.0f)
                label = 1
                if (callSuspend { PlaybackConnector.playbackController.dispatch(SetSpeed(speed)) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The sheet is dismissed only if it is still attached, since the dispatch may have
        // suspended while it was being removed.
        if (sheet.isAdded) {
            sheet.dismiss()
        }
        return Unit
    }
}
