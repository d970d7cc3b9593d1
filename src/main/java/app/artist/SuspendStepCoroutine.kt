package app.artist

import androidx.paging.PagingConfig as PagerSettings
import androidx.paging.Pager
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import app.artist.ArtistDetailArtworkState as ItemsWithDetails
import app.db.model.PlaylistSongEntity as SongIdEntry
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.sync.MusicRepository
import app.sync.SongQueryFactory as SongPagingSourceFactory
import app.sync.VisibleSongQueryOptions
import app.search.SearchResultsBuilder as SearchResultsCombiner
import app.search.SearchViewModel as SearchSources

/**
 * A group of suspend flow steps sharing one class; [kind] picks the step and
 * [captured] holds the value that step closes over.
 */
@Suppress("UNCHECKED_CAST")
class SuspendStepCoroutine(
    val captured: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * A plain two-argument block becomes step 3, which spreads a two-element array into it.
     */
    constructor(block: suspend (Any?, Any?) -> Any?) : this(block, 3)

    /** The form Java callers build: an unused frame, the captured value and the step. */
    constructor(@Suppress("UNUSED_PARAMETER") completion: Any?, captured: Any?, kind: Int) : this(captured, kind)

    override suspend fun invoke(target: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                val items = value as List<*>
                // An empty list emits right away and skips the mapper, so collectors still get a
                // value.
                val flow: Flow<Any?> = if (items.isEmpty()) {
                    flowOf(ItemsWithDetails(items, emptyMap<Any?, Any?>()))
                } else {
                    (captured as (Any?) -> Flow<Any?>)(items).map { ItemsWithDetails(items, it as Map<*, *>) }
                }
                collector.emitAll(flow)
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                val transform = captured as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }
            2 -> {
                // No app caller builds this step; kept in SuspendStepLibraryCode.
                throw UnsupportedOperationException()
            }
            3 -> {
                val collector = target as FlowCollector<Any?>
                val args = value as Array<*>
                val block = captured as suspend (Any?, Any?) -> Any?
                collector.emit(block(args[0], args[1]))
            }
            4 -> {
                // Library code, kept in SuspendStepLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            5 -> {
                val collector = target as FlowCollector<Any?>
                val sources = captured as SearchSources
                // The query is trimmed once, so all four searches see the same text.
                val query = (value as String).trim()
                val first = sources.searchSongArtworkItems.invoke(query) as Flow<Any?>
                val second = sources.searchAlbumSummaries.invoke(query) as Flow<Any?>
                val third = sources.searchArtistSummaries.invoke(query) as Flow<Any?>
                val fourth = sources.searchPlaylists.invoke(query) as Flow<Any?>
                // combine waits until each of the four searches has emitted at least once.
                collector.emitAll(combine(first, second, third, fourth, SearchResultsCombiner(5, null, 0) as suspend (Any?, Any?, Any?, Any?) -> Any?))
            }
            6 -> {
                val collector = target as FlowCollector<Any?>
                val entries = value as List<app.db.model.SongEntity>
                // Entries can share a song id, so ids are de-duplicated before the lookup. The
                // full entry list is still passed on.
                val ids: List<Long?> = entries.map { it.id }.distinct()
                val flow: Flow<Any?> = if (ids.isEmpty()) {
                    flowOf(emptyList<Any?>())
                } else {
                    // The songs in the entries' order, each the selection's row with its artwork seed.
                    app.sync.MusicRepository2.observeArtworkLookup(ids.filterNotNull()).map { lookup -> lookup.resolve(entries).artworkBySongId.let { seeds -> entries.map { app.menu.SongSelectionItem(it, seeds[it.id], false) } } }
                }
                collector.emitAll(flow)
            }
            7 -> {
                // No app caller builds this step; kept in SuspendStepLibraryCode.
                throw UnsupportedOperationException()
            }
            8 -> {
                // No app caller builds this step; kept in SuspendStepLibraryCode.
                throw UnsupportedOperationException()
            }
            9 -> {
                val collector = target as FlowCollector<Any?>
                val pair = value as Pair<*, *>
                val pageSize = (pair.first as Number).toInt()
                val options = pair.second as VisibleSongQueryOptions
                val primaryFilter = options.showHidden
                val secondaryFilter = options.showNoMedia
                val afterId = captured as Long?
                val loadedKeys = ConcurrentHashMap.newKeySet<Any>()
                // The page size is not recorded in the build; 50 rows a page.
                val settings = PagerSettings(50)
                val sourceFactory = SongPagingSourceFactory(pageSize, primaryFilter, secondaryFilter, afterId, loadedKeys)
                val fetcher = Pager(settings, null) { sourceFactory.get() as PagingSource<Any, Any> }
                // When collection ends, the sources still loaded are invalidated (their table observers go).
                collector.emitAll(fetcher.flow.onCompletion { loadedKeys.toList().forEach { (it as PagingSource<*, *>).invalidate() } })
            }
            10 -> {
                // Library code, kept in SuspendStepLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            11 -> {
                // Library code, kept in SuspendStepLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            12 -> {
                // Library code (paging's next generation), kept in SuspendStepLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
            else -> {
                // Library code, kept in SuspendStepLibraryCode; no app caller.
                throw UnsupportedOperationException()
            }
        }
        return Unit
    }
}
