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
            db = MusicRepository.mediaDao.database,
            transaction = UpdateArtworkTransaction(query, playlist.id),
            resume = false,
            exchange = true
        )
        // Zero updated rows means nothing changed, so no song artwork is cleared.
        if (updatedRows <= 0) return null

        val songs = MusicRepository.songDao.observeAlbumById(playlist.id)

        val cleared = songs
            .filter { !it.customArtworkPath.isNullOrBlank() }
            .map { SongArtworkPatch(customArtworkPath = null, id = it.id) }

        MusicRepository.songDao.deleteSongsInChunks(ArrayList(cleared))

        // Blank paths are dropped and duplicates merged, so three songs sharing one path give one
        // entry.
        val deletedPaths = songs
            .mapNotNull { it.customArtworkPath }
            .filter { it.isNotBlank() }
            .distinct()

        // The album is read again after the update. If it is gone, null is returned even though
        // rows were already changed.
        return AlbumArtworkPersistenceResult(
            updatedPlaylist = MusicRepository.mediaDao.findAlbumById(playlist.id) ?: return null,
            deletedArtworkPaths = deletedPaths,
            changedSongIds = songs.map { it.id },
            clearedArtworkSongIds = cleared.map { it.id },
            clearedArtworkCount = cleared.size
        )
    }

}
