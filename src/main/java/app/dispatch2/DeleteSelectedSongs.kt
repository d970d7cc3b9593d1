/*
 * When invoked, wraps the selected song ids in a RemoveSongs edit and submits it through the
 * host's MultiCallbackHandler.
 */
package app.dispatch2

import app.playback3.RemoveSongs
import app.playback3.RemoveSongs as RemoveSongsRequest
import app.ui.adapter.MultiCallbackHandler

internal class DeleteSelectedSongs(private val host: Dispatcher, private val songIds: MutableSet<Long>, val kind: Int) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if host.second is not a MultiCallbackHandler.
        val dispatcher = host.second as MultiCallbackHandler
        if (kind == 0) {
            dispatcher.submitEdits(RemoveSongsRequest(songIds))
        } else {
            dispatcher.submitEdits(RemoveSongs(songIds))
        }
    }
}
