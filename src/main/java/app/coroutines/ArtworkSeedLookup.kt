package app.coroutines

import app.artwork.SongArtworkSeed
import app.sync.MusicRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The artwork seeds of the songs with [ids], by song id (the play queue's rows): each song's own
 * cover, else its album's, else its embedded art. Ids with no song are left out. [id] is the
 * caller's block number.
 */
class ArtworkSeedLookup(
    val ids: List<Long>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val id: Int,
) : suspend (CoroutineScope) -> Map<Long, SongArtworkSeed> {
    override suspend fun invoke(scope: CoroutineScope): Map<Long, SongArtworkSeed> {
        val songs = MusicRepository2.loadSongsInOrder(ids)
        if (songs.isEmpty()) return emptyMap()
        return MusicRepository2.observeArtworkLookup(songs.map { it.id }).first().resolve(songs).artworkBySongId
    }
}
