/*
 * Queries the machine's resume store for a library item and sends the value or the failure as one
 * AcceptedState, tagged with the store scope and offset.
 */
package app.playback3

import app.library.LibraryItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

@Suppress("LongParameterList", "TooGenericExceptionCaught", "MagicNumber")
private class CacheQuery(
    private val store: ResourceScope,
    private val offset: Long,
    private val machine: PlaybackMachine,
) {
    suspend fun run(file: LibraryItem) {
        var failure: Exception? = null
        var queried: Long? = null
        try {
            queried = machine.resumeStore.query(file)
        } catch (ce: CancellationException) {
            // Only a cancellation of this coroutine propagates; any other one is reported
            if (!currentCoroutineContext().isActive) throw ce
            failure = IllegalStateException("Resume query cancelled", ce)
        } catch (e: Exception) {
            failure = e
        }
        // queried stays null whenever failure is set.
        machine.resumeEvents.send(AcceptedState(store, offset, queried, failure))
    }
}
