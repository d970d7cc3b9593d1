@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle

import app.jobs.JobRegistry
import app.db.model.SongEntity
import app.dispatch2.PlayMode2
import app.dispatch2.QueueDirection
import app.dispatch2.QueueOps
import app.resource.Failure
import app.songmenu.QueueAdvance
import app.sync.MusicRepository2
import app.util2.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE

/**
 * Suspend blocks that callers launch, run with withContext or wrap in a flow; [id] picks the body and
 * [a] to [d] hold what the caller captured. p1 is the coroutine scope or flow collector the body
 * runs in.
 */
class k0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val id: Int,
) : suspend (Any?) -> Any? {

    constructor(a: Any?, b: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, id: Int) :
        this(a, b, null as Any?, null as Any?, id)

    constructor(a: Any?, b: Any?, c: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, id: Int) :
        this(a, b, c, null as Any?, id)

    constructor(
        a: Any?,
        b: Any?,
        c: Any?,
        d: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        id: Int,
    ) : this(a, b, c, d, id)

    /** shareIn/stateIn's sharing coroutine: started, upstream, shared flow, initial value (or NO_VALUE). */
    constructor(
        started: SharingStarted,
        upstream: Flow<*>,
        shared: MutableSharedFlow<*>,
        initial: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(started, upstream, shared, initial, SHARING)

    /** launchKeyedCoroutine's wrapper: runs block, then frees the screen's key. */
    constructor(
        block: suspend CoroutineScope.() -> Unit,
        screen: Any?,
        key: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(block, screen, key, null, KEYED)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (id) {
            // The song cover picked and cropped: store it for the song, report a failure.
            5 -> {
                val fragment = a as app.library2.SongCoverCropFragment
                val output = b as File
                val result = MusicRepository2.changeSongCover(fragment.getSongId(), output.absolutePath)
                if (result is Failure) {
                    ToastUtils.showToast(result.resource.format(fragment.requireContext()))
                }
                fragment.showCropDialog()
            }
            // Crossfade: fade the outgoing session out against the incoming one, then release it.
            9 -> (a as app.player.CrossfadeManager).runFade(b as app.playback3.QueueTransitionStart, c as app.player.PlaybackSession)
            // Artwork transition: wait for it to finish before the new artwork may show.
            12 -> awaitTransition(a as app.main.MediaTransitionController, b as kotlin.jvm.internal.Ref.BooleanRef, c as app.library2.UiActionRunner, d as String)
            // Play next / add to queue for a selection, or for one song from its menu.
            13 -> QueueOps.validateItems(b as List<SongEntity>, direction(c as QueueAdvance))
            17 -> QueueOps.validateItems(listOf(b as SongEntity), direction(c as QueueAdvance))
            // Play a list of songs under a queue key, starting at a song, in a play mode.
            14 -> return MusicRepository2.playSongs(a as String, b as List<Any?>, c as Long?, d as PlayMode2)
            // simpleScan: emit the initial value, then each new accumulation of the upstream.
            18 -> {
                val collector = p1 as FlowCollector<Any?>
                val operation = b as suspend (Any?, Any?) -> Any?
                var accumulator: Any? = c
                collector.emit(accumulator)
                (a as Flow<Any?>).collect { value ->
                    accumulator = operation(accumulator, value)
                    collector.emit(accumulator)
                }
            }
            SHARING -> share(a as SharingStarted, b as Flow<Any?>, c as MutableSharedFlow<Any?>, d)
            KEYED -> {
                val block = a as suspend CoroutineScope.() -> Unit
                try {
                    block(p1 as CoroutineScope)
                } finally {
                    // The screen's key is free again for the next launch.
                    JobRegistry.jobs[b]?.remove(c as String)
                    JobRegistry.jobTimes[b]?.remove(c as String)
                }
            }
            else -> throw IllegalStateException("Unknown block $id")
        }
        return Unit
    }

    /**
     * The transition's text slides and artwork snapshot run out (checked once a frame), then the new
     * item's artwork may show even when its load never calls back; the load's own completion cancels
     * this job first when it comes sooner.
     */
    private suspend fun awaitTransition(controller: app.main.MediaTransitionController, ready: kotlin.jvm.internal.Ref.BooleanRef,
                                        check: app.library2.UiActionRunner, mediaId: String) {
        while (controller.hasPendingAnimations()) kotlinx.coroutines.delay(16)
        app.main.MediaTransitionController.completeIfCurrent(ready, check, mediaId, controller)
    }

    private fun direction(advance: QueueAdvance) =
        if (advance == QueueAdvance.Next) QueueDirection.NEXT else QueueDirection.END

    private suspend fun share(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initial: Any?) {
        when {
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                when (command) {
                    SharingCommand.START -> upstream.collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                        if (initial === NO_VALUE) shared.resetReplayCache() else shared.tryEmit(initial)
                }
            }
        }
    }

    companion object {
        private const val SHARING = -1
        private const val KEYED = -2
    }
}
