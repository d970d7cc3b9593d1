package app.artist

import android.os.Build
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import database.CombinedSongsFlow
import database.PlaylistSongsQuery
import entities.Playlist
import entities.SongDetails
import repository.ForwardingCollector
import repository.SongLibrary
import entities.SongItem
import queries.QueryModel
import repository.RefreshTrigger
import songpaging.KeyDirection
import songpaging.SongPageKey
import songpaging.SongPagingSource

/**
 * Library code that R8 merged into SuspendStepCoroutine (its cases 4, 10, 11, 12 and 13 on: Firebase
 * Sessions and paging internals; and steps 2, 7 and 8, which no caller builds), kept here as it was. No app caller builds those cases, and the code reads
 * the libraries' internals under their minified names, so this file stays out of the build (README).
 */
internal object SuspendStepLibraryCode {
    /** Case 4: Firebase Sessions' fallback session when its settings store fails to initialise. */
    suspend fun case4(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                val cause = value as Throwable
                // A failed init is logged and replaced by a fallback session rather than rethrown,
                // so the flow keeps emitting.
                val session = (captured as p8.y0).b.a(null)
                val fallback = p8.f0_2(session, null, null)
                Log.d(
                    "FirebaseSessions",
                    "Init session datastore failed with exception message: " + cause.message +
                        ". Emit fallback session " + session.a
                )
                collector.emit(fallback)
        return Unit
    }

    /** Case 10: a query model forwarding its state to a collector. */
    suspend fun case10(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                val query = value as String
                val model = captured as QueryModel
                val state = model.state
                fc.o_2.p(collector)
                state.p.d(QueryForwardingCollector(collector, query, model, 6))
        return Unit
    }

    /** Case 11: paging's PagingData built from a scope and an event flow. */
    suspend fun case11(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                collector.emit(z1.b0_2(captured as q1.a_2, value as z1.d1_2))
        return Unit
    }

    /** Case 12: paging's PageFetcher building the next generation (refresh key from the last state). */
    suspend fun case12(captured: Any?, target: Any?, value: Any?): Any? {
                // Builds the next paging generation, reusing the previous state to pick a refresh key
                val fetcher = captured as z1.k0_2
                val previousGeneration = target as z1.i0_2?
                val pagingSource = z1.k0_2.a(fetcher, previousGeneration?.a?.b) as SongPagingSource
                var state: z1.v1_2? = if (previousGeneration == null) {
                    null
                } else {
                    previousGeneration.a.e() as z1.v1_2?
                }
                // If the live state has no pages, use the previous generation's cached state when
                // it has pages, so a refresh does not lose its place.
                if (state?.a.isNullOrEmpty() && previousGeneration != null) {
                    val cachedState = previousGeneration.b
                    if (cachedState != null && cachedState.a.isNotEmpty()) {
                        state = cachedState
                    }
                }
                // If there is still no anchor position, the cached state is used when it has one.
                if (state?.b == null && previousGeneration?.b?.b != null) {
                    state = previousGeneration.b
                }
                var refreshKey: SongPageKey? = null
                if (state != null) {
                    val anchorPosition = state.b
                    if (anchorPosition != null) {
                        val pages = state.a
                        var item: SongItem? = null
                        // This check keeps first/last at 213 and 214 from throwing
                        // NoSuchElementException when every page is empty.
                        if (pages.any { it.p.isNotEmpty() }) {
                            var pageIndex = 0
                            // The anchor is shifted by state.d, then walked across the pages.
                            // Example: anchor 25, d 5, page sizes 10/10/10 gives index 20, then 10
                            // on page 1, then 0 on page 2, so the item is the first item of the
                            // last page.
                            var index = anchorPosition - state.d
                            // The walk stops at the last page, so an index past the end is left
                            // for the clamp at 217 instead of running off the list.
                            while (pageIndex < pages.size - 1 && index > pages[pageIndex].p.size - 1) {
                                index -= pages[pageIndex].p.size
                                pageIndex++
                            }
                            val firstNonEmptyPage = pages.first { it.p.isNotEmpty() }
                            val lastNonEmptyPage = pages.last { it.p.isNotEmpty() }
                            item = when {
                                // An anchor before the loaded items clamps to the first item of
                                // the first non-empty page.
                                index < 0 -> firstNonEmptyPage.p.first()
                                pageIndex == pages.size - 1 && index > pages.last().p.size - 1 ->
                                    lastNonEmptyPage.p.last()
                                else -> pages[pageIndex].p[index]
                            } as SongItem?
                        }
                        // With no anchor or no item, the refresh key stays null.
                        if (item != null) {
                            refreshKey = SongPageKey(pagingSource.keys.keyFor(item), KeyDirection.Around)
                        }
                    }
                    // Level 3 is Log.DEBUG, so this only logs when the Paging tag is loggable at
                    // debug.
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        Log.d("Paging", "Refresh key $refreshKey returned from PagingSource $pagingSource", null)
                    }
                }
                if (previousGeneration != null) {
                    previousGeneration.a.i.f(null)
                }
                if (previousGeneration != null) {
                    previousGeneration.c.f(null)
                }
                val settings = fetcher.b
                val refreshTrigger = fetcher.d.r_3 as RefreshTrigger
                val refreshReference = d.a0_2(0, fetcher, z1.k0_2::class.java, "refresh", "refresh()V", 0, 0, 27)
                val snapshot = z1.w0(refreshKey, pagingSource, settings, refreshTrigger, state, refreshReference)
                val job = cc.z_2.b()
                // Only this step returns a value (the new generation). Every other step emits and
                // returns Unit.
                return z1.i0_2(snapshot, state, job)
        return Unit
    }

    /** Cases 13 and above: paging's PagingData of a generation (events, UI and hint receivers). */
    suspend fun case13(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                val fetcher = captured as z1.k0_2
                val generation = value as z1.i0_2
                val events = fc.t_2(generation.a.j, ba.u_2(2, null, 7), 3)
                val uiReceiver = q3.j(fetcher, fetcher.d)
                val hintReceiver = n.r0_2(28, generation.a)
                collector.emit(z1.d1_2(events, uiReceiver, hintReceiver, z1.c1_2.p))
        return Unit
    }

    /** Step 2: a five-value combine transform (no caller builds it). */
    suspend fun step2(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                val args = value as Array<*>
                // The array is positional. Index 4 can be any Number and is narrowed with toInt().
                val transform = captured as suspend (SongDetails, List<*>, ListDisplayOptions, ItemsWithDetails, Int) -> Any?
                val result = transform(
                    args[0] as SongDetails,
                    args[1] as List<*>,
                    args[2] as ListDisplayOptions,
                    args[3] as ItemsWithDetails,
                    (args[4] as Number).toInt(),
                )
                collector.emit(result)
        return Unit
    }

    /** Step 7: observing songs by id in chunks of 500 with the visibility filters (no caller builds it). */
    suspend fun step7(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                val options = value as VisibleSongQueryOptions
                val primaryFilter = options.primaryFilter
                val secondaryFilter = options.secondaryFilter
                val songDao = SongLibrary.songDao
                // Ids of zero or less are dropped and duplicates removed, so an all-invalid list
                // gets the constant result instead of a query.
                val ids = (captured as List<Long>).filter { it > 0L }.distinct()
                val flow: Flow<Any?> = if (ids.isEmpty()) {
                    flowOf(cb.t_2.p)
                } else {
                    // Query the ids in chunks of at most 500
                    val chunks = ids.chunked(500)
                    // Example: 1200 ids make chunks of 500, 500 and 200, which are combined. A
                    // single chunk is observed directly, without combining.
                    if (chunks.size == 1) {
                        songDao.observeSongs(chunks.first(), primaryFilter, secondaryFilter)
                    } else {
                        val flows = chunks
                            .map { songDao.observeSongs(it, primaryFilter, secondaryFilter) }
                            .toList()
                            .toTypedArray()
                        CombinedSongsFlow(flows, 0)
                    }
                }
                collector.emitAll(flow)
        return Unit
    }

    /** Step 8: observing a playlist's songs with the visibility filters (no caller builds it). */
    suspend fun step8(captured: Any?, target: Any?, value: Any?): Any? {
                val collector = target as FlowCollector<Any?>
                val options = value as VisibleSongQueryOptions
                val playlistId = (captured as Playlist).id
                val primaryFilter = options.primaryFilter
                val secondaryFilter = options.secondaryFilter
                val playlistSongDao = SongLibrary.playlistSongDao
                val songsFlow = m5.h_2.e(
                    playlistSongDao.database,
                    true,
                    arrayOf("song", "playlist_songs"),
                    PlaylistSongsQuery(playlistId, primaryFilter, secondaryFilter, playlistSongDao, 4),
                )
                fc.o_2.p(collector)
                songsFlow.d(ForwardingCollector(collector, 3))
        return Unit
    }
}
