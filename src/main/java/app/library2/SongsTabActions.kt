package app.library2

import app.content.LibraryItem
import app.dispatch2.PlayMode2

/** What the songs tab does with a song the list hands it: plays the library from that song. */
object SongsTabActions {
    fun handleItem(owner: SongsTabFragment, song: LibraryItem) {
        owner.playbackHandler?.play(song.id, PlayMode2.PRESERVE_CURRENT)
    }
}
