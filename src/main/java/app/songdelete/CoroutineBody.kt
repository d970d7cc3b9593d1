/*
 * Bundles fourteen suspend bodies into one callable class. The primary constructor stores two
 * untyped references and an integer kind, and each invoke call dispatches on kind to one private
 * step that casts first and second to the types it expects. The secondary constructors fix kind at
 * 9, 1 or 2 and fill first and second in a set order, so a mismatched pair fails with a cast error
 * only when invoked, not at construction. Only kinds 2, 4 and 6 read the invoke argument, and most
 * steps return Unit.
 */
package app.songdelete

/**
 * Coroutine bodies for several callers, selected by [kind].
 */
public class CoroutineBody(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, which suits only kinds 3, 4, 6 and 12, since every other step casts first
     * to a non-null type.
     */
    public constructor(second: Any?, kind: Int) : this(null, second, kind)

    public constructor(channel: ec.h_2, block: suspend (Any?) -> Any?) : this(channel, block, 9)

    public constructor(block: suspend (Any?) -> Any?, data: d_2) : this(block, data, 1)

    /**
     * Leaves second null, which messageStep tolerates because it reads only first and the invoke
     * argument.
     */
    public constructor(store: b0_2) : this(store, null, 2)

    /**
     * Any kind outside 0..12, including negative values, falls through to widgetStep.
     */
    public override suspend operator fun invoke(scope: Any?): Any? = when (kind) {
        0 -> lockedUpdateStep()
        1 -> transformStep()
        2 -> messageStep(scope)
        3 -> actorLoopStep()
        4 -> collectStep(scope)
        5 -> forwardStep()
        6 -> flowStep(scope)
        7 -> stateFlowStep()
        8 -> channelFlowStep()
        9 -> channelStep()
        10 -> mutexStep()
        11 -> approvalStep()
        12 -> deleteStep()
        else -> widgetStep()
    }

    // Applies an update under the store's lock, reading the data first when it is not loaded yet.
    private suspend fun lockedUpdateStep(): Any? {
        val update = second as m0_2
        val store = first as b0_2
        // The state is read once and checked in order; a d_2 state returns early, so none of the
        // checks below run.
        val current = store.h.b()
        if (current is d_2) {
            return store.i().a(y_2(store, update.d, update.a, null))
        }
        // Only v0_2 and g1_2 states continue; a k0_2 rethrows its stored throwable, a u0_2 raises
        // IllegalStateException through error, and any other type throws
        // NoWhenBranchMatchedException.
        if (current !is v0_2 && current !is g1_2) {
            when (current) {
                is k0_2 -> throw current.b
                is u0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // This is an identity comparison: if the state is no longer the exact object held in
        // update.c, its throwable is rethrown, and the cast assumes that newer state is a v0_2.
        if (current !== update.c) {
            throw (current as v0_2).b
        }
        // Reached only when the state is still the captured one, and it runs before the same call
        // the d_2 branch makes.
        b0_2.f(store)
        return store.i().a(y_2(store, update.d, update.a, null))
    }

    private suspend fun transformStep(): Any? {
        val block = first as suspend (Any?) -> Any?
        return block((second as d_2).b)
    }

    private suspend fun messageStep(message: Any?): Any? {
        b0_2.d(first as b0_2, message as m0_2)
        return Unit
    }

    // Consumes queued messages until the remaining count drops to zero.
    private suspend fun actorLoopStep(): Any? {
        val actor = second as ca.b_2
        // A positive count is required on entry because the do-while consumes one message before
        // its first decrement; a count of 3 runs three passes, going 3, 2, 1, 0.
        check((actor.t as r9.u_2).a.get() > 0)
        do {
            cc.z_2.h((actor.q as cc.w_2).l())
            val consume = actor.r as CoroutineBody
            // Each pass takes one message from the channel and hands it to the stored
            // CoroutineBody before the count is decremented.
            val message = (actor.s as ec.h_2).C()
            consume(message)
        } while ((actor.t as r9.u_2).a.decrementAndGet() != 0)
        return Unit
    }

    private suspend fun collectStep(scope: Any?): Any? {
        val collector = scope as fc.i_2
        val counter = qb.r_2()
        counter.p = Int.MIN_VALUE
        val source = (second as androidx.lifecycle.a1).s as fc.w1_2
        fc.t_2(source, ba.u_2(2, null, 6), 2).d(fc.v0_2(counter, collector))
        return Unit
    }

    private suspend fun forwardStep(): Any? {
        val flow = first as fc.h_2
        val collector = t_2(1, second as androidx.lifecycle.a1)
        flow.d(fc.v0_2(collector, qb.r_2()))
        return Unit
    }

    private suspend fun flowStep(scope: Any?): Any? {
        val holder = second as z1.k0_2
        val sink = scope as z1.z1_2
        val source = holder.c.r_3 as s9.x1_2
        val filtered = fc.t_2(i9.c_2(2, null, 21), source)
        val transformed = androidx.lifecycle.k0_2(filtered, aa.o0_2(holder, null, 12), null, 18)
        val flow = z1.s_2.c(z1.q_2(fc.q0_2(fc.k_2(transformed), 0), aa.o0_2(null, holder, 13), null, 1))
        flow.d(aa.n_2(10, sink))
        return Unit
    }

    private suspend fun stateFlowStep(): Any? {
        fc.o_2.j((first as z1.w0).g).d(t_2(3, second as z1.z1_2))
        return Unit
    }

    private suspend fun channelFlowStep(): Any? {
        (first as z1.w0).d.d(t_2(4, second as ec.h_2))
        return Unit
    }

    // Runs the block on the channel, then closes it; any failure cancels the channel instead.
    private suspend fun channelStep(): Any? {
        val channel = first as ec.h_2
        try {
            cc.z_2.f(z1.u0_2(channel, second as suspend (Any?) -> Any?, null))
            // Reached only when the block finished without throwing; any failure skips this and
            // goes to j with the exception instead.
            channel.i(null)
        } catch (e: Throwable) {
            channel.j(e, false)
        }
        return Unit
    }

    // Rejects nested edits on the same thread, which would deadlock.
    private suspend fun mutexStep(): Any? {
        val holder = first as app.datastore2.DataStoreHolder
        val threadLocal = holder.threadLocal
        // The flag is per thread, so this check does not stop edits started on other threads.
        check(threadLocal.get() != true) {
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
        }
        threadLocal.set(true)
        try {
            // The finally block resets the flag even when the edit throws, so a failed edit does
            // not make later edits on this thread fail the check.
            return k5.a_2.f(holder.dataStore, app.coroutine2.PreferencesEditBody(second as (Any?) -> Any?, null)) as d1.a_2
        } finally {
            threadLocal.set(false)
        }
    }

    private suspend fun approvalStep(): Any? {
        val approval = second as app.songdelete2.SheetController
        val fragment = first as app.songdelete2.AlbumTagContinuation
        val ctx = fragment.U()
        val direct = cc.z_2.C(
            jc.d_2.r,
            app.songmenu.MusicFileOperation(ctx, approval.uri, "Retry delete after approval", null),
        ) as Boolean

        // Each call adds the target to exactly one of the two lists and then raises processedCount
        // by one.
        if (direct) {
            fragment.deletedTargets.add(approval.target)
        } else {
            fragment.failedTargets.add(approval.target)
        }

        fragment.processedCount++
        cc.z_2.s(androidx.lifecycle.t0_2.e(fragment), null, null, app.media.ScreenCoroutineBody(fragment, null, 11), 3)
        return Unit
    }

    // Deletes what it can directly; songs still left need the SAF permission dialog first.
    private suspend fun deleteStep(): Any? {
        val fragment = second as app.songdelete2.DeleteSongsDialogFragment
        val pending = fragment.songs
        val ctx = fragment.n()
        // Without a context nothing is deleted, and the whole pending list is passed to
        // finishDelete with flag true.
        if (ctx == null) {
            fragment.finishDelete(pending.value as List<*>, true)
            return Unit
        }

        // pendingSongs is read once before deletion and again after it. With pending A, B, C and
        // deleteSongs returning A and B, deleted becomes C, which is left for the permission path.
        val gathered = fragment.pendingSongs()
        val deletedFiles = app.songdelete2.DeleteSongsDialogFragment.deleteSongs(fragment, ctx, gathered) as List<*>
        val deleted = app.library2.SongUtils.excluding(fragment.pendingSongs(), deletedFiles)
        val deletedUris = cb.k_2.Q(pending.value as List<*>, deletedFiles)

        // An empty remainder means every song was handled directly, so the result is finished at
        // once with the fragment's own flag.
        if (deleted.isEmpty()) {
            fragment.finishDelete(deletedUris, fragment.finishFlag())
            return Unit
        }

        // The result, songs and flag are stored on the fragment before the checks below, and the
        // early exits then pass pendingResult with flag true.
        fragment.pendingResult = deletedUris
        fragment.permissionSongs = deleted
        fragment.pendingFinishFlag = fragment.finishFlag()
        if (!fragment.x()) {
            fragment.finishDelete(fragment.pendingResult as List<*>, true)
            return Unit
        }

        val manager = fragment.m()
        // A non-null lookup under the dialog tag returns without finishing, which leaves the
        // stored result pending.
        if (manager.G("song_delete_saf_permission_dialog") != null) return Unit
        if (manager.S()) {
            fragment.finishDelete(fragment.pendingResult as List<*>, true)
            return Unit
        }
        app.songdelete2.SafPermissionDialogFragment().i0(manager, "song_delete_saf_permission_dialog")
        return Unit
    }

    private suspend fun widgetStep(): Any? {
        val widget = first as app.widget2.WidgetType
        // 5000L is passed along with the update body; the Boolean? result is cast but never used.
        cc.z_2.E(5000L, app.player.WidgetUpdateBody(widget, second as Collection<*>, null)) as Boolean?
        return Unit
    }
}
