package app.artist

import app.sync.LibraryRepository
import app.sync.VisibleSongQueryOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The artist screen's album summaries for [ids] (ArtistDetailHandler context 1): for each
 * visibility setting of MusicRepository2.videosFlow, the summaries of those albums counting only
 * the songs that setting lists. [kind] 7 is the only form built.
 */
class PlayerController(
    private val ids: List<*>,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The transformLatest form ArtistDetailHandler builds (completion, ids, kind). */
    constructor(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, ids: List<*>, kind: Int) : this(ids, kind)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val options = value as VisibleSongQueryOptions
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(LibraryRepository.songDao.queryAlbumSummaries(ids as List<Long>, options.showHidden, options.showNoMedia))
    }
}
