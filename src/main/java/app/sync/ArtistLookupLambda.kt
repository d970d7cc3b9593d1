package app.sync

import app.db.model.ArtistSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The artist screen's artist: for each list of the artists' summaries, the one whose artist has
 * [artistId], or null when it is gone (hidden or removed). [mode] names the screen's step.
 */
class ArtistLookupLambda(
    private val mode: Int,
    private val artistId: Long,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The transformLatest form the artist view model builds (mode, artistId, completion). */
    constructor(mode: Int, artistId: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(mode, artistId)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit((value as List<*>).firstOrNull { (it as ArtistSummary).artist.artistId == artistId })
    }
}
