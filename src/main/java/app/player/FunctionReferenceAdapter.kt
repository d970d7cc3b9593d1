/*
 * Runs one of four actions for a session under a CrossfadeManager, chosen by the integer kind
 * fixed at construction: set engine volume, commit a PAUSED event, restore a snapshot and mark the
 * session started, or drain volume overrides.
 */
package app.player

import app.playback3.PlayerEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

class FunctionReferenceAdapter(
    private val kind: Int,
    private val manager: CrossfadeManager,
    private val session: PlaybackSession
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> session.engine.setVolume(manager.outputVolume * manager.masterVolume)
            1 -> manager.tryCommit(session, PlayerEventType.PAUSED)
            2 -> {
                val snapshotStore = manager.snapshotStore
                val identity = session.settings.identity
                // The load is bounded by fadeTimeout; on timeout it yields null and the session
                // keeps its current snapshot.
                val slot = withTimeoutOrNull(manager.fadeTimeout) { snapshotStore.load(identity) }
                if (slot != null) session.snapshot = slot
                // True when no retirement is pending for this id or the pending one is another
                // session; only a retirement entry holding this very session skips markStarted.
                if (manager.pendingRetirements[session.settings.identity.id]?.let { it !== session } != false) {
                    manager.markStarted(session)
                }
                // The slot entry is removed whether or not a snapshot was loaded.
                manager.slots.remove(session.settings.identity)
            }
            3 -> {
                // Drains pending volume overrides, applying each one with a one-second timeout.
                try {
                    while (session.released) {
                        val captured = session.volumeOverride ?: break
                        // Clearing before applying lets an override set during setVolume be
                        // applied on a later pass.
                        session.volumeOverride = null
                        // A timed-out setVolume returns null and the loop continues.
                        withTimeoutOrNull(1000L) { session.engine.setVolume(captured) }
                    }
                } catch (failure: CancellationException) {
                    // Rethrows if this coroutine itself was cancelled, so only other cancellations
                    // reach handleFailure.
                    currentCoroutineContext().ensureActive()
                    manager.handleFailure(session, failure)
                } catch (failure: Exception) {
                    manager.handleFailure(session, failure)
                }
            }
            else -> {
                // No caller builds another kind (CrossfadeManager's jobs are kinds 0 to 3).
                throw IllegalArgumentException("kind $kind")
            }
        }
    }
}
