package app.artist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.mapping.IndexedMapper;
import app.queue.QueueBuildIntent;
import app.queue.QueueBuilder;
import app.sync.ArtistLookupLambda;
import app.sync.MusicRepository2;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import app.flow.SharingPolicy;

import java.util.Collection;
import java.util.List;

/**
 * View model for one artist screen. Every lookup is keyed by artistId, and an id that is not
 * positive turns the artist and song sources into fixed values.
 */
public final class ArtistViewModel extends ViewModel {
    public final long artistId;
    public final IndexedMapper albumSummaryMapper;
    public final IndexedMapper artworkPathMapper;
    public final StateFlow uiState;
    public final LibraryLoader2 songQueueBuilder;
    public final ArtworkPathLoader artistQueueBuilder;
    public final SharedFlow queueHolder;

    public ArtistViewModel(SavedStateHandle savedStateHandle) {
        super();

        // A missing artistEntityId becomes -1, which fails the id > 0 checks below, so the screen
        // then shows no artist and an empty song list.
        Long parsedArtistId = (Long) savedStateHandle.get("artistEntityId");
        long artistId = parsedArtistId != null ? parsedArtistId.longValue() : -1L;

        MusicRepository2 repository = MusicRepository2.INSTANCE;
        FlowFunctionReference albumSummariesByIds = new FlowFunctionReference(1, repository, MusicRepository2.class,
                "albumSummariesByIdsFlow",
                "albumSummariesByIdsFlow(Ljava/util/Collection;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 1);
        FlowFunctionReference artworkPathsByIds = new FlowFunctionReference(1, repository, MusicRepository2.class,
                "songAlbumArtworkPathsFlow",
                "songAlbumArtworkPathsFlow(Ljava/util/Collection;)Lkotlinx/coroutines/flow/Flow;", 0, 0, 2);

        StateFlow songListFlow = MusicRepository2.videosFlow;

        QueueBuilder queueBuilder = QueueBuilder.INSTANCE;

        this.artistId = artistId;
        this.albumSummaryMapper = new IndexedMapper(1);
        this.artworkPathMapper = new IndexedMapper(2);
        this.songQueueBuilder = new LibraryLoader2(5, queueBuilder, QueueBuilder.class, "buildWithSongList",
                "buildWithSongList(Ljava/util/List;Ljava/lang/String;Ljava/lang/Long;Lcom/pelnotra/arcmusic/queue/QueueBuildIntent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0);
        this.artistQueueBuilder = new ArtworkPathLoader(4, queueBuilder, QueueBuilder.class, "buildFromArtist",
                "buildFromArtist(JLjava/lang/Long;Lcom/pelnotra/arcmusic/queue/QueueBuildIntent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0);

        long id = this.artistId;
        // For a non-positive id the repository is never queried for this artist, and the song side
        // starts from the empty list.
        fc.h_2 artistFlow = id > 0L
                ? fc.o_2.y(MusicRepository2.artistsFlow, new ArtistLookupLambda(1, this.artistId, null))
                : new fc.k_2(1, null);
        fc.h_2 songsFlow = id > 0L
                ? MusicRepository2.artistSongsFlow(this.artistId)
                : new fc.k_2(1, cb.EmptyList.p);

        // share the artist's song list within the view model scope
        q1.a_2 scope = androidx.lifecycle.t0_2.g(this);
        // The song list is launched once in this view model's scope and shared through
        // queueHolder, so both id lookups and buildQueue read the same upstream.
        SharingPolicy started = new SharingPolicy(5000L, Long.MAX_VALUE);
        this.queueHolder = FlowKt.shareIn(songsFlow, scope, started, 1);

        gc.k_2 albumSummariesFlow = fc.o_2.y(fc.o_2.l(new SongListIdsFlow(this.queueHolder, 0)),
                new ListCollectLambda(null, albumSummariesByIds, this));
        gc.k_2 artworkPaths = fc.o_2.y(fc.o_2.l(new SongListIdsFlow(this.queueHolder, 1)),
                new SuspendStepCoroutine(null, artworkPathsByIds, 0));

        // combine artist, songs, album summaries, artwork paths and the repository flow into the UI state
        PagingRequest combineTransform = new PagingRequest(this, null);
        // These five sources are passed together to one transform, so any change to their order or
        // count must be matched in PagingRequest.
        fc.h_2[] flows = {artistFlow, this.queueHolder, albumSummariesFlow, artworkPaths, songListFlow};

        this.uiState = fc.o_2.x(fc.o_2.l(new ArtistActionMenuSheet(flows, 4, combineTransform)),
                androidx.lifecycle.t0_2.g(this), new SharingPolicy(5000L, Long.MAX_VALUE), MotionHelper.INITIAL);
    }

    /**
     * Two ways to build a queue. If songs are already loaded, the queue uses that list, labelled
     * "Artist:" plus the id. If not, it is built from the artist id alone.
     */
    public final Object buildQueue(Long songEntityId, QueueBuildIntent startMode, hb.i_2 callback) {
        // If nothing has been read yet, the null result counts as an empty list and the call takes
        // the artist-id branch.
        Object currentSongs = (List) cb.k_2.O(this.queueHolder.p.a());
        if (currentSongs == null) {
            currentSongs = cb.EmptyList.p;
        }

        Collection songs = (Collection) currentSongs;
        if (true ^ songs.isEmpty()) {
            return this.songQueueBuilder.invoke(songs, d2.a_2.p("Artist:", this.artistId), songEntityId, startMode, callback);
        } else {
            return this.artistQueueBuilder.invoke(Long.valueOf(this.artistId), songEntityId, startMode, callback);
        }
    }
}
