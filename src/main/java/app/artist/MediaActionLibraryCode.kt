package app.artist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.library2.LibraryScreen
import app.library2.LibraryUpdateAction
import app.observe.ChangeObserver
import app.playback3.CompletedRequest
import app.playback3.PendingRequest
import app.playback3.QueueWatcher
import app.playback3.RequestDispatcher
import app.playback3.RequestProgress
import app.playback3.SnapshotTask
import app.playback3.TaskSource
import app.queue.SourceOptions
import app.service.PlayRequest
import app.tasks.RunnerTask
import app.tasks.TaskManager
import app.tasks.TaskRunner
import app.work.EntryTask
import com.pelnotra.arcmusic.playback.MusicPlayService
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Library code that R8 merged into MediaActionCoroutine (its cases 2, 3, 4, 21, 24 and 27: privacy-sandbox
 * measurement, kotlinx flow internals, Room's invalidation tracker, the image cropper), kept here as it was.
 * No app caller builds those cases, and the code reads the libraries' internals under their minified names,
 * so this file stays out of the build (README).
 */
internal object MediaActionLibraryCode {
    /** Case 2: privacy-sandbox MeasurementManager registering a source. */
    suspend fun case2(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
            (arg3 as e2.a_2).a.e(arg1 as Uri, arg2 as InputEvent)
            Unit
        return Unit
    }

    /** Case 3: kotlinx flow's produceIn/broadcast step. */
    suspend fun case3(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
            val channel = (arg2 as gc.e_2).h(value as CoroutineScope)
            fc.o_2.o(arg1 as fc.i_2, channel, true)
            Unit
        return Unit
    }

    /** Case 4: kotlinx SharedFlow's launch of its sharing coroutine. */
    suspend fun case4(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
            (arg1 as fc.n_2).f(value as CoroutineScope, arg2 as fc.i_2)
            Unit
        return Unit
    }

    /** Case 21: Room's InvalidationTracker syncing observed tables. */
    suspend fun case21(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
            val connection = value as j2.c0_2
            // When connection.a() is true the method returns at once, before taking any lock.
            if (connection.a()) {
                return Unit
            }
            val tracker = arg2 as j2.l0
            val states = tracker.h
            val syncLock = states.e
            // Lock order is syncLock first, then stateLock. stateLock is held only while the
            // action array is computed and is released before connection.c runs. syncLock
            // stays held for the whole sync.
            syncLock.lock()
            try {
                // f stays true for the whole sync and is reset in a finally block, even when
                // connection.c throws.
                states.f = true
                val tablesToSync: Array<j2.j>?
                val stateLock = states.a
                stateLock.lock()
                try {
                    // d is cleared under stateLock, so a change that arrives after this point
                    // sets it again and is handled by a later run.
                    if (states.d) {
                        states.d = false
                        val count = states.b.size
                        val actions = Array(count) { j2.j.NO_OP }
                        var changed = false
                        for (i in 0 until count) {
                            // A count above zero counts as observed and is compared with the
                            // flag stored in c. For example, b = [2, 0, 1] and c = [false,
                            // false, true] give ADD, NO_OP, NO_OP, and c becomes [true, false,
                            // true].
                            val observed = states.b[i] > 0L
                            val current = states.c
                            if (observed != current[i]) {
                                current[i] = observed
                                actions[i] = if (observed) j2.j.ADD else j2.j.REMOVE
                                changed = true
                            } else {
                                actions[i] = j2.j.NO_OP
                            }
                        }
                        // null when no flag changed, so connection.c is skipped entirely.
                        tablesToSync = if (changed) actions else null
                    } else {
                        tablesToSync = null
                    }
                } finally {
                    stateLock.unlock()
                }
                try {
                    if (tablesToSync != null && tablesToSync.isNotEmpty()) {
                        connection.c(j2.b0_2.IMMEDIATE, j2.k0_2(tablesToSync, tracker, connection, null))
                    }
                } finally {
                    states.f = false
                }
            } finally {
                syncLock.unlock()
            }
            Unit
        return Unit
    }

    /** Case 24: the image cropper's bitmap crop worker result. */
    suspend fun case24(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
            val bitmap = arg1 as Bitmap
            val job = arg3 as k4.b_2
            // The uri is built from the bitmap before the result is handed on, and the result
            // carries both of them along with the sample size.
            val uri = k4.g_2.s(job.p, bitmap, job.F, job.G, job.H)
            val sampleSize = (arg2 as i3.s_2).q
            k4.b_2.a(job, k4.a_2(bitmap, uri, null, sampleSize))
            Unit
        return Unit
    }

    /** Case 27: a library task result captured into a Ref. */
    suspend fun case27(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
            val resultRef = arg1 as Ref.ObjectRef<Any?>
            resultRef.element = (arg2 as l2.v_2).a()
            Unit
        return Unit
    }

    /** Case 6: the playback service handling a play request (no caller builds it). */
    suspend fun case6(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
                val service = arg1 as MusicPlayService
                val request = arg2 as PlayRequest
                // Failures of the request are ignored
                runCatching { service.handleRequest(request) }
                Unit
        return Unit
    }

    /** Case 20: a library screen observing smart-source changes (no caller builds it). */
    suspend fun case20(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
                val screen = arg2 as LibraryScreen
                val scope = value as CoroutineScope
                val source = SmartSource(1, null, 6)
                val options = SourceOptions(4, null)
                val observer = ChangeObserver()
                observer.scope = scope
                observer.source = source
                observer.options = options
                val signals = com.bumptech.glide.d_2.a(-1, 6, null)
                observer.signals = signals
                observer.updates = fc.d_2(signals, false)
                // The observer is published on the screen before collection starts. Collection
                // suspends here until the updates flow ends or the coroutine is cancelled.
                screen.changeObserver = observer
                try {
                    fc.o_2.h(observer.updates, LibraryUpdateAction(screen, null, 0))
                } finally {
                    // Only clear the observer if no newer one replaced it
                    if (screen.changeObserver === observer) {
                        screen.changeObserver = null
                    }
                }
                Unit
        return Unit
    }

    /** Case 25: a request runner completing a pending request on its dispatcher (no caller builds it). */
    suspend fun case25(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
                val request = arg1 as PendingRequest
                val runner = arg3 as TaskRunner
                val output = try {
                    withContext(
                        runner.dispatcher,
                        RunnerTask(runner, request.key, RequestProgress(request, 0), null, 5),
                    )
                } catch (e: CancellationException) {
                    // A timeout is itself a CancellationException, so it is singled out here and
                    // treated like any other failure with a null output. Other cancellations
                    // propagate, and in that case no CompletedRequest is sent.
                    if (e !is TimeoutCancellationException) {
                        throw e
                    }
                    null
                } catch (e: Exception) {
                    null
                }
                (arg2 as RequestDispatcher).completed.send(CompletedRequest(request, output))
                Unit
        return Unit
    }

    /** Case 26: a watcher publishing snapshots to a live-data scope on each refresh request (no caller builds it). */
    suspend fun case26(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
                val watcher = arg1 as QueueWatcher
                val onError = watcher.onError
                val liveDataScope = arg2 as androidx.lifecycle.j0_2
                // Every element of the channel only signals that a refresh is wanted
                for (request in watcher.refreshRequests) {
                    try {
                        // Each snapshot gets 5000 ms. A snapshot taken while paused is dropped
                        // rather than published.
                        val snapshot = withTimeout(5000L, SnapshotTask(watcher, null, 1))
                        if (!watcher.paused.get()) {
                            liveDataScope.g(snapshot)
                        }
                    } catch (e: TimeoutCancellationException) {
                        onError(e)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
                Unit
        return Unit
    }

    /** Cases 29 and above: a task manager running an entry task (no caller builds them). */
    suspend fun case29(arg1: Any?, arg2: Any?, arg3: Any?, value: Any?): Any? {
                val manager = arg3 as TaskManager
                val entry = manager.entryFor(arg1 as TaskSource)
                val task = EntryTask(arg2 as RunnerTask, entry, null, 4)
                manager.runEntry(entry, task)
                Unit
        return Unit
    }
}
