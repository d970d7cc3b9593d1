/*
 * Runs the body of a two-argument suspend lambda as a resumable state machine chosen by caseIndex:
 * s switches on caseIndex, and inside each kind label records where the body last suspended while
 * state carries whatever must survive the suspension, such as a channel iterator, a request or the
 * value handed in at creation. q is the factory that builds a fresh TaskContinuation of the same
 * kind, copying subject and state and, for kinds 14, 18, 23, 24, 28 and the default, storing the
 * invocation value as the new instance's state. The loop kinds 0, 1, 7 and 19 alternate between
 * asking a channel iterator for its next element and handling it; kinds 0 and 1 then run a
 * shutdown sequence. Each kind sends an unexpected label to q0.g_2.q with the resume-before-invoke
 * message and returns null.
 */
package app.playback3

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.ResultCallbacks
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.d5_2
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment
import com.pelnotra.arcmusic.ui.settings.MusicAudioFilterFragment
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment
import controller.PlaybackController
import engine.EngineCall
import engine.EngineSession
import engine.EngineTasks
import engine.EngineType
import engine.PlaybackEngine
import engine.PrepareTask
import engine.Slot
import engine.SlotManager
import engine.SlotTasks
import flows.ScanFlow
import hidden.HiddenFilesState
import hidden.HiddenFilesViewModel
import media.Track
import metadata.MetadataLoader
import metadata.MetadataRequest
import metadata.MetadataResult
import model.HiddenFolder
import model.HiddenTrack
import model.SearchQuery
import nowplaying.NowPlayingSheet
import nowplaying.SheetTasks
import playerstate.NowPlaying
import playerstate.PlayerSnapshot
import playerstate.PlayingStatus
import playlist.FileInfo
import playlist.FileTooLarge
import playlist.FileTooLargeException
import playlist.ImportOpenFailed
import playlist.ImportTooLarge
import playlist.ImportUnreadable
import playlist.ImportUnsupported
import playlist.OpenFailed
import playlist.PlaylistImporter
import app.playback5.PlaylistText
import playlist.TextDecoding
import playlist.UnreadableFile
import playlist.UnsupportedFile
import refresh.RefreshState
import repository.FilterLists
import repository.MediaRepository
import repository.RepositoryTasks
import scanner.LibraryScanner
import search.QueryHandler
import selection.SelectableItem
import selection.SelectionTasks
import app.menu.SelectionViewModel
import settings.SettingsStore
import app.speed.SpeedOption
import speed.SpeedSheet
import app.theme4.ThemePreferenceListener
import ui.Callbacks
import ui.ScopedTasks
import ui.ViewCollectors
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject


/**
 * The bodies R8 merged into [TaskContinuation] that no app code builds there, kept out of the build as
 * they stood (README "Library code kept out of the build"): Room's connection and transaction blocks
 * (kinds 3, 4, 5, 9), Firebase Sessions' lifecycle subscription, foreground update and fetched
 * settings (12, 13, 23) and DataStore's migrations (the default kind), library code; and app steps that
 * nothing constructs through this group: the playback event and command loops, the engine's request
 * timeout, slot and call steps (0, 1, 2, 6, 7, 8), the now-playing lookup (10), the metadata load (14),
 * the search and query steps (15, 16), the paging submits (18, 24), the library rescan loop (19), the
 * playlist file import (26, written as `UriTask`), the refresh state collector (27) and the theme
 * observer (28). The constructors and q entries name the group as it was.
 */
class TaskContinuationSteps : hb.i_2, pb.p_2 {
    /**
     * Kind 5: state holds the pb.p_2 function and subject holds the store it is applied to in s; q
     * passes both back to this same constructor shape, so the pairing survives each re-creation.
     */
    constructor(function: pb.p_2, store: l2.q_2, completion: fb.c_2?) : super(2, completion) {
        this.caseIndex = 5
        this.state = function
        this.subject = store
    }

    /**
     * Kind 9: state holds the j2.v_2 store and subject the pb.l_2 block; s wraps the block with
     * n2.b_2 and hands it to store.l, and q rebuilds through this constructor.
     */
    constructor(completion: fb.c_2?, store: j2.v_2, block: pb.l_2) : super(2, completion) {
        this.caseIndex = 9
        this.state = store
        this.subject = block
    }
    /**
     * Selects the branch in both s and q; set once by the constructor. Any value s does not list,
     * including the 29 that q's default assigns, runs the final else branch of s.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The object the chosen kind operates on, cast in each branch to that kind's type (a loop, an
     * engine, a fragment, a Uri and so on); never reassigned after construction.
     */
    @JvmField
    val subject: Any?

    @JvmField
    var state: Any? = null

    /**
     * Resume point of the state machine: 0 on first entry, and set to the next point just before
     * each call that may return the suspended marker, so the next call to s with the resumed value
     * continues after that call; each kind accepts only its own small range of values.
     */
    @JvmField
    var label: Int = 0

    /**
     * Receives the value the coroutine is resumed with; returns the suspended marker whenever a
     * nested call suspends, otherwise the kind's final value, which is bb.x_2.a for most kinds or
     * the nested call's own result for the pass-through kinds.
     */
    override fun s(result: Any?): Any? {
        val suspended = gb.a_2.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Event loop: reads LoopEvents from loop.events one at a time, dispatches each by
            // type, drains the task queue after every event, and on exit answers every task and
            // job still outstanding before rethrowing any failure.
            0 -> {
                val loop = subject as PlaybackEventLoop
                val pendingJobs = loop.pendingJobs
                val queue = loop.queue
                val events = loop.events
                // Labels 0 to 5 map to: start, waiting for the iterator's next-element answer, and
                // waiting inside handleSubmit, handleSync, handleUpdate and drainQueue
                // respectively.
                if (label < 0 || label > 5) {
                    q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    bb.a_2.d(result)
                }
                // A failure from inside the loop is held here rather than thrown at once so the
                // cleanup below still runs; it is rethrown only after the leftover events are
                // processed.
                var failure: Throwable? = null
                try {
                    val iterator: ec.c_2
                    var hasNext: Any? = null
                    // 0: ask for the next event, 1: handle it, 2: drain the queue
                    var step: Int
                    // Rebuilds the loop position from label, since locals do not survive
                    // suspension. Example: resumed with label 3 after handleSync suspended, step
                    // becomes 2, so the step 0 and step 1 blocks are skipped and control goes
                    // straight to the queue drain; label 5 means the drain finished, so the next
                    // event is requested.
                    if (label == 0) {
                        iterator = ec.c_2(events)
                        step = 0
                    } else {
                        iterator = state as ec.c_2
                        bb.a_2.d(result)
                        if (label == 1) {
                            hasNext = result
                            step = 1
                        } else if (label == 5) {
                            step = 0
                        } else {
                            step = 2
                        }
                    }
                    while (true) {
                        if (step == 0) {
                            // The iterator is kept in state before every call that may suspend,
                            // because state is the only place the resumed call can read it back
                            // from.
                            state = iterator
                            label = 1
                            hasNext = iterator.a(this)
                            if (hasNext === suspended) return suspended
                            step = 1
                        }
                        if (step == 1) {
                            // No next element means the events channel is finished; breaking out
                            // leads to the cleanup with failure still null.
                            if (!(hasNext as Boolean)) break
                            val event = iterator.c() as LoopEvent
                            // EnqueueEvent only appends its task; the task is processed by the
                            // queue drain that follows every event, not here.
                            if (event is EnqueueEvent) {
                                queue.addLast(event.task)
                            } else if (event is SubmitEvent) {
                                state = iterator
                                label = 2
                                if (PlaybackEventLoop.handleSubmit(loop, event, this) === suspended) return suspended
                            } else if (event is SyncEvent) {
                                state = iterator
                                label = 3
                                if (PlaybackEventLoop.handleSync(loop, event, this) === suspended) return suspended
                            } else if (event is DirectTaskEvent) {
                                PlaybackEventLoop.handleDirectTask(loop, event)
                            } else if (event is UpdateEvent) {
                                state = iterator
                                label = 4
                                if (PlaybackEventLoop.handleUpdate(loop, event, this) === suspended) return suspended
                            } else if (event is CancelEvent) {
                                val id = event.id
                                val loopState = loop.loopState.value as LoopState
                                if (id == loopState.activeId && loop.activeTask != null) {
                                    loop.cancelActive()
                                }
                            } else {
                                // An event of any other type throws, which leaves the loop through
                                // the catch below and goes through the same cleanup as a normal
                                // end.
                                throw bb.d_2()
                            }
                        }
                        // Reached after every event, including DirectTaskEvent and CancelEvent,
                        // which do not suspend; it is also where a resumed label 2, 3 or 4 lands,
                        // so each handled event is followed by exactly one drain before the next
                        // event is asked for.
                        state = iterator
                        label = 5
                        if (PlaybackEventLoop.drainQueue(loop, this) === suspended) return suspended
                        step = 0
                    }
                } catch (e: Throwable) {
                    failure = e
                }
                // Cleanup runs after both a normal end and a failure: i(null) is called on the
                // events channel, then f(null) on the job of every task still in the queue.
                events.i(null)
                for (task in queue) {
                    (task as QueuedTask).job.f(null)
                }
                // Walks pendingJobs by index with the size read once before the loop, calling
                // f(null) on each job.
                var index = 0
                val size = pendingJobs.size
                while (index < size) {
                    val job = pendingJobs[index]
                    index++
                    (job as cc.n_2).f(null)
                }
                // Empties whatever is still buffered in the events channel: each EnqueueEvent's
                // task job and each DirectTaskEvent's job gets f(null), other events are dropped,
                // and once the channel yields null the held failure is rethrown or the loop
                // returns normally.
                while (true) {
                    val pending = ec.o_2.a(events.s()) as LoopEvent?
                    if (pending == null) {
                        if (failure != null) throw failure
                        return bb.x_2.a
                    }
                    if (pending is EnqueueEvent) {
                        pending.task.job.f(null)
                    } else if (pending is DirectTaskEvent) {
                        pending.job.f(null)
                    }
                }
            }


            // Command loop: hands each PlayerCommand from commandLoop.commands to handleCommand in
            // arrival order, then tears playback down once the channel ends or a handler throws.
            1 -> {
                val commandLoop = subject as PlayerCommandLoop
                val scopeJob = commandLoop.scopeJob
                val engine = commandLoop.engine
                val replies = commandLoop.replies
                val sessions = commandLoop.sessions
                val commands = commandLoop.commands
                // Labels: 0 start, 1 waiting for the iterator's next-element answer, 2 waiting
                // inside handleCommand.
                if (label < 0 || label > 2) {
                    q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    bb.a_2.d(result)
                }
                var failure: Throwable? = null
                try {
                    val iterator: ec.c_2
                    var hasNext: Any? = null
                    // 0: ask for the next command, 1: handle it
                    var step: Int
                    // On resume, label 1 means result is the next-element answer; label 2 means
                    // handleCommand finished, so the loop goes back to asking for the next
                    // command.
                    if (label == 0) {
                        iterator = ec.c_2(commands)
                        step = 0
                    } else {
                        iterator = state as ec.c_2
                        bb.a_2.d(result)
                        if (label == 1) {
                            hasNext = result
                            step = 1
                        } else {
                            step = 0
                        }
                    }
                    while (true) {
                        if (step == 0) {
                            state = iterator
                            label = 1
                            hasNext = iterator.a(this)
                            if (hasNext === suspended) return suspended
                        }
                        // When the iterator reports no more commands the loop ends and the
                        // teardown below runs with no failure.
                        if (!(hasNext as Boolean)) break
                        val command = iterator.c() as PlayerCommand
                        state = iterator
                        label = 2
                        if (PlayerCommandLoop.handleCommand(commandLoop, command, this) === suspended) return suspended
                        step = 0
                    }
                } catch (e: Throwable) {
                    failure = e
                }
                // Teardown order: stop playback, call f(null) on the progress and position jobs
                // and on each session entry's job, clear the session map, then call i(null) on the
                // replies and commands channels before emptying the commands still buffered.
                commandLoop.stopPlayback(true)
                val progressJob = commandLoop.progressJob
                if (progressJob != null) {
                    progressJob.f(null)
                }
                val positionJob = commandLoop.positionJob
                if (positionJob != null) {
                    positionJob.f(null)
                }
                for (entry in sessions.values) {
                    val job = (entry as SessionEntry).job
                    if (job != null) {
                        job.f(null)
                    }
                }
                sessions.clear()
                replies.i(null)
                commands.i(null)
                // Every command still buffered is discarded, except that an AwaitingCommand's
                // reply is passed a PlayerException "Player released", so each caller waiting on a
                // reply gets an answer.
                while (true) {
                    val pending = ec.o_2.a(commands.s()) as PlayerCommand?
                    if (pending == null) {
                        // Only when the engine was not already released, one final ReleaseAction
                        // request for the current target is submitted with the usual confirm
                        // timeout before scopeJob gets f(null) and any held failure is rethrown.
                        if (!commandLoop.released) {
                            engine.submit(
                                EngineRequest(
                                    commandLoop.currentTarget(),
                                    ++commandLoop.requestCounter,
                                    ReleaseAction.INSTANCE,
                                    commandLoop.confirmTimeoutMillis
                                ),
                                ResultCallbacks(27)
                            )
                        }
                        scopeJob.f(null)
                        if (failure != null) throw failure
                        return bb.x_2.a
                    }
                    if (pending is AwaitingCommand) {
                        pending.reply.V(PlayerException(null, "Player released"))
                    }
                }
            }


            // Kind 2 is a confirmation timer: state holds the EngineRequest, and
            // request.timeoutMillis is passed to cc.z_2.g before anything else happens.
            2 -> {
                val request = state as EngineRequest
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        label = 1
                        if (cc.z_2.g(request.timeoutMillis, this) === suspended) return suspended
                    }
                    1 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (subject as PlayerCommandLoop).dispatch(
                    RequestFailed(
                        request.target,
                        request.sequence,
                        FailureResult(IllegalStateException("${request.action} confirmation timed out"), false, 6)
                    )
                )
                return bb.x_2.a
            }


            // Pass-through: the pb.p_2 function in state is called with subject, and whatever it
            // returns, including the suspended marker, becomes this body's result; on resume the
            // resumed value is returned unchanged.
            3 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        label = 1
                        return (state as pb.p_2).g(subject, this)
                    }
                    1 -> {
                        bb.a_2.d(result)
                        return result
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }


            // Same pass-through as kind 3, except the function receives the p field of the qb.t_2
            // in subject instead of subject itself.
            4 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val element = (subject as qb.t_2).p
                        label = 1
                        return (state as pb.p_2).g(element, this)
                    }
                    1 -> {
                        bb.a_2.d(result)
                        return result
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }


            // Identical in shape to kind 3; built by the dedicated kind 5 constructor above.
            5 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        label = 1
                        return (state as pb.p_2).g(subject, this)
                    }
                    1 -> {
                        bb.a_2.d(result)
                        return result
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }


            // Creates and binds the active slot for a PlaybackSpec; the SlotManager is in state
            // and the spec in subject.
            6 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val spec = subject as PlaybackSpec
                        val slots = state as SlotManager
                        val activeSlot = slots.activeSlot
                        val slotMap = slots.slots
                        // Precondition: no active slot and no outstanding leases; otherwise the
                        // body reports "Previous slots have not been released" through q0.g_2.q
                        // and returns null without touching the slots.
                        if (activeSlot == null && slots.leases.isEmpty()) {
                            val slot = SlotManager.createSlot(slots, spec, null, null)
                            // Existing slots for a different itemId are released, those for the
                            // same itemId are not, and the map is then cleared in both cases.
                            // Example: slots for items 7 and 9 with a spec for item 9 release only
                            // slot 7, yet both leave the map.
                            for (existing in cb.k_2.c0(slotMap.values)) {
                                if ((existing as Slot).spec.target.itemId != spec.target.itemId) {
                                    SlotManager.releaseSlot(slots, existing)
                                }
                            }
                            slotMap.clear()
                            // The new slot becomes active and the spec's options are recorded
                            // before binding, and the value bindSlot returns is the result of this
                            // body.
                            slots.activeSlot = slot
                            slots.options = spec.options
                            label = 1
                            return SlotManager.bindSlot(slots, slot, spec, this)
                        }
                        q0.g_2.q("Previous slots have not been released")
                        return null
                    }
                    1 -> {
                        bb.a_2.d(result)
                        return result
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }


            // Engine request dispatcher: takes each EngineCall from the engine's requests channel
            // and accepts, queues or rejects it against the engine's released flag, bound session
            // id, generation and current session.
            7 -> {
                val iterator: ec.c_2
                var hasNext: Any? = null
                // 0: ask for the next call, 1: handle it
                var step: Int
                // Label 0 starts a new iterator over engine.requests; label 1 means result holds
                // the next-element answer; no other suspension point exists because every handler
                // below is either synchronous or launched as its own job.
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        iterator = ec.c_2((subject as PlaybackEngine).requests)
                        step = 0
                    }
                    1 -> {
                        iterator = state as ec.c_2
                        bb.a_2.d(result)
                        hasNext = result
                        step = 1
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // step 0 asks the iterator for the next call; any other step handles the call just
                // read, and a false answer returns the unit value, ending the dispatcher.
                while (true) {
                    if (step != 0) {
                        if (!(hasNext as Boolean)) return bb.x_2.a
                        val call = iterator.c() as EngineCall
                        val engine = subject as PlaybackEngine
                        val request = call.request
                        // Once released, every further call is completed with RejectedResult.
                        if (!engine.released) {
                            val sessionId = engine.sessionId
                            // The first request binds the engine to its session id; afterwards
                            // only requests with that id get through. Example: with no id bound, a
                            // request for session 3 binds 3, and a later request for session 4 is
                            // rejected.
                            if (sessionId == null || sessionId.toLong() == request.target.sessionId) {
                                engine.sessionId = request.target.sessionId
                                val action = request.action
                                if (action is PrepareAction) {
                                    // A prepare must carry a generation strictly greater than the
                                    // engine's: with engine generation 5, a request at 5 is
                                    // rejected and one at 6 proceeds.
                                    if (request.target.generation <= engine.generation) {
                                        PlaybackEngine.complete(call, RejectedResult.INSTANCE)
                                    } else {
                                        // Pending entries keyed by any item other than the one
                                        // being prepared are taken out and answered with the
                                        // EngineResult they hold, passed to their stored pb.l_2
                                        // callback, so no waiter for another item is left pending.
                                        val staleKeys = ArrayList<Any?>()
                                        for (key in engine.pending.keys) {
                                            if ((key as Number).toLong() != request.target.itemId) {
                                                staleKeys.add(key)
                                            }
                                        }
                                        val stale = cb.k_2.c0(staleKeys).iterator()
                                        while (stale.hasNext()) {
                                            val id = (stale.next() as Number).toLong()
                                            val entry = engine.pending.remove(id) as bb.i_2?
                                            if (entry != null) {
                                                val outcome = entry.p as EngineResult
                                                (entry.q as pb.l_2).h(outcome)
                                            }
                                        }
                                        // The generation advances only after the stale entries are
                                        // answered, so an older prepare arriving later fails the
                                        // check above.
                                        engine.generation = request.target.generation
                                        // The current session is reused only when it is marked
                                        // reusable and still has a player; otherwise
                                        // closeSession(false) is called and a new EngineSession is
                                        // built with this call's replies.
                                        var current = engine.session
                                        if (current == null || !current.reusable || current.player == null) {
                                            current = null
                                        }
                                        if (current == null) {
                                            engine.closeSession(false)
                                        }
                                        val session = current ?: EngineSession(request.target, call.replies)
                                        // Whether reused or new, the session is pointed at the new
                                        // target, remembers it among its targets, and restarts
                                        // from position 0 with reusable cleared until a later
                                        // pause or reset sets it again.
                                        session.target = request.target
                                        session.targets.add(request.target)
                                        session.reusable = false
                                        session.startPosition = 0L
                                        session.bufferedPosition = 0L
                                        // DecoderMode.COMPATIBLE forces IJK_PLAYER; any other mode
                                        // lets engineSelector.g choose from the action's source
                                        // and the engine settings.
                                        val engineType = if (action.decoderMode == DecoderMode.COMPATIBLE) {
                                            EngineType.IJK_PLAYER
                                        } else {
                                            engine.engineSelector.g(action.source, engine.settings) as EngineType
                                        }
                                        session.engineType = engineType
                                        engine.session = session
                                        // The prepare task follows the reused session's chainJob,
                                        // or the engine's idleJob for a new session, and is given
                                        // that job, the reused session if any, the new session,
                                        // the request, action, engine and call.
                                        val previousJob = if (current != null) session.chainJob else engine.idleJob
                                        session.prepareJob = cc.z_2.s(
                                            engine.scope, null, null,
                                            PrepareTask(previousJob as cc.c0_2?, current, session, request, action, engine, call, null),
                                            3
                                        )
                                    }
                                } else if (action != StopAction.INSTANCE && action != ResetAction.INSTANCE
                                    && action != PauseAction.INSTANCE && action != ReleaseAction.INSTANCE
                                ) {
                                    // Any action other than stop, reset, pause and release is
                                    // queued on the session's calls only when the session is on
                                    // the request's target, or, for a TrackAction, when the target
                                    // is one the session has served; otherwise it is rejected.
                                    val session = engine.session
                                    if (session != null && (session.target == request.target
                                                || action is TrackAction && session.targets.contains(request.target))
                                    ) {
                                        // Play and resume record their sequence in playSequence
                                        // and seeks in seekSequence before the call is queued.
                                        if (action == PlayAction.INSTANCE || action == ResumeAction.INSTANCE) {
                                            session.playSequence = request.sequence
                                        }
                                        if (action is SeekAction) {
                                            session.seekSequence = request.sequence
                                        }
                                        session.calls.t(call)
                                    } else {
                                        PlaybackEngine.complete(call, RejectedResult.INSTANCE)
                                    }
                                } else {
                                    // Stop, reset and pause are rejected when their request names
                                    // a nonzero itemId while a different target is active; release
                                    // is never rejected here, and a request whose itemId is 0
                                    // passes whatever target is active.
                                    val activeTarget = engine.session?.target
                                    if (action != ReleaseAction.INSTANCE && request.target.itemId != 0L
                                        && activeTarget != null && activeTarget != request.target
                                    ) {
                                        PlaybackEngine.complete(call, RejectedResult.INSTANCE)
                                    } else {
                                        // Pause leaves pending entries alone; stop, reset and
                                        // release answer every pending entry with its stored
                                        // EngineResult.
                                        if (action != PauseAction.INSTANCE) {
                                            val keys = cb.k_2.c0(engine.pending.keys).iterator()
                                            while (keys.hasNext()) {
                                                val id = (keys.next() as Number).toLong()
                                                val entry = engine.pending.remove(id) as bb.i_2?
                                                if (entry != null) {
                                                    val outcome = entry.p as EngineResult
                                                    (entry.q as pb.l_2).h(outcome)
                                                }
                                            }
                                        }
                                        val session = engine.session
                                        // The job that the completion task below is chained after:
                                        // the session's new chain job when the session is kept,
                                        // otherwise the engine's idleJob.
                                        val job: cc.h1_2?
                                        if (session != null && session.prepared && session.player != null
                                            && (action == PauseAction.INSTANCE || action == ResetAction.INSTANCE)
                                        ) {
                                            // Pause or reset on a prepared session that has a
                                            // player keeps the session: the prepare job gets
                                            // f(null), the old calls channel gets i(null) and is
                                            // replaced by a new one, reusable is set so a later
                                            // prepare can take it over, and a kind 11 task is
                                            // launched after the previous chain job.
                                            val prepareJob = session.prepareJob
                                            if (prepareJob != null) {
                                                prepareJob.f(null)
                                            }
                                            session.calls.i(null)
                                            session.calls = com.bumptech.glide.d_2.a(Int.MAX_VALUE, 6, null)
                                            session.reusable = true
                                            val previousJob = session.chainJob
                                            job = cc.z_2.d(
                                                engine.scope,
                                                androidx.lifecycle.k0_2(previousJob, session, action, engine, null, 11)
                                            )
                                            session.chainJob = job
                                        } else {
                                            // Otherwise the session is closed, with the flag true
                                            // only for pause.
                                            engine.closeSession(action == PauseAction.INSTANCE)
                                            job = engine.idleJob
                                        }
                                        // Setting released here makes every later call hit the
                                        // rejection at the released check.
                                        if (action == ReleaseAction.INSTANCE) {
                                            engine.released = true
                                        }
                                        // A kind 10 completion task for this call is launched
                                        // after the chosen job, so it runs once the chained work
                                        // before it is done.
                                        cc.z_2.s(
                                            engine.scope, null, null,
                                            androidx.lifecycle.k0_2(job, engine, call, action, null, 10),
                                            3
                                        )
                                    }
                                }
                            } else {
                                // Requests for a session other than the bound one are rejected.
                                PlaybackEngine.complete(call, RejectedResult.INSTANCE)
                            }
                        } else {
                            PlaybackEngine.complete(call, RejectedResult.INSTANCE)
                        }
                        step = 0
                        continue
                    }
                    // Reached with step 0: the iterator is saved before asking for the next call,
                    // since that call may suspend.
                    state = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === suspended) return suspended
                    step = 1
                }
            }


            // Runs SlotTasks kind 2 for the request's target through cc.z_2.C with the slot
            // manager's context, and returns its result unchanged.
            8 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val slots = state as SlotManager
                        val target = (subject as EngineRequest).target
                        label = 1
                        return cc.z_2.C(slots.context, SlotTasks(slots, target, null, 2), this)
                    }
                    1 -> {
                        bb.a_2.d(result)
                        return result
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }


            // The block in subject is wrapped by n2.b_2 together with the store, then passed to
            // store.l with false; the value store.l returns is the result.
            9 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val store = state as j2.v_2
                        val block = n2.b_2(store, null, subject as pb.l_2, 1)
                        label = 1
                        return store.l(false, block, this)
                    }
                    1 -> {
                        bb.a_2.d(result)
                        return result
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }


            // Pairs a NowPlaying with its Track: the repository lookup runs only when songId is
            // not null, otherwise the track stays null, and the pair goes to
            // android.support.v4.media.a_2.t for the result.
            10 -> {
                val nowPlaying: NowPlaying
                var track: Track? = null
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        nowPlaying = subject as NowPlaying
                        val songId = nowPlaying.songId
                        if (songId != null) {
                            state = nowPlaying
                            label = 1
                            val found = MediaRepository.findTrack(songId.toLong(), this)
                            if (found === suspended) return suspended
                            track = found as Track?
                        }
                    }
                    1 -> {
                        // On resume the NowPlaying comes back from state, where it was saved
                        // before the lookup.
                        nowPlaying = state as NowPlaying
                        bb.a_2.d(result)
                        track = result as Track?
                    }
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return android.support.v4.media.a_2.t(nowPlaying, track)
            }


            // Labels: 0 fetches the subscriber map, 1 has it, 2 means the settings call on
            // settings.b finished.
            12 -> {
                val sessions = state as p8.n_2
                val settings = sessions.b
                var subscribers: Any? = null
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        label = 1
                        subscribers = q8.c_2.a.b(this)
                        if (subscribers === suspended) return suspended
                    }
                    1 -> {
                        bb.a_2.d(result)
                        subscribers = result
                    }
                    2 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label is 1 here both when the subscriber map returned at once and when it was
                // resumed, so the check runs once; a resume at label 2 skips it.
                if (label == 1) {
                    var anySubscriber = false
                    // Listening continues only if at least one subscriber's a.g() returns true;
                    // otherwise the body logs and ends.
                    for (subscriber in (subscribers as Map<*, *>).values) {
                        if ((subscriber as p7.j).a.g()) {
                            anySubscriber = true
                            break
                        }
                    }
                    if (!anySubscriber) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return bb.x_2.a
                    }
                    label = 2
                    if (settings.b(this) === suspended) return suspended
                }
                // The local setting wins over the remote one, and if both are null the default is
                // enabled. Example: local null and remote false gives disabled; local true and
                // remote false gives enabled.
                var enabled = true
                val localEnabled: Boolean? = settings.a.a()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled: Boolean? = settings.b.a()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    // When enabled, app.a() is called before the listener is added to app.j.
                    val app = sessions.a
                    val listener = i2.d_2(27)
                    app.a()
                    app.j.add(listener)
                }
                return bb.x_2.a
            }


            // A failure in either the initial data-store call or its resumption is caught into
            // error, and only then does the fallback path run.
            13 -> {
                val sessionData = subject as p8.f0_2
                val manager = state as p8.y0
                var error: Exception? = null
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        try {
                            val dataStore = manager.e
                            val update = p8.w0(manager, null, 1)
                            label = 1
                            if (dataStore.a(update, this) === suspended) return suspended
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    1 -> {
                        try {
                            bb.a_2.d(result)
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    2 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On failure the message is logged; when manager.e(sessionData) is true, new
                // details from manager.b.a replace manager.h, a task is launched for the
                // generator, and p8.y0.a is called with FALLBACK. A resume at label 2 finds error
                // null and simply ends.
                if (error != null) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + error.message)
                    if (manager.e(sessionData)) {
                        val sessionDetails = manager.b.a(sessionData.a)
                        manager.h = p8.f0_2.a(sessionData, sessionDetails, null, null, 4)
                        val generator = manager.c
                        cc.z_2.s(cc.z_2.a(generator.e), null, null, p8.n0_2(generator, sessionDetails, null), 3)
                        val sessionId = sessionDetails.a
                        label = 2
                        if (p8.y0.a(manager, sessionId, p8.v0_2.FALLBACK, this) === suspended) return suspended
                    }
                }
                return bb.x_2.a
            }


            // Loads metadata for the MetadataRequest in state into loader.result; a null request
            // sets the result to null and stops.
            14 -> {
                val loader = subject as MetadataLoader
                val output = loader.result
                val request = state as MetadataRequest?
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        if (request == null) {
                            output.k(null)
                            return bb.x_2.a
                        }
                    }
                    1 -> {}
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val loaded: Any?
                    if (label == 0) {
                        // The cached value is used only when the cache's key matches the request's
                        // key. Example: cache key "a" with request key "b" drops the cache, so the
                        // task gets a null value.
                        var cached = loader.cache
                        if (cached != null && cached.p != request!!.key) {
                            cached = null
                        }
                        val cachedValue = if (cached != null) cached.q as Long? else null
                        val task = EngineTasks(loader, request, cachedValue, null, 9)
                        // state is cleared before suspending because the label 1 path never reads
                        // the request again.
                        state = null
                        label = 1
                        // The load task runs under a 5000 ms bound given to cc.z_2.D; its outcome
                        // is written only on success.
                        loaded = cc.z_2.D(5000L, task, this)
                        if (loaded === suspended) return suspended
                    } else {
                        bb.a_2.d(result)
                        loaded = result
                    }
                    output.k(loaded as MetadataResult?)
                } catch (e: cc.q1_2) {
                    // A timed-out load leaves the previous result in place.
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the generic Exception catch, so cancelling
                    // the caller is not swallowed as an ordinary failed load.
                    throw e
                } catch (e: Exception) {
                    // A failed load leaves the previous result in place.
                }
                return bb.x_2.a
            }


            // Runs the fragment's search for the query in subject, with the fragment taken from
            // state; the body's result is the unit value once the search finishes.
            15 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        label = 1
                        if (MusicSearchFragment.runSearch(state as MusicSearchFragment, subject as SearchQuery, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return bb.x_2.a
            }


            // Passes the query string in subject to the handler's onQuery and ends with the unit
            // value when that call finishes.
            16 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val onQuery = (state as QueryHandler).onQuery
                        label = 1
                        if (onQuery.g(subject as String, this) === suspended) return suspended
                    }
                    1 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return bb.x_2.a
            }


            // Hands the page stored in state by q to the fragment adapter's u; state is cleared
            // first so the page is not kept past the submission.
            18 -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val page = state as z1.d1_2?
                        val adapter = (subject as SongSelectionFragment).adapter
                        state = null
                        label = 1
                        if (adapter.u(page, this) === suspended) return suspended
                    }
                    1 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return bb.x_2.a
            }


            // Kinds 19 to 28 run in the private helpers below with the same label and state
            // conventions.
            19 -> return runScanLoop(result)


            23 -> return applyFetchedSettings(result)


            24 -> return submitPickerPage(result)


            26 -> return readPlaylistFile(result)


            27 -> return collectRefreshState(result)


            28 -> return observeTheme(result)


            else -> {
                when (label) {
                    0 -> {
                        bb.a_2.d(result)
                        val store = state as z0.k_2
                        val items = subject as List<*>
                        label = 1
                        if (com.bumptech.glide.f_2.b(items, store, this) === suspended) return suspended
                    }
                    1 -> bb.a_2.d(result)
                    else -> {
                        q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return bb.x_2.a
            }
        }
    }

    /**
     * Builds the instance the coroutine machinery runs: each kind gets a TaskContinuation with the
     * same subject, carrying over state where the kind keeps its input there. The kinds whose
     * input arrives only at invocation store value as the new state instead.
     */
    override fun q(completion: fb.c_2, value: Any?): fb.c_2 {
        when (caseIndex) {
            0 -> return TaskContinuation(subject, completion, 0)
            1 -> return TaskContinuation(subject, completion, 1)
            2 -> return TaskContinuation(state, subject, completion, 2)
            3 -> return TaskContinuation(state, subject, completion, 3)
            4 -> return TaskContinuation(state, subject, completion, 4)
            5 -> return TaskContinuation(state as pb.p_2, subject as l2.q_2, completion)
            6 -> return TaskContinuation(state, subject, completion, 6)
            7 -> return TaskContinuation(subject, completion, 7)
            8 -> return TaskContinuation(state, subject, completion, 8)
            9 -> return TaskContinuation(completion, state as j2.v_2, subject as pb.l_2)
            10 -> return TaskContinuation(subject, completion, 10)
            12 -> return TaskContinuation(state, subject, completion, 12)
            13 -> return TaskContinuation(state, subject, completion, 13)
            // The invocation value becomes the MetadataRequest that kind 14 reads from state.
            14 -> {
                val task = TaskContinuation(subject, completion, 14)
                task.state = value
                return task
            }
            15 -> return TaskContinuation(state, subject, completion, 15)
            16 -> return TaskContinuation(state, subject, completion, 16)
            // The invocation value becomes the page kind 18 submits.
            18 -> {
                val task = TaskContinuation(subject, completion, 18)
                task.state = value
                return task
            }
            19 -> return TaskContinuation(subject, completion, 19)
            // The invocation value becomes the JSONObject that applyFetchedSettings parses.
            23 -> {
                val task = TaskContinuation(subject, completion, 23)
                task.state = value
                return task
            }
            // The invocation value becomes the page submitPickerPage submits.
            24 -> {
                val task = TaskContinuation(subject, completion, 24)
                task.state = value
                return task
            }
            26 -> return TaskContinuation(state, subject, completion, 26)
            27 -> return TaskContinuation(state, subject, completion, 27)
            // The invocation value becomes the channel observeTheme sends theme values into.
            28 -> {
                val task = TaskContinuation(subject, completion, 28)
                task.state = value
                return task
            }
            else -> {
                // Every unlisted kind is rebuilt as kind 29 with the invocation value in state,
                // which s handles in its final else branch.
                val task = TaskContinuation(subject, completion, 29)
                task.state = value
                return task
            }
        }
    }

    /**
     * Waits for each element of scanner.triggers, ignores its content, runs a ScopedTasks kind 21
     * task under a 1000 ms bound given to cc.z_2.E, then rescans the library, and repeats until
     * the trigger channel ends.
     */
    private fun runScanLoop(result: Any?): Any? {
        val scanner = subject as LibraryScanner
        val suspended = gb.a_2.COROUTINE_SUSPENDED
        val iterator: ec.c_2
        // Starts as result so that a resume at label 1 already holds the iterator's answer when
        // step 1 skips the request.
        var hasNext: Any? = result
        // 0: ask for the next trigger, 1: check the answer
        var step: Int
        when (label) {
            0 -> {
                bb.a_2.d(result)
                iterator = ec.c_2(scanner.triggers)
                step = 0
            }
            1 -> {
                iterator = state as ec.c_2
                bb.a_2.d(result)
                step = 1
            }
            // Label 2 means the bounded task finished, so the rescan that follows it in the loop
            // is started here before rejoining the loop.
            2 -> {
                iterator = state as ec.c_2
                bb.a_2.d(result)
                state = iterator
                label = 3
                if (LibraryScanner.rescan(scanner, this) === suspended) return suspended
                step = 0
            }
            3 -> {
                iterator = state as ec.c_2
                bb.a_2.d(result)
                step = 0
            }
            else -> {
                q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (step == 0) {
                state = iterator
                label = 1
                hasNext = iterator.a(this)
                if (hasNext === suspended) return suspended
            }
            if (!(hasNext as Boolean)) return bb.x_2.a
            // The trigger is read only to consume it; every trigger produces the same work.
            iterator.c()
            val task = ScopedTasks(scanner, null, 21)
            state = iterator
            label = 2
            if (cc.z_2.E(1000L, task, this) === suspended) return suspended
            state = iterator
            label = 3
            if (LibraryScanner.rescan(scanner, this) === suspended) return suspended
            step = 0
        }
    }

    /**
     * Parses the fetched settings JSON in state and writes a config built from it into the remote
     * settings cache.
     */
    private fun applyFetchedSettings(result: Any?): Any? {
        val remoteSettings = subject as s8.c_2
        when (label) {
            0 -> {
                bb.a_2.d(result)
                val json = state as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $json")
                var cacheDuration: Int? = null
                var sessionTimeout: Int? = null
                var samplingRate: Double? = null
                var sessionsEnabled: Boolean? = null
                // Each key under app_quality is read only when present, so an absent key leaves
                // its value null; a JSONException is logged and the values read so far are kept.
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                        samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                        sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                            appQuality.get("session_timeout_seconds") as Int
                        } else {
                            null
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                val cache = remoteSettings.e
                // Without cache_duration the default s8.c_2.g is used. Example:
                // {"app_quality":{"sessions_enabled":false}} gives enabled false, null sampling
                // rate and timeout, and the default duration.
                val duration = cacheDuration ?: s8.c_2.g
                val now = p8.c1_2.a().c
                val config = s8.g_2(sessionsEnabled, samplingRate, sessionTimeout, duration, now)
                label = 1
                if (cache.c(config, this) === gb.a_2.COROUTINE_SUSPENDED) return gb.a_2.COROUTINE_SUSPENDED
            }
            1 -> bb.a_2.d(result)
            else -> {
                q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return bb.x_2.a
    }

    /**
     * Same as kind 18, but for the NorveRioFragment adapter.
     */
    private fun submitPickerPage(result: Any?): Any? {
        when (label) {
            0 -> {
                bb.a_2.d(result)
                val page = state as z1.d1_2?
                val adapter = (subject as NorveRioFragment).adapter
                state = null
                label = 1
                if (adapter.u(page, this) === gb.a_2.COROUTINE_SUSPENDED) return gb.a_2.COROUTINE_SUSPENDED
            }
            1 -> bb.a_2.d(result)
            else -> {
                q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return bb.x_2.a
    }

    /**
     * Imports a playlist from the Uri in subject: reads the name and size from the content
     * resolver, checks the extension and size, reads and decodes the bytes, and turns each failure
     * into an Import result before calling the importer.
     */
    private fun readPlaylistFile(result: Any?): Any? {
        val imported: Any?
        when (label) {
            0 -> {
                bb.a_2.d(result)
                val applicationContext = (state as Context).applicationContext
                val uri = subject as Uri
                var info: FileInfo? = null
                try {
                    // Any failure while querying leaves info null, which becomes FileInfo(null,
                    // null), so a missing name and size do not stop the import.
                    val cursor: Cursor? = applicationContext.contentResolver
                        .query(uri, arrayOf("_display_name", "_size"), null, null, null)
                    if (cursor != null) {
                        val read: FileInfo
                        try {
                            // An empty cursor yields a FileInfo with no name or size; a missing
                            // column or a null size gives null for that field only.
                            if (!cursor.moveToFirst()) {
                                read = FileInfo(null, null)
                            } else {
                                val nameIndex = cursor.getColumnIndex("_display_name")
                                val sizeIndex = cursor.getColumnIndex("_size")
                                val displayName = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                                val size = if (sizeIndex < 0 || cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
                                read = FileInfo(displayName, size)
                            }
                        } catch (e: Throwable) {
                            a4_2.e(cursor, e)
                            throw e
                        }
                        cursor.close()
                        info = read
                    }
                } catch (e: Throwable) {
                    info = null
                }
                // An unknown size is not rejected; the byte limit applied while reading takes its
                // place.
                val fileInfo = info ?: FileInfo(null, null)
                val fileSize = fileInfo.size
                val unsupported = UnsupportedFile.INSTANCE
                val tooLarge = FileTooLarge.INSTANCE
                val unreadable = UnreadableFile.INSTANCE
                val openFailed = OpenFailed.INSTANCE
                val outcome: Any
                // Files above 2 MiB are rejected before and while reading.
                if (fileSize == null || fileSize <= 2097152L) {
                    var fileName = fileInfo.displayName
                    // Without a display name the name comes from the Uri's last path segment
                    // passed through zb.m_2.U with '/'.
                    if (fileName == null) {
                        val lastPathSegment = uri.lastPathSegment
                        fileName = if (lastPathSegment != null) zb.m_2.U(lastPathSegment, '/', lastPathSegment) else null
                    }
                    // The extension is lowercased with Locale.ROOT, so LIST.M3U and list.m3u are
                    // treated alike; anything but m3u or m3u8 is unsupported.
                    val extension = if (fileName != null) zb.m_2.U(fileName, '.', "").lowercase(Locale.ROOT) else null
                    if (extension != "m3u" && extension != "m3u8") {
                        outcome = unsupported
                    } else {
                        val playlistName = zb.m_2.Y(zb.m_2.W(fileName, '.', fileName)).toString()
                        // An empty playlist name is reported as unreadable without opening the
                        // file.
                        if (playlistName.length != 0) {
                            var bytes: ByteArray? = null
                            var tooLargeFound = false
                            try {
                                // A null stream leaves bytes null and is reported as an open
                                // failure, like any other exception while reading.
                                val stream: InputStream? = applicationContext.contentResolver.openInputStream(uri)
                                if (stream != null) {
                                    try {
                                        val output = ByteArrayOutputStream()
                                        val chunk = ByteArray(8192)
                                        var total = 0
                                        while (true) {
                                            val read = stream.read(chunk)
                                            if (read < 0) {
                                                break
                                            }
                                            // The total is checked before the chunk is written, so
                                            // a file that outgrows the limit is rejected even if
                                            // its reported size was smaller or missing. Example:
                                            // with full 8192-byte reads, 256 chunks reach exactly
                                            // 2097152 bytes and pass; a 257th chunk makes 2105344
                                            // and throws.
                                            total += read
                                            if (total > 2097152) {
                                                throw FileTooLargeException()
                                            }
                                            output.write(chunk, 0, read)
                                        }
                                        bytes = output.toByteArray()
                                    } catch (e: Throwable) {
                                        a4_2.e(stream, e)
                                        throw e
                                    }
                                    stream.close()
                                }
                            } catch (e: FileTooLargeException) {
                                tooLargeFound = true
                            } catch (e: Exception) {
                                bytes = null
                            }
                            val data = bytes
                            // The size check wins over the open failure, since a too-large file
                            // also leaves bytes null.
                            if (tooLargeFound) {
                                outcome = tooLarge
                            } else if (data == null) {
                                outcome = openFailed
                            } else {
                                val isM3u = extension == "m3u"
                                val text: String?
                                if (TextDecoding.hasPrefix(data, TextDecoding.UTF8_BOM)) {
                                    text = TextDecoding.decode(data, 3, StandardCharsets.UTF_8)
                                } else if (TextDecoding.hasPrefix(data, TextDecoding.UTF16LE_BOM)) {
                                    text = TextDecoding.decode(data, 2, StandardCharsets.UTF_16LE)
                                } else if (TextDecoding.hasPrefix(data, TextDecoding.UTF16BE_BOM)) {
                                    text = TextDecoding.decode(data, 2, StandardCharsets.UTF_16BE)
                                } else {
                                    val utf8 = TextDecoding.decode(data, 0, StandardCharsets.UTF_8)
                                    text = if (utf8 != null) {
                                        utf8
                                    } else if (isM3u) {
                                        TextDecoding.decode(data, 0, Charset.forName("GB18030"))
                                    } else {
                                        null
                                    }
                                }
                                outcome = if (text == null) unreadable else PlaylistText(playlistName, text)
                            }
                        } else {
                            outcome = unreadable
                        }
                    }
                } else {
                    outcome = tooLarge
                }
                // Each failure outcome maps to its Import result; only PlaylistText reaches the
                // importer.
                if (outcome == unsupported) {
                    return ImportUnsupported.INSTANCE
                }
                if (outcome == tooLarge) {
                    return ImportTooLarge.INSTANCE
                }
                if (outcome == unreadable) {
                    return ImportUnreadable.INSTANCE
                }
                if (outcome == openFailed) {
                    return ImportOpenFailed.INSTANCE
                }
                if (outcome !is PlaylistText) {
                    a8.c_2.b()
                    return null
                }
                // The importer's result, or the value resumed at label 1, is returned as the
                // body's result.
                label = 1
                imported = PlaylistImporter.importPlaylist(outcome, this)
                if (imported === gb.a_2.COROUTINE_SUSPENDED) return gb.a_2.COROUTINE_SUSPENDED
            }
            1 -> {
                bb.a_2.d(result)
                imported = result
            }
            else -> {
                q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return imported
    }

    /**
     * Turns the flow in state into the refreshing indicator of the SwipeRefreshLayout in subject,
     * and returns only when the collection ends.
     */
    private fun collectRefreshState(result: Any?): Any? {
        when (label) {
            0 -> {
                bb.a_2.d(result)
                val source = fc.o_2.l(state as fc.h_2)
                val initial = RefreshState(false, 0L)
                val combine = FlowTasks(3, null, 1)
                // The scan starts from RefreshState(false, 0L) and folds each source value in with
                // FlowTasks kind 3, and the scanned flow is then passed through fc.o_2.y with
                // SelectionTasks kind 3.
                val refreshing = fc.o_2.l(fc.o_2.y(ScanFlow(initial, source, combine), SelectionTasks(3, null, 1)))
                val collector = ViewCollectors(29, subject as SwipeRefreshLayout)
                label = 1
                if (refreshing.d(collector, this) === gb.a_2.COROUTINE_SUSPENDED) return gb.a_2.COROUTINE_SUSPENDED
            }
            1 -> bb.a_2.d(result)
            else -> {
                q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return bb.x_2.a
    }

    /**
     * Feeds theme values from the theme_settings preferences into the channel in state until the
     * channel work completes.
     */
    private fun observeTheme(result: Any?): Any? {
        val context = subject as Context
        when (label) {
            0 -> {
                bb.a_2.d(result)
                val channel = state as ec.v_2
                val sharedPreferences = context.applicationContext.getSharedPreferences("theme_settings", 0)
                val listener = ThemePreferenceListener(channel, context)
                // The current value is sent before the listener is registered, so the channel
                // starts with a value even if no preference ever changes.
                channel.t(b3.a_2.p(context))
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                // The unregister action captures the same preferences and listener and is passed
                // with the channel to com.bumptech.glide.e_2.b, which this body waits on at label
                // 1.
                val unregister = b1.a_2(sharedPreferences, 21, listener)
                state = null
                label = 1
                if (com.bumptech.glide.e_2.b(channel, unregister, this) === gb.a_2.COROUTINE_SUSPENDED) {
                    return gb.a_2.COROUTINE_SUSPENDED
                }
            }
            1 -> bb.a_2.d(result)
            else -> {
                q0.g_2.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return bb.x_2.a
    }
}
