package app.songs

import app.db.model.SongEntity
import app.sync.MusicRepository2

/**
 * The song lists the menus and play actions read: an album's, an artist's, a folder's, a
 * playlist's songs and the three smart lists, each with the library's visibility settings
 * (MusicRepository2 loads them).
 */
object SongRepository {
    suspend fun songsOfAlbum(albumId: Long): List<SongEntity> = MusicRepository2.loadAlbumSongs(albumId)

    suspend fun songsOfArtist(artistId: Long): List<SongEntity> = MusicRepository2.loadArtistSongs(artistId)

    suspend fun songsInFolder(folderPath: String): List<SongEntity> = MusicRepository2.getFolderSongs(folderPath)

    suspend fun songsOfPlaylist(playlistId: Long): List<SongEntity> = MusicRepository2.getPlaylistSongs(playlistId)

    suspend fun recentlyAddedSongs(): List<SongEntity> = MusicRepository2.loadRecentlyAddedSongs()

    suspend fun recentlyPlayedSongs(): List<SongEntity> = MusicRepository2.loadRecentlyPlayedSongs()

    suspend fun mostPlayedSongs(): List<SongEntity> = MusicRepository2.getMostPlayedSongs()
}
