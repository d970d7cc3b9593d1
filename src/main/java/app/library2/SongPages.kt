package app.library2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.library3.LibraryTabListViewModel
import app.paging.RoomPagingSource
import app.sync.MusicRepository2
import app.sync.SongQueryFactory
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion

/** Each home view model's songs list, made once and kept in the view model's scope. */
private val songPagesByModel = WeakHashMap<LibraryTabListViewModel, Flow<PagingData<Any>>>()

/**
 * The songs tab's paged list (SongArtworkItem rows): the library's songs in the songs tab's sort,
 * paged by keyset (SongQueryFactory, RoomPagingSource) and made again when the sort or the
 * hidden/no-media options change; a table change invalidates the source and the list reloads.
 */
@OptIn(ExperimentalCoroutinesApi::class)
val LibraryTabListViewModel.pages: Flow<PagingData<Any>>
    get() = synchronized(songPagesByModel) {
        songPagesByModel.getOrPut(this) {
            combine(MusicRepository2.songSortOrder, MusicRepository2.videoVisibility) { sort, visibility -> sort to visibility }
                .flatMapLatest { (sort, visibility) -> songPages(sort, visibility.showHidden, visibility.showNoMedia) }
                .cachedIn(viewModelScope)
        }
    }

/** One sort's pages; when collection ends, the sources it made stop observing the tables. */
@Suppress("UNCHECKED_CAST")
private fun songPages(sortMode: Int, showHidden: Boolean, showNoMedia: Boolean): Flow<PagingData<Any>> {
    val sources = ConcurrentHashMap.newKeySet<Any>()
    val factory = SongQueryFactory(sortMode, showHidden, showNoMedia, null, sources)
    return Pager(PagingConfig(pageSize = 50)) { factory.get() as PagingSource<Any, Any> }.flow
        .onCompletion {
            sources.forEach { (it as RoomPagingSource).close() }
            sources.clear()
        }
}
