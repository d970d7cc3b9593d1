/*
 * Queries the library database for the songs stored under one track id and maps how many come back
 * to one of three results. The reload path only asks the repository to reload that same track.
 */
package app.library

import app.db.model.SongEntity as AlbumEntity
import app.artwork.CoreUtils
import app.sync.MusicRepository
import app.sync.AmbiguousSongsResult
import app.sync.DeletedSong as RemovedSongResult
import app.sync.SongNotFound as SongEditResult
import app.library.SongQueryCallable as SongQueryBlock

class FirstItemLookup(
    val trackId: Long
) {
    suspend fun reload(repository: SongRepository2) {
        repository.reloadTrack(trackId)
    }

    suspend fun lookup(): Any? {
        val library = MusicRepository.library
        @Suppress("UNCHECKED_CAST")
        val songs = CoreUtils.runWithFlagsResume(library.database, SongQueryBlock(trackId, library, 0), true, false) as List<AlbumEntity>
        // Zero matches give SongEditResult, and two or more give an AmbiguousSongsResult carrying
        // every match. Exactly one match is synced through MusicRepository before it is wrapped in
        // a RemovedSongResult.
        return when {
            songs.isEmpty() -> SongEditResult
            songs.size > 1 ->  AmbiguousSongsResult(songs = songs)
            else -> {
                val song = songs.first()
                MusicRepository.syncSongs(listOf(song))
                RemovedSongResult(song = song)
            }
        }
    }
}
