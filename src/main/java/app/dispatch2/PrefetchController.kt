/*
 * Keeps one current snapshot under a single mutex and writes it out in the background. Callers
 * register a sequence through updateLatest, then offer snapshots through tryAdvance or resolve.
 * Both of those go through enqueue, which raises the storage revision and signals the updates
 * channel. A coroutine started in init drains that channel and runs runRefresh, which passes the
 * current snapshot to the loader and records the committed revision. The state flow holds both
 * revisions, the last failure, and whether retries ran out.
 */
package app.dispatch2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import paging.PageLoader
import app.dispatch2.PlaybackQueue as MediaItem

class PrefetchController(
    private val loader: PageLoader,
    scope: CoroutineScope,
    errors: app.menu.MultiActionHandler
) {

    private val mutex = Mutex()

    /**
     * Conflated, so several enqueues during one refresh collapse into a single pending signal;
     * nothing is lost because runRefresh rereads state each pass.
     */
    private val updates = Channel<Unit>(Channel.CONFLATED)

    private val requests = Channel<Unit>(Channel.CONFLATED)

    /**
     * Generation number, raised once per enqueue; runRefresh compares it with lastGeneration and
     * lastPos.
     */
    private var counter = 0L
    private val errors: (Any?) -> Any? = errors

    private val state = MutableStateFlow(QueueStorageStatus(0L, 0L, null, false))

    private var current: MediaItem? = null
    private var latestSeq = 0L
    private var latestFlag = false
    /**
     * Revision a new snapshot must exceed; -1 lets any non-negative revision in at first.
     */
    private var threshold = -1L
    /**
     * Generation whose retries ran out; refreshing stays stopped until an enqueue changes counter.
     */
    private var lastPos = -1L

    init {
        scope.launch {
            for (signal in updates) {
                runRefresh()
            }
        }
    }

    /**
     * Installs item only when nothing is current; otherwise the argument is ignored and the
     * existing snapshot returned.
     */
    suspend fun ensureCurrent(item: MediaItem): MediaItem {
        mutex.lock()
        try {
            val existing = current
            if (existing == null) {
                this.current = item
                return item
            }
            return existing
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Accepts only strictly increasing sequences: with latestSeq 5, seq 5 returns false and
     * changes nothing. A negative minRevision throws before that check, and an accepted call may
     * lower threshold.
     */
    suspend fun updateLatest(seq: Long, minRevision: Long, flag: Boolean): Boolean {
        mutex.lock()
        try {
            if (minRevision < 0L) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else if (seq <= latestSeq) {
                return false
            } else {
                latestSeq = seq
                threshold = minRevision
                latestFlag = flag
                return true
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun resolve(seq: Long, edit: app.collection.TaskContinuation): QueueEditResult? {
        mutex.lock()
        try {
            val existing = current
            // Runs the edit only for the latest sequence with its flag set; otherwise returns null
            // without invoking it.
            if (seq == latestSeq && latestFlag) {
                if (existing != null) {
                    val result: QueueEditResult = edit.invoke(existing) as QueueEditResult
                    if (result.rejection == null) {
                        val snapshot = result.snapshot
                        // The same instance back means no change, so nothing is enqueued; a new
                        // snapshot must carry a revision above threshold or the call throws.
                        if (snapshot !== existing) {
                            if (snapshot.revision <= threshold) {
                                throw IllegalArgumentException("Failed requirement.".toString())
                            }
                            enqueue(snapshot)
                            return result
                        }
                    }
                    return result
                }
            }
            return null
        } finally {
            mutex.unlock()
        }
    }

    // Called with the mutex held, from tryAdvance and resolve.
    fun enqueue(snapshot: MediaItem) {
        val currentState = state.value
        val storageRevision = currentState.storageRevision
        // Keeps storageRevision + 1 from overflowing.
        if (storageRevision < Long.MAX_VALUE) {
            current = snapshot
            threshold = snapshot.revision
            counter += 1L
            state.value = currentState.copy(
                storageRevision = storageRevision + 1L,
                failure = null,
                retryExhausted = false
            )
            updates.trySend(Unit)
        } else {
            throw IllegalStateException("Check failed.")
        }
    }

    suspend fun tryAdvance(seq: Long, snapshot: MediaItem): Boolean {
        mutex.lock()
        try {
            // With threshold 7, revision 8 is accepted and revision 7 is rejected.
            if (seq == latestSeq && snapshot.revision > threshold) {
                enqueue(snapshot)
                return true
            }
            return false
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getCurrent(): MediaItem? {
        mutex.lock()
        try {
            return this.current
        } finally {
            mutex.unlock()
        }
    }

    // Loads the current snapshot until the committed revision catches up with the storage
    // revision; gives up after three failed attempts within the same generation.
    private suspend fun runRefresh() {
        var failures = 0
        var lastGeneration = -1L
        while (true) {
            val snapshot: MediaItem
            val request: Request
            val generation: Long
            mutex.lock()
            try {
                val status = state.value
                // Stops once committed has caught up, or when this generation already used up its
                // retries.
                if (status.committedRevision >= status.storageRevision || lastPos == counter) {
                    return
                }
                snapshot = current ?: throw IllegalStateException("Required value was null.")
                generation = counter
                request = Request(snapshot, state.value.storageRevision, generation)
            } finally {
                mutex.unlock()
            }
            // A newer enqueue since the last attempt starts the failure count over.
            if (generation != lastGeneration) {
                lastGeneration = generation
                failures = 0
            }
            try {
                loader.load(snapshot)
                mutex.lock()
                try {
                    // Commits the revision captured before loading, so an enqueue during the load
                    // leaves committed below storage and the loop goes round again.
                    state.value = state.value.copy(
                        committedRevision = request.revision,
                        failure = null,
                        retryExhausted = false
                    )
                } finally {
                    mutex.unlock()
                }
                failures = 0
            } catch (e: CancellationException) {
                // Rethrown so cancelling the scope ends the loop instead of counting as a failure.
                throw e
            } catch (e: Exception) {
                errors(e)
                failures++
                val exhausted: Boolean
                mutex.lock()
                try {
                    // Exhaustion counts only if no enqueue happened during the load: a third
                    // failure on generation 4 with counter still 4 sets lastPos to 4.
                    exhausted = lastGeneration == counter && failures >= 3
                    if (exhausted) {
                        lastPos = lastGeneration
                    }
                    state.value = state.value.copy(failure = e, retryExhausted = exhausted)
                } finally {
                    mutex.unlock()
                }
                if (exhausted) {
                    return
                }
                // Fixed pause before the next attempt.
                delay(250L)
            }
        }
    }
}
