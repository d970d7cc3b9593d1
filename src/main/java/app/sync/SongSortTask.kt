/*
 * Sorts each list a flow emits and passes the sorted copy downstream. The constructor's branch
 * chooses what the list holds, and mode chooses the order. The album branch and the two song
 * branches build a comparator from locale-aware formatters and key extractors, and the playlist
 * branch sorts with a per-mode comparator. The file and folder branches do their sorting off the
 * collecting context. Branch 6 throws. Any branch outside 0 to 6 forwards the raw value, tagged
 * with mode, into a channel.
 */
package app.sync

import app.artist.OrderedComparator
import app.artist.SortOrderComparator
import app.artist.TextFormatter
import app.sync.AlbumKeyComparator as KeyExtractor
import app.sync.ValueComparator as ArtistKeyExtractor
import app.sync.KeyComparator2 as ArtistKeyComparator
import app.coroutines.AppGlobals
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.menu.MultiActionHandler
import com.pelnotra.arcmusic.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * branch is fixed at construction and decides both how emit reads each value and what delegate
 * must be: a FlowCollector for branches 0 to 5, and a Channel for branches outside 0 to 6. A
 * delegate of the wrong type fails with ClassCastException on the first emission.
 */
class SongSortTask(private val mode: Int, private val branch: Int, private val delegate: Any) : FlowCollector<Any?> {

    /**
     * In branches 0 to 5 every value must be a List. The input list is never reordered, because
     * each branch emits a new sorted list.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val songs = value as List<*>

                // The strings and the default locale are read on each emission, so a language
                // change takes effect from the next list onward.
                val unknownAlbum = AppGlobals.appContext.getString(R.string.unknown_album)
                val unknownArtist = AppGlobals.appContext.getString(R.string.unknown_artist)
                val locale = Locale.getDefault()

                val albumNameFormatter = TextFormatter(unknownAlbum, locale, 1)
                val artistNameFormatter = TextFormatter(unknownArtist, locale, 2)

                val songAlbumIdExtractor = MultiActionHandler(5)
                val songArtistIdExtractor = MultiActionHandler(6)

                // Modes not listed fall to the last case; for example, mode 2 here sorts with
                // SortOrderComparator(4, ...) over the album formatter alone.
                val selector: Comparator<Any?> = when (mode) {
                    0 -> SortOrderComparator(5, OrderedComparator(SortOrderComparator(2, songAlbumIdExtractor), albumNameFormatter, 5))
                    1 -> SortOrderComparator(3, OrderedComparator(SortOrderComparator(1, songArtistIdExtractor), albumNameFormatter, 2))
                    3 -> OrderedComparator(KeyExtractor(albumNameFormatter, 1), artistNameFormatter, 3)
                    100 -> OrderedComparator(ArtistKeyExtractor(artistNameFormatter, 0), albumNameFormatter, 1)
                    101 -> OrderedComparator(ArtistKeyExtractor(artistNameFormatter, 1), albumNameFormatter, 4)
                    else -> SortOrderComparator(4, KeyExtractor(albumNameFormatter, 0))
                }

                // sortedWith is stable, so songs that compare equal keep their incoming order.
                val sortedSongs = songs.sortedWith(selector)
                collector.emit(sortedSongs)
            }
            1 -> {
                val collector = delegate as FlowCollector<Any?>
                val albums = value as List<*>

                val unknownArtist = AppGlobals.appContext.getString(R.string.unknown_artist)
                val locale = Locale.getDefault()
                val artistNameFormatter = TextFormatter(unknownArtist, locale, 3)
                val albumSortKeyExtractor = MultiActionHandler(7)

                // Modes 2 and 3 wrap the artist formatter in ArtistKeyComparator, while 201 and
                // every other mode wrap albumSortKeyExtractor in KeyComparator, so the same mode
                // value means a different order here than in the song branch.
                val selector: Comparator<Any?> = when (mode) {
                    2 -> SortOrderComparator(7, OrderedComparator(ArtistKeyComparator(artistNameFormatter, 0), albumSortKeyExtractor, 8))
                    3 -> SortOrderComparator(9, OrderedComparator(ArtistKeyComparator(artistNameFormatter, 1), albumSortKeyExtractor, 9))
                    201 -> SortOrderComparator(6, OrderedComparator(KeyComparator(albumSortKeyExtractor, 0), artistNameFormatter, 6))
                    else -> SortOrderComparator(8, OrderedComparator(KeyComparator(albumSortKeyExtractor, 1), artistNameFormatter, 7))
                }

                val sortedAlbums = albums.sortedWith(selector)
                collector.emit(sortedAlbums)
            }
            2 -> {
                val collector = delegate as FlowCollector<Any?>
                val songs = value as List<*>

                val locale = Locale.getDefault()
                val songTypeSortKey = LocaleSortKeyExtractor(locale, 0)
                val oldMimeTypeCode = LocaleSortKeyExtractor(locale, 1)

                // Every case combines a per-mode base comparator with songTypeSortKey and
                // oldMimeTypeCode; only modes 0 and 1 add an outer SortOrderComparator.
                val selector: Comparator<Any?> = when (mode) {
                    0 -> SortOrderComparator(11, OrderedComparator(OrderedComparator(SongComparator(5), songTypeSortKey, 25), oldMimeTypeCode, 26))
                    1 -> SortOrderComparator(10, OrderedComparator(OrderedComparator(SongComparator(1), songTypeSortKey, 21), oldMimeTypeCode, 22))
                    3 -> OrderedComparator(SongSortKeyComparator(songTypeSortKey, 1), oldMimeTypeCode, 27)
                    4 -> OrderedComparator(OrderedComparator(SongComparator(6), songTypeSortKey, 23), oldMimeTypeCode, 24)
                    5 -> OrderedComparator(OrderedComparator(SongComparator(2), songTypeSortKey, 10), oldMimeTypeCode, 11)
                    6 -> OrderedComparator(OrderedComparator(SongComparator(7), songTypeSortKey, 12), oldMimeTypeCode, 13)
                    7 -> OrderedComparator(OrderedComparator(SongComparator(3), songTypeSortKey, 14), oldMimeTypeCode, 15)
                    200 -> OrderedComparator(OrderedComparator(SongComparator(4), songTypeSortKey, 17), oldMimeTypeCode, 18)
                    201 -> OrderedComparator(OrderedComparator(SongComparator(0), songTypeSortKey, 19), oldMimeTypeCode, 20)
                    else -> OrderedComparator(SongSortKeyComparator(songTypeSortKey, 0), oldMimeTypeCode, 16)
                }

                val sortedSongs = songs.sortedWith(selector)
                collector.emit(sortedSongs)
            }
            3 -> {
                val collector = delegate as FlowCollector<Any?>
                val files = value as List<*>
                // The sort runs on Dispatchers.Default, and withContext returns to the collector's
                // own context, so the emit below runs there, as flow's context rules require.
                val sortedFiles = withContext(Dispatchers.Default) {
                    sortFilesByName(files, mode)
                }
                collector.emit(sortedFiles)
            }
            4 -> {
                val collector = delegate as FlowCollector<Any?>
                val directories = value as List<*>
                val sortedDirectories = withContext(Dispatchers.Default) {
                    sortFilesByName(directories, mode)
                }
                collector.emit(sortedDirectories)
            }
            5 -> {
                val collector = delegate as FlowCollector<Any?>
                val playlists = value as List<*>
                // Playlists of any other type land in neither list, so they are dropped from the
                // emitted result.
                val favorites = playlists.filter { (it as PlaylistSummary).type == PlaylistType.FAVORITES }
                val userPlaylists = playlists.filter { (it as PlaylistSummary).type == PlaylistType.USER_CREATED }

                val locale = Locale.getDefault()
                val selector: Comparator<Any?> = when (mode) {
                    // Mode 300 and the default case both use SongComparator, with arguments 11 and
                    // 13 respectively.
                    1 -> SortOrderComparator(13, SongComparator(12))
                    2 -> SortOrderComparator(14, CaseInsensitiveComparator(locale, 0))
                    3 -> SortOrderComparator(15, CaseInsensitiveComparator(locale, 1))
                    300 -> SortOrderComparator(12, SongComparator(11))
                    else -> SortOrderComparator(16, SongComparator(13))
                }

                // Favorites stay first; only the user-created playlists are sorted
                val sortedUserPlaylists = userPlaylists.sortedWith(selector)
                // Favorites keep their incoming order, and an empty input still emits an empty
                // list.
                val combinedPlaylists = favorites + sortedUserPlaylists
                collector.emit(combinedPlaylists)
            }
            // 6 is paging's viewport-hint step (its classes are internal there), kept out of the build.
            6 -> throw IllegalStateException("library branch " + branch)
            else -> {
                val channel = delegate as Channel<Any?>
                // send suspends while the channel has no room, so a slow receiver holds back this
                // collector; the receiver reads mode as the IndexedValue's index.
                channel.send(IndexedValue(mode, value))
                // Give the other collectors a chance to emit
                yield()
            }
        }
    }
}

/** A folder's entries in the order [mode] picks (the folder and file lists' sort orders). */
private suspend fun sortFilesByName(entries: List<*>, mode: Int): List<*> =
    FileListSorter(entries, mode, 2)() as List<*>
