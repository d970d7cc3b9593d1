/*
 * Deletes the given songs from one playlist in batches, then makes one further call for that
 * playlist.
 */
package app.sync

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.library.RawQuery

suspend fun deletePlaylistSongs(songIds: List<Long>, playlistId: Long) {
    // Batches of 500 cap each DELETE at 501 bound arguments: the chunk's ids plus playlistId.
    val chunks = songIds.chunked(500)
    for (chunk in chunks) {
        val playlistDao = MusicRepository.playlistDao
        val query = buildString {
            append("DELETE FROM playlist_songs WHERE playlistId = ? AND songId IN (")
            appendPlaceholders(this, chunk.size)
            append(")")
        }
        performSuspending(playlistDao.db, false, true, RawQuery(query, playlistId, chunk, 1))
    }
    MusicRepository.playlistDao.deleteSong(playlistId)
}
