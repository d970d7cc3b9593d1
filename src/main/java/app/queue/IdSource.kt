package app.queue

import app.db.model.SongEntity
import app.songs.SongRepository
import kotlin.coroutines.Continuation

/**
 * The songs a play action starts from, by id: [kind] 0 an album's, 1 an artist's, any other a
 * playlist's.
 */
class IdSource(
    private val kind: Int,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> List<SongEntity> {

    override suspend fun invoke(): List<SongEntity> = when (kind) {
        0 -> SongRepository.songsOfAlbum(id)
        1 -> SongRepository.songsOfArtist(id)
        else -> SongRepository.songsOfPlaylist(id)
    }
}
