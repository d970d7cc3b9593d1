/*
 * Sits between an upstream flow and a downstream collector, converting each value by a numeric
 * selector fixed at construction. Each instance handles one kind only: it casts the incoming value
 * to the type that kind expects, derives a new value such as an id list, a sort setting, a wrapper
 * item, a selection list or a boolean, and emits it to the next collector. Some kinds act as
 * filters and emit nothing for some values. No state is kept between emissions beyond the two
 * constructor fields, so one instance can receive any number of values in sequence.
 */
package app.artist

import android.content.Context
import app.coroutines.AppGlobals
import app.collection.AlbumListItem
import app.collection.ArtistListItem
import app.collection.FolderKey
import app.collection.MostPlayedKey
import app.collection.MusicCollectionSongListState
import app.collection.RecentlyPlayedItem
import app.collection.RecentlyAddedItem as SessionData
import app.collection.PlaylistKey as Handler2
import app.sync.FileListSorter
import app.ui.common.AppHelpers
import app.qualedor.SongLyricsTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.library2.PlaylistSummaryEntry
import app.lyrics.LyricsViewModel
import app.menu.AlbumSelectionItem
import app.menu.ArtistSelectionItem
import app.menu.FolderSelectionItem
import app.menu.PlaylistSelectionItem
import app.db.model.AlbumSummary
import app.db.model.ArtistSummary
import app.db.model.FolderInfo
import app.db.model.PlaylistDetail
import app.db.model.PlaylistSongWithDetails
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.db.model.SongAlbumArtworkPath
import app.db.model.SongEntity
import state.PlaybackState as MediaMetadataHolder
import app.playback3.MainQueueState
import sleeptimer.MusicSleepTimerState
import state.PlaybackState as ViewState
import state.Idle as ViewStateInitial
import app.sync.SyncState

/**
 * Transforms each emitted value according to [kind] and forwards the result to [next].
 */
internal class SuspendDispatcher(@JvmField val next: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    /**
     * Fixes kind 15, so this instance turns playback state into a lyrics target.
     */
    constructor(next: FlowCollector<Any?>, viewModel: LyricsViewModel) : this(next, 15)

    /**
     * Each branch casts value to the type its kind expects, so a value of the wrong class throws
     * before anything is emitted. Generic list casts check only that the value is a List, so a
     * wrong element type fails only when an element is used. emit suspends until next has handled
     * the result.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val input = value as List<Long?>
                val filtered = ArtistUtils.distinctPositiveIds(input)
                next.emit(filtered)
            }
            1 -> {
                val input = value as List<Long>
                val filtered = ArtistUtils.distinctIds(input)
                next.emit(filtered)
            }
            2 -> {
                val source = value as PlaylistDetail?
                val sortBy = source?.summary?.detailSortBy ?: 301
                next.emit(sortBy)
            }
            3 -> {
                val songs = value as List<SongEntity>
                val summaries = AppHelpers.summarize(songs)
                // Kinds 3, 4 and 5 share the same summarizing step and differ only in the wrapper
                // class they emit, so downstream can tell the three song lists apart by type.
                next.emit(SessionData(summaries))
            }
            4 -> {
                val songs = value as List<SongEntity>
                val summaries = AppHelpers.summarize(songs)
                next.emit(RecentlyPlayedItem(summaries))
            }
            5 -> {
                val songs = value as List<SongEntity>
                val summaries = AppHelpers.summarize(songs)
                next.emit(MostPlayedKey(summaries))
            }
            6 -> {
                val source = value as PlaylistDetail?
                val sortBy = source?.summary?.detailSortBy ?: 301
                val items = source?.playlistSongs ?: emptyList<Any?>()
                // Sorting runs on Dispatchers.Default rather than the collector's context, and the
                // following emit runs back on the original context. A null detail yields an empty
                // list, so an empty song list is emitted.
                val sorted = withContext<Any?>(
                    Dispatchers.Default, { FileListSorter(items, sortBy, 1)() }
                )
                // The sorter's result is cast without element checks and reduced to each row's
                // song, keeping the sorted order.
                next.emit((sorted as List<PlaylistSongWithDetails>).map { it.song })
            }
            7 -> {
                val input = value as List<SongEntity>
                val filtered = AppHelpers.toSortedDistinctIds(input)
                next.emit(filtered)
            }
            8 -> {
                val songs = value as List<*>
                // The untyped list is wrapped as is; its element types are not checked here.
                val state = MusicCollectionSongListState(2, songs)
                next.emit(state)
            }
            9 -> {
                val state = value as MusicCollectionSongListState
                val seeds = state.artworkSeedBySongId
                next.emit(seeds)
            }
            10 -> {
                // Kinds 10 to 13 wrap a nullable summary in a list item and pass null through
                // unchanged.
                val album = value as AlbumSummary?
                val item = album?.let { AlbumListItem(it) }
                next.emit(item)
            }
            11 -> {
                val artist = value as ArtistSummary?
                val item = artist?.let { ArtistListItem(it) }
                next.emit(item)
            }
            12 -> {
                val source = value as FolderInfo?
                val item = source?.let { FolderKey(it) }
                next.emit(item)
            }
            13 -> {
                val source = value as PlaylistDetail?
                val summary = source?.summary
                // A null detail and a detail with a null summary both emit null.
                val item = summary?.let { Handler2(it) }
                next.emit(item)
            }
            // Drops nulls; every non-null value is forwarded untouched.
            14 -> if (value != null) {
                next.emit(value)
            }
            15 -> {
                // The cast is to a non-null type, so a null value throws here instead of being
                // emitted. A null item emits null; otherwise five of its fields are copied into
                // the lyrics target.
                val holder = value as MediaMetadataHolder
                val metadata = holder.item
                val target = metadata?.let { SongLyricsTarget(it.mediaId, it.songId, it.path, it.title, it.artist) }
                next.emit(target)
            }
            16 -> {
                val state = value as MainQueueState
                // Example: epoch 3 with some phase P emits Pair(3, P), so both values reach
                // downstream together.
                val pair = Pair(state.epoch, state.phase)
                next.emit(pair)
            }
            17 -> {
                val timer = value as MusicSleepTimerState
                val waits = timer.waitsUntilSongEnd
                next.emit(waits)
            }
            18 -> {
                val state = value as ViewState
                // ViewState is the same PlaybackState type that kind 15 reads; Idle states are
                // dropped and every other state is forwarded as the original value.
                if (state !is ViewStateInitial) {
                    next.emit(value)
                }
            }
            19 -> {
                val source = value as PlaylistDetail?
                val sortBy = source?.summary?.detailSortBy ?: 301
                val items = source?.playlistSongs ?: emptyList<Any?>()
                // Same path as kind 6: default sort 301, an empty list for a null detail, sorting
                // on Dispatchers.Default, then only each row's song is kept.
                val sorted = withContext<Any?>(
                    Dispatchers.Default, { FileListSorter(items, sortBy, 1)() }
                )
                next.emit((sorted as List<PlaylistSongWithDetails>).map { it.song })
            }
            20 -> {
                val albums = value as List<AlbumSummary>
                // Kinds 20 to 22 wrap every entry as unselected (false) and keep the input order.
                val mapped = albums.map { AlbumSelectionItem(it, false) }
                next.emit(mapped)
            }
            21 -> {
                val artists = value as List<ArtistSummary>
                val mapped = artists.map { ArtistSelectionItem(it, false) }
                next.emit(mapped)
            }
            22 -> {
                val folders = value as List<FolderInfo>
                val mapped = folders.map { FolderSelectionItem(it, false) }
                next.emit(mapped)
            }
            23 -> {
                val playlists = value as List<PlaylistSummary>
                // Only user-created playlists become selectable. For example, one user-created
                // playlist and two of other types emit a single item.
                val mapped = playlists
                    .filter { it.type == PlaylistType.USER_CREATED }
                    .map { PlaylistSelectionItem(PlaylistSummaryEntry(it), false) }
                next.emit(mapped)
            }
            24 -> {
                val songs = value as List<SongEntity>
                // Repeated song ids collapse, so two entries with id 7 yield {7}; the set keeps
                // first-occurrence order.
                val ids = songs.map { it.id }.toSet()
                next.emit(ids)
            }
            25 -> {
                val rows = value as List<SongAlbumArtworkPath>
                // If two rows share a songId, the later row's artwork path wins.
                val mapped = rows.associateBy({ it.songId }, { it.albumArtworkPath })
                next.emit(mapped)
            }
            // Only this exact key passes; any other string is dropped, and a non-String value
            // throws.
            26 -> if ((value as String) == "showNoMediaVideos") {
                next.emit(value)
            }
            // Same filter as kind 26, for a different key.
            27 -> if ((value as String) == "showHiddenVideos") {
                next.emit(value)
            }
            28 -> {
                val state = value as SyncState
                // True only for the Syncing state; every other SyncState emits false.
                val syncing = state == SyncState.Syncing
                next.emit(syncing)
            }
            else -> {
                // Every kind outside 0 to 28 lands here. The cast only checks that value is a
                // String, and its content is not used.
                value as String
                val prefs = AppGlobals.appContext
                    .getSharedPreferences("appsp", Context.MODE_PRIVATE)
                // Reads the flag from the appsp preferences on every emission, defaulting to true
                // when it has never been set.
                val showNoMedia = prefs.getBoolean("showNoMediaVideos", true)
                next.emit(showNoMedia)
            }
        }
    }
}
