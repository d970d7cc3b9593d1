package app.artist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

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

}
