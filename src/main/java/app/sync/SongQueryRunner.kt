/*
 * Serves as a suspend function that turns song visibility options into a Room query flow and
 * forwards its results to a collector. invoke unpacks the incoming value. run picks a query by
 * mode and wraps it with Room's createFlow, so the query re-runs whenever one of the listed tables
 * changes and each result is passed on. Modes 0 to 4 emit the query results directly, while any
 * other mode collects them through QueueResult with the given position.
 */
package app.sync

import app.library.LibraryQueryTask
import app.library.SongQuery2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import androidx.room.coroutines.createFlow
import app.sync.SongSortTask as QueueResult
import app.sync.SongQueryDaos as MusicRepository

class SongQueryRunner(
    private val mode: Int,
    private val query: String
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The transformLatest form the search and folder screens build (mode, completion, query). */
    constructor(mode: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, query: String) : this(mode, query)

    /** The value is the visibility options, or a Pair of a position and the options. */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A Pair must hold a Number first and the options second, or the casts throw. Any other
        // value is cast to the options directly, and the position stays 0.
        if (value is Pair<*, *>) {
            run(collector, value.second as VisibleSongQueryOptions, (value.first as Number).toInt())
        } else {
            run(collector, value as VisibleSongQueryOptions)
        }
    }

    suspend fun run(collector: FlowCollector<Any?>, options: VisibleSongQueryOptions, position: Int = 0) {
        // showHidden feeds the first flag and showNoMedia the second flag of every query below.
        val excludeSystemTrashedItems = options.showHidden
        val excludeRecentlyDeletedItems = options.showNoMedia

        when (mode) {
            0 -> {
                // The second createFlow argument says whether the query runs inside a transaction.
                // Modes 1 and 2 set it and the others do not.
                val flow = createFlow(
                    MusicRepository.songDao.database,
                    false,
                    arrayOf("song"),
                    LibraryQueryTask(
                        query, excludeSystemTrashedItems, excludeRecentlyDeletedItems, 1
                    )
                )
                collector.emitAll(flow)
            }

            1 -> {
                val flow = createFlow(
                    MusicRepository.songDao.database,
                    true,
                    arrayOf("song", "albums"),
                    LibraryQueryTask(
                        0,
                        query,
                        excludeSystemTrashedItems,
                        excludeRecentlyDeletedItems
                    )
                )
                collector.emitAll(flow)
            }

            2 -> {
                val flow = createFlow(
                    MusicRepository.songDao.database,
                    true,
                    arrayOf("song", "artists"),
                    LibraryQueryTask(
                        query, excludeSystemTrashedItems, excludeRecentlyDeletedItems, 2
                    )
                )
                collector.emitAll(flow)
            }

            3 -> {
                // This is the only mode that reads through playlistDao's database and also watches
                // the playlists and playlist_songs tables.
                val flow = createFlow(
                    MusicRepository.playlistDao.database,
                    false,
                    arrayOf("playlists", "song", "playlist_songs", "albums"),
                    SongQuery2(
                        excludeSystemTrashedItems, excludeRecentlyDeletedItems, query, MusicRepository.playlistDao, 3
                    )
                )
                collector.emitAll(flow)
            }

            4 -> {
                val flow = createFlow(
                    MusicRepository.songDao.database,
                    false,
                    arrayOf("song", "albums"),
                    SongQuery2(
                        excludeSystemTrashedItems, excludeRecentlyDeletedItems, query, MusicRepository.songDao, 0
                    )
                )
                collector.emitAll(flow)
            }

            else -> {
                val flow = createFlow(
                    MusicRepository.songDao.database,
                    false,
                    arrayOf("song"),
                    SongQuery2(
                        query, excludeSystemTrashedItems, excludeRecentlyDeletedItems, MusicRepository.songDao, 1
                    )
                )
                // Throws if the coroutine was already cancelled, before collection starts.
                currentCoroutineContext().ensureActive()
                // Unlike the other modes, results pass through a QueueResult built from position
                // and 4 instead of emitAll.
                flow.collect(QueueResult(position, 4, collector))
            }
        }
    }

}
