package home

import app.library3.LibraryTabListState
import app.library3.LibraryTabListViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home screen's view model, which its tabs share. */
typealias HomeViewModel = LibraryTabListViewModel

/** The playlists tab's rows: the playlists and the smart collections, once loaded. */
val HomeViewModel.playlistItems: Flow<List<app.library2.SummaryEntry>>
    get() = libraryState.map { state ->
        @Suppress("UNCHECKED_CAST")
        (state as LibraryTabListState).items as List<app.library2.SummaryEntry>
    }

/** The library's load state; a change re-delivers the rows. */
val HomeViewModel.sortState: Flow<*>
    get() = settingsFlow
