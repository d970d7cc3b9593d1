/*
 * Picks a repository load by mode: modes 0 and 1 both load artist songs, and any other mode loads
 * playlist songs.
 */
package app.dispatch2

import app.sync.MusicRepository2

class TimedTask(private val mode: Int, private val delay: Long) {

    suspend fun run(): Any? = when (mode) {
        0 -> MusicRepository2.loadArtistSongs(delay)
        1 -> MusicRepository2.loadArtistSongs(delay)
        else -> MusicRepository2.getPlaylistSongs(delay)
    }
}
