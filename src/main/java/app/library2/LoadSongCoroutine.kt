/*
 * Adds the song at a file path to a playlist, by its id, when invoked.
 */
package app.library2

import app.db.model.PlaylistSummary
import app.sync.MusicRepository2

class LoadSongCoroutine(private val playlist: PlaylistSummary, private val path: String) {

    suspend operator fun invoke() {
        MusicRepository2.addSongByPath(playlist.id, path)
    }
}
