/*
 * Holds the song picker's query and picked ids as mutable flows and derives everything else from
 * them. Each query change reloads the song list on the IO dispatcher, cancelling a load still
 * running for an older query. That list feeds both the paged items and the selection summary. Both
 * derived flows start eagerly in the view model's scope, so they hold values before anything
 * collects them.
 */
package app.norverio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.db.model.SongArtworkItem
import app.db.model.SongEntity
import app.sync.MusicRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The song picker's state: the library's songs (or those matching the search query) and the
 * ids picked so far. A blank query lists every song.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NorveRioViewModel : ViewModel() {
    @JvmField
    val selectedIds = MutableStateFlow<Set<Long>>(emptySet())

    @JvmField
    val queryState = MutableStateFlow("")

    private val songs: StateFlow<List<SongEntity>> = queryState
        .mapLatest { query ->
            if (query.isBlank()) MusicRepository2.loadSongs() else MusicRepository2.searchSongs(query.trim())
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    val itemsFlow: Flow<PagingData<SongArtworkItem>> =
        songs.map { list -> PagingData.from(list.map { SongArtworkItem(it, null) }) }

    /**
     * allSelected needs isNotEmpty, since all() on an empty list is true and would show an empty
     * list as fully picked.
     */
    @JvmField
    val uiState: StateFlow<NorveRioUiState> = combine(songs, selectedIds) { list, ids ->
        NorveRioUiState(ids, ids.size, list.isNotEmpty() && list.all { it.id in ids })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NorveRioUiState())

    /** Picks every listed song, or drops them all when all are picked already. */
    fun toggleSelectAll() {
        val listed = songs.value.map { it.id }
        val current = selectedIds.value
        // Ids picked under an earlier query stay picked, and only listed ids change; for example,
        // picked {1,5} with listed [1,2] becomes {1,5,2}.
        selectedIds.value = if (listed.isNotEmpty() && current.containsAll(listed)) {
            current - listed.toSet()
        } else {
            current + listed
        }
    }
}
