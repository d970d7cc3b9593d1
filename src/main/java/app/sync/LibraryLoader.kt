/*
 * Chooses a database-backed flow by mode and forwards all its values into the given FlowCollector,
 * suspending until that flow completes. Modes 0 to 3 read the second argument as SongQueryOptions.
 * They pass its showHidden and showNoMedia flags, together with globalSort, to a query object
 * given to CoroutinesRoom.createFlow. Any other mode expects a Pair of an index and those options.
 * Mode 1 and the else branch skip the query when globalSort is zero or negative.
 */
package app.sync

import app.sync.RoomFlows as CoroutinesRoom
import app.sync.SongSortTask as ForwardingCollector
import app.library.EntityLookup
import app.library.PlaylistSongsLoader
import app.library.SongQueryTask
import app.db.model.PlaylistDetail
import app.db.model.PlaylistSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class LibraryLoader(
    val mode: Int,
    val globalSort: Long,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The suspend-lambda form the loaders launch it in (mode, id, completion). */
    constructor(mode: Int, globalSort: Long, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(mode, globalSort)

    /**
     * A mode with no branch of its own, such as 4 or -1, falls to the else branch; a second
     * argument of the wrong type throws ClassCastException at the cast.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, songConfig: Any?) {
        when (mode) {
            0 -> {
                val options = songConfig as SongQueryOptions
                collector.emitAll(
                    CoroutinesRoom.createFlow(
                        LibraryRepository.songDao.db, false, arrayOf("song", "albums"),
                        EntityLookup(options.showHidden, options.showNoMedia, globalSort)
                    )
                )
            }

            // With globalSort 0 the collector gets a single null instead of a query result. Here
            // globalSort is the first EntityLookup argument, while mode 0 passes it last.
            1 -> {
                val options = songConfig as SongQueryOptions
                collector.emitAll(
                    if (globalSort <= 0L) flowOf(null)
                    else CoroutinesRoom.createFlow(
                        LibraryRepository.songDao.db, false, arrayOf("song", "artists"),
                        EntityLookup(globalSort, options.showHidden, options.showNoMedia)
                    )
                )
            }

            2 -> {
                val options = songConfig as SongQueryOptions
                val p = arrayOf("playlists", "song", "playlist_songs", "albums")
                // run makes the playlist DAO the receiver, so db and this below refer to it. The
                // first flow watches four tables and passes false, and the second watches two
                // tables and passes true.
                LibraryRepository.playlistDao.run {
                    // combine waits until both flows have emitted, then re-emits on every change
                    // of either; the summary and its songs go on together as a PlaylistDetail
                    // (null while the playlist row is missing).
                    collector.emitAll(
                        CoroutinesRoom.createFlow(
                            db, false, p,
                            PlaylistSongsLoader(options.showHidden, options.showNoMedia, globalSort, this)
                        ).combine(
                            CoroutinesRoom.createFlow(
                                db, true, arrayOf("song", "playlist_songs"),
                                PlaylistSongsLoader(globalSort, options.showHidden, options.showNoMedia, this, 4)
                            )
                        ) { summary, songs -> (summary as PlaylistSummary?)?.let { PlaylistDetail(it, songs as List<*>) } }
                    )
                }
            }

            3 -> {
                val options = songConfig as SongQueryOptions
                // Same shape as the else branch's query, but SongQueryTask gets 1 as its last
                // argument instead of 0, and there is no globalSort guard.
                LibraryRepository.songDao.run {
                    collector.emitAll(
                        CoroutinesRoom.createFlow(
                            db, false, arrayOf("song"),
                            SongQueryTask(globalSort, options.showHidden, options.showNoMedia, this, 1)
                        )
                    )
                }
            }

            else -> {
                val pair = songConfig as Pair<*, *>
                // A Long first element is narrowed with toInt, so values outside the Int range
                // wrap.
                val index = (pair.first as Number).toInt()
                val options = pair.second as SongQueryOptions
                // For globalSort <= 0 the result is one empty list, so downstream sees an empty
                // result rather than the null that mode 1 emits.
                val flow: Flow<Any?> =
                    if (globalSort <= 0L) flowOf(emptyList<Any?>())
                    else LibraryRepository.songDao.run {
                        CoroutinesRoom.createFlow(
                            db, false, arrayOf("song"),
                            SongQueryTask(globalSort, options.showHidden, options.showNoMedia, this, 0)
                        )
                    }
                // Each value is passed on through a collector that also receives the index from the pair
                collector.emitAll(object : Flow<Any?> {
                    // The collector here is the one emitAll supplies, shadowing the outer
                    // parameter; each call starts a fresh collection of flow.
                    override suspend fun collect(collector: FlowCollector<Any?>) {
                        flow.collect(ForwardingCollector(index, 3, collector))
                    }
                })
            }
        }
    }
}
