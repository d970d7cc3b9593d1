package app.playback

import app.dispatch2.PlayMode2
import app.sync.MusicRepository2
import app.sync.sortSongs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The songs tab's player: the library's songs become the queue, played from the tapped song
 * ([PlayMode2.PRESERVE_CURRENT] with its id) or shuffled ([PlayMode2.SHUFFLE_ALL] without one),
 * in the tab's sort (MusicRepository2.songSortOrder), through the repository's play entry (MusicRepository2.loadSongs).
 */
class PlaybackHandler(private val scope: CoroutineScope) {
    fun play(songId: Long?, mode: PlayMode2) {
        scope.launch {
            MusicRepository2.loadSongs("AllSongs", { sortSongs(MusicRepository2.loadSongs(), MusicRepository2.songSortOrder.value) }, songId, mode)
        }
    }
}
