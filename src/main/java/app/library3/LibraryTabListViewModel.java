/*
 * Wires the repository's shared flows into the state that the library screens read. One flow chain
 * is launched as a background job, and four StateFlows are derived: the combined tab list, albums,
 * artists and playlists. Each derived flow is tied to viewModelScope and begins with an empty,
 * not-loaded LibraryTabListState. The scope ends when the view model is cleared, so every
 * collection started here stops with it.
 */
package app.library3;

import app.artist.SuspendStepCoroutine;
import app.artist.TransformFlow;
import app.collection.CollectionContentLoader;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;
import app.flow.FlowOps;
import app.flow.Handler2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.SharingPolicy;
import app.menu.SelectionFlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import app.sync.MusicRepository2;
import app.sync.SongIndexedFunction;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class LibraryTabListViewModel extends ViewModel {
   public final StateFlow albumsState;
   public final StateFlow artistsState;
   public final StateFlow libraryState;
   public final StateFlow playlistsState;
   public boolean initialized;
   public final Job tabListState;
   public final MutableStateFlow settingsFlow;

   public LibraryTabListViewModel() {
      MusicRepository2 repository = MusicRepository2.INSTANCE;
      // startupStateRef is exposed as-is, so writes through settingsFlow go straight to the
      // repository's shared state.
      this.settingsFlow = MusicRepository2.startupStateRef;
      StateFlow genresFlow = MusicRepository2.genresFlow;
      StateFlow videosFlow = MusicRepository2.videosFlow;
      // launchIn collects this chain in viewModelScope for its side effects only; the Job it
      // returns is kept in tabListState.
      this.tabListState = FlowKt.launchIn(FlowOps.transform(new TransformFlow(genresFlow, videosFlow, new SongIndexedFunction(3, null, 3), 2), new SuspendStepCoroutine((Continuation)null, (Object)null, 9)), ViewModelKt.getViewModelScope(this));
      // The flow array lines up with LibraryTabListCombiner's parameters: playlists, then three
      // lists derived from videosFlow for recently added, recently played and most played.
      // Reordering the array would give the smart collections the wrong contents.
      this.libraryState = FlowOps.toState(new Handler2(new Flow[]{MusicRepository2.observeVideos(), FlowOps.transform(videosFlow, new CollectionContentLoader(3, null, 5)), FlowOps.transform(videosFlow, new CollectionContentLoader(3, null, 6)), FlowOps.transform(videosFlow, new CollectionContentLoader(3, null, 4))}, new LibraryTabListCombiner(this, null)), ViewModelKt.getViewModelScope(this), SharingPolicy.create(), new LibraryTabListState());
      StateFlow recentFlow = MusicRepository2.recentFlow;
      // Albums, artists and playlists below use the same pipeline: pair a repository flow with
      // videosFlow, load its content with transformLatest, then wrap the result in a
      // SelectionFlowCollector. transformLatest cancels an unfinished load once a newer value
      // arrives.
      this.albumsState = FlowOps.toState(new SelectionFlowCollector(FlowOps.transformLatest(new TransformFlow(recentFlow, videosFlow, new SongIndexedFunction(3, null, 2), 2), new CollectionContentLoader(3, null, 3)), 5), ViewModelKt.getViewModelScope(this), SharingPolicy.create(), new LibraryTabListState());
      StateFlow sortOrderFlow = MusicRepository2.sortOrderFlow;
      this.artistsState = FlowOps.toState(new SelectionFlowCollector(FlowOps.transformLatest(new TransformFlow(sortOrderFlow, videosFlow, new SongIndexedFunction(3, null, 0), 2), new CollectionContentLoader(3, null, 1)), 6), ViewModelKt.getViewModelScope(this), SharingPolicy.create(), new LibraryTabListState());
      StateFlow playlistSource = MusicRepository2.playlistsFlow;
      this.playlistsState = FlowOps.toState(new SelectionFlowCollector(FlowOps.transformLatest(new TransformFlow(playlistSource, videosFlow, new SongIndexedFunction(3, null, 1), 2), new CollectionContentLoader(3, null, 2)), 7), ViewModelKt.getViewModelScope(this), SharingPolicy.create(), new LibraryTabListState());
   }
}
