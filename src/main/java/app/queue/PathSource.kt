package app.queue

import app.db.model.SongEntity
import app.songs.SongRepository
import kotlin.coroutines.Continuation

/** The songs a play action starts from, by path: the songs of the folder at [path] ([kind] 0, the only one). */
class PathSource(
    @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val path: String,
) : suspend () -> List<SongEntity> {

    override suspend fun invoke(): List<SongEntity> = SongRepository.songsInFolder(path)
}
