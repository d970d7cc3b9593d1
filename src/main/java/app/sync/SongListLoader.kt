/*
 * Clears custom artwork for one album. It runs UpdateArtworkTransaction in the database and, if
 * any row changed, resets the artwork path of the album's songs. It then reports the album, the
 * distinct old paths and the affected song ids.
 */
package app.sync

import app.artwork.CoreUtils
import app.db.model.SongArtworkPatch
import app.library.UpdateArtworkTransaction

private class SongListLoader(
    private val playlistId: Long,
    private val query: String
) {

    suspend operator fun invoke(): AlbumArtworkPersistenceResult? {
        val playlist = MusicRepository.mediaDao.findAlbumById(playlistId) ?: return null
        val updatedRows = CoreUtils.runWithFlagsResume(
            databaseManager = MusicRepository.mediaDao.database,
            task = UpdateArtworkTransaction(query, playlist.id) as (androidx.sqlite.SQLiteConnection) -> Any?,
            flag1 = false,
            flag2 = true
        )
        // No updated row means nothing changed, so the songs are left alone and null is returned.
        if ((updatedRows as Int) <= 0) return null

        val songs = MusicRepository.songDao.observeAlbumById(playlist.id)

        val cleared = songs
            .filter { !it.customArtworkPath.isNullOrBlank() }
            .map { SongArtworkPatch(null, it.id) }

        MusicRepository.songDao.deleteSongsInChunks(ArrayList(cleared))

        val deletedPaths = songs
            .mapNotNull { it.customArtworkPath }
            .filter { it.isNotBlank() }
            .distinct()

        // The album is read again after the update, and if it is gone by then the method returns
        // null.
        return AlbumArtworkPersistenceResult(
            MusicRepository.mediaDao.findAlbumById(playlist.id) ?: return null,
            deletedPaths,
            ArrayList(songs.map { it.id }),
            ArrayList(cleared.map { it.id }),
            cleared.size
        )
    }

}
