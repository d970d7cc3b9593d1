package app.lyrics

import app.db.model.SongArtworkItem
import app.sync.LibraryRepository
import app.sync.SongTable

/** The song with its album's artwork path (null when it has no album or none), or null when no song has the id. */
internal suspend fun SongTable.getArtworkByTrackId(trackId: Long): SongArtworkItem? {
    val song = LibraryRepository.getSong(trackId) ?: return null
    val albumId = song.albumEntityId
    return SongArtworkItem(song, if (albumId != null) LibraryRepository.getAlbum(albumId)?.artworkPath else null)
}
