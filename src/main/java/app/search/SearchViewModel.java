/*
 * Holds the search screen's state: the typed query, the active filter, saved search history and
 * the matches found, combined into one uiState flow. queryState takes each change of the query. A
 * copy debounced by 250 ms, with repeats dropped, drives flatMapLatest, which starts a new search
 * and cancels the previous one, so a burst of typing leads to a single search. Every stateIn
 * shares its flow in viewModelScope, so all of them stop when the view model is cleared.
 */
package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.artist.SuspendStepCoroutine;

import app.collections.EmptyCollections;

import app.coroutines.CoroutineLauncher;

import app.sync.MusicRepository2;

import app.flow.CombineFlow;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import app.flow.SharingPolicies;

import app.function.Task;
import kotlin.jvm.functions.Function2;

import app.search.SearchActionFunction;

import app.coroutines3.MusicSettings;

import app.tasks.SuspendTask;

import app.text.StringUtils;

public final class SearchViewModel extends ViewModel {
  /**
   * References to the repository's four search functions; per their descriptors, each takes the
   * query string and returns a Flow.
   */
  public final Task searchSongArtworkItems;
  public final Task searchAlbumSummaries;
  public final Task searchArtistSummaries;
  public final Task searchPlaylists;
  /**
   * A two-argument suspend reference to recordMusicSearchQuery, which takes the query string and
   * an int.
   */
  public final Function2 recordMusicSearchQuery;
  public final Task clearMusicSearchHistory;

  public final StateFlow uiState;

  public final MutableStateFlow queryState;
  public final MutableStateFlow filterState;
  public final StateFlow queryFlow;

  public SearchViewModel() {
    MusicRepository2 repository = MusicRepository2.INSTANCE;
    searchSongArtworkItems = new SearchActionFunction(1, repository, MusicRepository2.class, "searchSongArtworkItemsFlow",
        "searchSongArtworkItemsFlow(Ljava/lang/String;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 24);
    searchAlbumSummaries = new SearchActionFunction(1, repository, MusicRepository2.class, "searchAlbumSummariesFlow",
        "searchAlbumSummariesFlow(Ljava/lang/String;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 0);
    searchArtistSummaries = new SearchActionFunction(1, repository, MusicRepository2.class, "searchArtistSummariesFlow",
        "searchArtistSummariesFlow(Ljava/lang/String;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 1);
    searchPlaylists = new SearchActionFunction(1, repository, MusicRepository2.class, "searchPlaylistsFlow",
        "searchPlaylistsFlow(Ljava/lang/String;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 2);
    MusicSettings settings = MusicSettings.INSTANCE;
    recordMusicSearchQuery = new SearchQueryCheck(2, settings, MusicSettings.class, "recordMusicSearchQuery",
        "recordMusicSearchQuery(Ljava/lang/String;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    clearMusicSearchHistory = new SearchActionFunction(1, settings, MusicSettings.class, "clearMusicSearchHistory",
        "clearMusicSearchHistory(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 3);
    // The query starts empty and the filter starts at ALL. queryFlow is a read-only view of
    // queryState.
    queryState = FlowFactory.mutableStateOf("");
    filterState = FlowFactory.mutableStateOf(SearchFilter.ALL);
    queryFlow = FlowKt.asStateFlow(queryState);
    Flow historyFlow = MusicSettings.searchHistoryFlow;
    // History reads as an empty list until the settings flow first emits.
    final StateFlow settingsState = FlowFactory.stateIn(
        historyFlow,
        ViewModelKt.getViewModelScope(this),
        SharingPolicies.getDefault(),
        EmptyCollections.EMPTY_LIST
    );
    // Debounce runs before distinctUntilChanged. Typing a, b and c within 250 ms emits "abc" once,
    // and text that settles back to the last emitted value emits nothing, so no new search starts.
    final StateFlow stableQueryFlow =
        FlowFactory.stateIn(
            FlowFactory.distinctUntilChanged(FlowFactory.debounce(queryState, 250L)),
            ViewModelKt.getViewModelScope(this),
            SharingPolicies.getDefault(),
            ""
        );
    // Combines the raw query, the filter, the history and the latest result snapshot. The raw
    // query is used, so the state's query follows each change while results follow the debounced
    // query. Until the first combination emits, readers see an empty query, filter ALL and an
    // empty History.
    this.uiState = FlowFactory.stateIn(
        new CombineFlow(
            new Flow[]{
                queryState,
                filterState,
                settingsState,
                FlowFactory.stateIn(
                    FlowFactory.flatMapLatest(
                        stableQueryFlow,
                        new SuspendStepCoroutine(null, this, 5)
                    ),
                    ViewModelKt.getViewModelScope(this),
                    SharingPolicies.getDefault(),
                    new SearchResultsSnapshot(
                        EmptyCollections.EMPTY_LIST,
                        EmptyCollections.EMPTY_LIST,
                        EmptyCollections.EMPTY_LIST,
                        EmptyCollections.EMPTY_LIST
                    )
                )
            },
            new SearchResultsBuilder(5, null, 1)
        ),
        ViewModelKt.getViewModelScope(this),
        SharingPolicies.getDefault(),
        new MusicSearchUiState(
            "", SearchFilter.ALL, new History(EmptyCollections.EMPTY_LIST)
        )
    );
  }

  public final void submitCurrentQuery() {
    this.recordSearch((String)this.queryState.getValue());
  }

  public final void recordSearch(String query) {
    // The query is trimmed first, so "  rock " is submitted as "rock", and a query of only spaces
    // launches nothing.
    query = StringUtils.trim(query).toString();
    if (query.length() > 0) {
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SuspendTask(this, query, null, 16), 3
      );
    }
  }
}
