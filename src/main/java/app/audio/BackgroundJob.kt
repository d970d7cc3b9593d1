/*
 * Runs as a coroutine body whose work depends on kind: a delayed one-time initialization of the
 * external audio player, recomputing a lyrics edit flag, releasing crossfade slots, or waiting for
 * a media session before clearing its releasing flag. seq is a generation snapshot for kind 0 and
 * a timeout in milliseconds for kind 6 and for any other kind. Each branch casts target to the
 * type it expects.
 */
package app.audio

import app.player.CrossfadeManager
import app.player.MediaSessionManager
import app.engine.SessionWaitLambda
import app.lyrics.EditLyricsUiState
import app.lyrics.LyricsChangeLambda
import app.lyrics.LyricsEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class BackgroundJob private constructor(private val kind: Int, private var seq: Long, private val target: Any?) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor and the one below take the same values in different argument orders.
     */
    constructor(seq: Long, target: Any?, kind: Int) : this(kind, seq, target)

    constructor(target: LyricsEditViewModel) : this(3, 0L, target)

    constructor(target: Any?, seq: Long, kind: Int) : this(kind, seq, target)

    // Launched as a coroutine body, it runs run().
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                // After 10 s, it initializes only if the generation is still the one captured at
                // launch. For example, if 4 was captured and the generation is now 5, it does
                // nothing.
                delay(10000L)
                val self = target as ExternalAudioPlayerController
                if (seq == self.generation) {
                    ExternalAudioPlayerController.initializeOnce(self)
                }
            }
            3 -> {
                val self = target as LyricsEditViewModel
                val text = self.lastUpdated
                val path = self.displayName
                val lengthMs = self.lyricsText
                // The flag is computed on Dispatchers.Default from the path and text read before
                // the switch.
                val after = withContext(Dispatchers.Default, LyricsChangeLambda(path, lengthMs, null, 0) as suspend CoroutineScope.() -> Boolean)
                // If lastUpdated changed while the flag was being computed, the result is stale
                // and is dropped.
                if (text == self.lastUpdated) {
                    val state = self.mutableState as MutableStateFlow<EditLyricsUiState>
                    var old: EditLyricsUiState
                    // Retries until no other writer has replaced the state between the read and
                    // the compareAndSet.
                    do {
                        old = state.value
                    } while (!state.compareAndSet(old, EditLyricsUiState.`copy$default`(old, null, null, false, after, null, 47)))
                }
            }
            6 -> {
                val self = target as CrossfadeManager
                val closed = self.closed
                // Release has to be requested first; otherwise check throws IllegalStateException.
                check(closed) { "Release has not been requested" }
                // Waits at most seq ms for the last reset. On timeout it carries on with the
                // release anyway.
                withTimeoutOrNull(seq) { self.lastReset.await() }
                val slots = self.slots
                // Releases from a copied list of the slots, then clears the map and cancels the
                // job scope.
                for (slot in slots.values.toList()) {
                    self.releaseSlot(slot)
                }
                slots.clear()
                self.jobScope.cancel()
            }
            else -> {
                val self = target as MediaSessionManager
                // Waits at most seq ms. releasing is cleared whether or not the wait timed out.
                withTimeoutOrNull(seq, SessionWaitLambda(self, seq, null))
                self.releasing = false
            }
        }
    }
}
