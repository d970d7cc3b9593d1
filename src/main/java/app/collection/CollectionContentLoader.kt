/*
 * Turns a kind number and an argument into a song flow and forwards its values to the given
 * collector. Kinds 1, 2, 3 and 7 take a pair of collection id and query options. They run a query
 * through createFlow and pass its rows through a SongFilterCollector tagged with the collection id
 * and an index of 0, 1, 2 or 5. Kind 0 takes a list of ids and maps its results through
 * EntryMapCollector. The other kinds take bare options and emit the query flow unchanged.
 */
package app.collection

import app.sync.RoomFlows as CoroutinesRoom
import app.artist.EntryMapCollector
import app.library.SongQueries as LibraryQueryTask
import app.library.LibraryQueryTask as PlaylistQueryTask
import app.library.SongListQuery
import app.sync.MusicRepository
import app.sync.SongSortTask as SongFilterCollector
import app.sync.VisibleSongQueryOptions
import app.sync.firstFilter
import app.sync.secondFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Builds the song flow for the requested collection kind and forwards its values to [collector].
 */
class CollectionContentLoader(private val id: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** Java callers build it as the compiled lambda: (arity, completion, kind). */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, id: Int) : this(id)

    /**
     * What songs must be depends on id; a value of the wrong type fails with ClassCastException at
     * the first cast, before any flow is built.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, songs: Any?) {
        when (id) {
            0 -> {
                // Only the List type is checked at runtime, so a list with other element types
                // passes this cast and can fail later, where the elements are read.
                val ids = songs as List<Long?>
                val flow = MusicRepository.songsByIds(ids)
                // Unlike the option-based kinds, this query comes from MusicRepository.songsByIds,
                // and the requested ids are handed on together with the downstream collector.
                flow.collect(EntryMapCollector(collector, ids, 1))
            }
            1 -> {
                val pair = songs as Pair<*, *>
                // Casting through Number accepts an Int or a Long first element; a Long is
                // truncated by toInt, so 4294967297L becomes 1.
                val collectionId = (pair.first as Number).toInt()
                val options = pair.second as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                // Kinds 1, 2 and 3 differ only in the table names, the SongListQuery selector and
                // the index given to SongFilterCollector; they pass true as the second createFlow
                // argument, where the other kinds pass false.
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, true, arrayOf("song", "albums"),
                    SongListQuery(0, options.firstFilter, options.secondFilter)
                )
                flow.collect(SongFilterCollector(collectionId, 0, collector))
            }
            2 -> {
                val pair = songs as Pair<*, *>
                val collectionId = (pair.first as Number).toInt()
                val options = pair.second as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, true, arrayOf("song", "artists"),
                    SongListQuery(10, options.firstFilter, options.secondFilter)
                )
                flow.collect(SongFilterCollector(collectionId, 1, collector))
            }
            3 -> {
                val pair = songs as Pair<*, *>
                val collectionId = (pair.first as Number).toInt()
                val options = pair.second as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, true, arrayOf("song"),
                    SongListQuery(6, options.firstFilter, options.secondFilter)
                )
                flow.collect(SongFilterCollector(collectionId, 2, collector))
            }
            4 -> {
                // Kinds 4, 5, 6 and the default take the options object itself rather than a pair,
                // so no collection id is involved.
                val options = songs as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, false, arrayOf("song", "song_play_history"),
                    LibraryQueryTask(options.firstFilter, options.secondFilter, songDao, 0)
                )
                // emitAll forwards each value unchanged and returns only when the upstream flow
                // completes.
                collector.emitAll(flow)
            }
            5 -> {
                val options = songs as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, false, arrayOf("song"),
                    LibraryQueryTask(options.firstFilter, options.secondFilter, songDao, 11)
                )
                collector.emitAll(flow)
            }
            6 -> {
                val options = songs as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, false, arrayOf("song", "song_play_history"),
                    LibraryQueryTask(options.firstFilter, options.secondFilter, songDao, 3)
                )
                collector.emitAll(flow)
            }
            7 -> {
                val pair = songs as Pair<*, *>
                val collectionId = (pair.first as Number).toInt()
                val options = pair.second as VisibleSongQueryOptions
                // Kind 7 reads through playlistDao and its database rather than songDao, and
                // passes four table names.
                val playlistDao = MusicRepository.queries.playlistDao
                val flow = CoroutinesRoom.createFlow(
                    playlistDao.database, false, arrayOf("playlists", "song", "playlist_songs", "albums"),
                    PlaylistQueryTask(3, playlistDao, options.firstFilter, options.secondFilter)
                )
                flow.collect(SongFilterCollector(collectionId, 5, collector))
            }
            else -> {
                // Every id outside 0 to 7, including negative ones, lands here.
                val options = songs as VisibleSongQueryOptions
                val songDao = MusicRepository.queries.songDao
                val flow = CoroutinesRoom.createFlow(
                    songDao.db, false, arrayOf("song"),
                    SongListQuery(8, options.firstFilter, options.secondFilter)
                )
                collector.emitAll(flow)
            }
        }
    }
}
