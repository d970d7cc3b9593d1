/*
 * Backs an artist detail screen: reads the artist id from saved state, shares that artist's song
 * list, derives album summaries and artwork paths from the shared list, and combines these with
 * the artist record and a repository state flow into one UI state. A non-positive id replaces the
 * artist and song sources with a single null and an empty list, so no repository lookup by id
 * runs. Playback requests are forwarded to a separate helper.
 */
package app.artist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.mapping.IndexedMapper;
import app.dispatch2.PlayMode2;
import kotlin.coroutines.Continuation;
import app.sync.ArtistLookupLambda;
import app.sync.MusicRepository2;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import java.util.Collection;
import java.util.List;

public final class ArtistViewModel extends ViewModel {
    public final long artistId;
    public final IndexedMapper albumSummaryMapper;
    public final IndexedMapper artworkPathMapper;
    public final StateFlow uiState;
    public final SharedFlow queueHolder;

    public ArtistViewModel(SavedStateHandle savedStateHandle) {
        super();

        // A missing key yields -1, which the id > 0 checks below treat as no artist.
        Long parsedArtistId = (Long) savedStateHandle.get("artistEntityId");
        long artistId = parsedArtistId != null ? parsedArtistId.longValue() : -1L;

        MusicRepository2 repository = MusicRepository2.INSTANCE;
        // Wraps the repository's album-summary lookup for the album-summary step below; the second
        // handler does the same for song artwork paths.
        ArtistDetailHandler albumSummariesByIds = new ArtistDetailHandler(1, repository, MusicRepository2.class,
                "albumSummariesByIdsFlow",
                "albumSummariesByIdsFlow(Ljava/util/Collection;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 1);
        ArtistDetailHandler artworkPathsByIds = new ArtistDetailHandler(1, repository, MusicRepository2.class,
                "songAlbumArtworkPathsFlow",
                "songAlbumArtworkPathsFlow(Ljava/util/Collection;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 2);

        StateFlow songListFlow = MusicRepository2.currentGenreQuery;


        this.artistId = artistId;
        this.albumSummaryMapper = new IndexedMapper(1);
        this.artworkPathMapper = new IndexedMapper(2);

        long id = this.artistId;
        Flow artistFlow = id > 0L
                ? FlowKt.transformLatest(MusicRepository2.artistsFlow, new ArtistLookupLambda(1, this.artistId, null))
                : FlowKt.flowOf(null);
        Flow songsFlow = id > 0L
                ? MusicRepository2.INSTANCE.artistSongsFlow(this.artistId)
                : FlowKt.flowOf(kotlin.collections.EmptyList.INSTANCE);

        // share the artist's song list within the view model scope
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // Upstream stays active for 5 seconds after the last collector leaves, and a replay of 1
        // gives a late collector the latest song list at once.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        this.queueHolder = FlowKt.shareIn(songsFlow, scope, started, 1);

        // distinctUntilChanged skips identical emissions and transformLatest cancels an unfinished
        // lookup when a newer value arrives, so only results for the newest song list are emitted.
        Flow albumSummariesFlow = FlowKt.transformLatest(FlowKt.distinctUntilChanged(new FlowCollectorAdapter(this.queueHolder, 0)),
                (kotlin.jvm.functions.Function3) new ListCollectLambda(albumSummariesByIds, this));
        Flow artworkPaths = FlowKt.transformLatest(FlowKt.distinctUntilChanged(new FlowCollectorAdapter(this.queueHolder, 1)),
                (kotlin.jvm.functions.Function3) new SuspendStepCoroutine(null, artworkPathsByIds, 0));

        // combine artist, songs, album summaries, artwork paths and the repository flow into the UI state
        QueryCoroutine combineTransform = new QueryCoroutine(this, null);
        // combine emits only after all five sources have emitted at least once; until then
        // collectors see ArtistUiLoading, and repeated equal states are dropped.
        this.uiState = FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.combine(artistFlow, this.queueHolder, albumSummariesFlow, artworkPaths, songListFlow, combineTransform)),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), ArtistUiLoading.INSTANCE);
    }

    /**
     * Delegates to requestPlayback with this view model, the optional song id and the start mode,
     * passing the continuation through.
     */
    public final Object buildQueue(Long songEntityId, PlayMode2 startMode, Continuation callback) {
        return ArtistPlaybackKt.requestPlayback(this, songEntityId, startMode, callback);
    }
}
