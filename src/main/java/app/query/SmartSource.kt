package app.query

import app.db.model.SongEntity
import app.songs.SongRepository
import kotlin.coroutines.Continuation

/**
 * The songs of a smart list a play action starts from: [kind] 7 most played, 8 recently added,
 * 9 recently played ([arity] is the block's, 1).
 */
class SmartSource(
    @Suppress("unused") private val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> List<SongEntity> {

    override suspend fun invoke(): List<SongEntity> = when (kind) {
        7 -> SongRepository.mostPlayedSongs()
        8 -> SongRepository.recentlyAddedSongs()
        9 -> SongRepository.recentlyPlayedSongs()
        else -> throw IllegalStateException("Unknown smart list $kind")
    }
}
