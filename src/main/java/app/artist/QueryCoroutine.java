/*
 * Turns the latest artist summary, song list, album state, artwork state and sort value from
 * ArtistViewModel into one artist screen state. invoke copies the five values into a new instance
 * and runs invokeSuspend at once. The result is Loading while the album or artwork state was built
 * for another song list, Empty when there is nothing to show, and otherwise ArtistContent.
 */
package app.artist;

import app.artwork.SongArtworkSeed;
import app.coroutine.SuspendLambda;
import app.db.model.ArtistSummary;
import app.db.model.SongEntity;
import app.runtime.CoroutineUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function6;
import app.collections.CollectionUtils;
import kotlin.collections.MapsKt;
import app.collections.MapUtils;
import app.checks.NullSafeEquals;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QueryCoroutine extends SuspendLambda implements Function6 {
    public ArtistSummary page;
    public List items;
    public ArtistDetailAlbumState primaryFilter;
    public ArtistDetailArtworkState secondaryFilter;
    public int offset;
    public final ArtistViewModel params;

    public QueryCoroutine(ArtistViewModel artistViewModel, kotlin.coroutines.Continuation suspendStepCoroutine) {
        super(6, suspendStepCoroutine);
        this.params = artistViewModel;
    }

    /**
     * The combine step: a fresh copy takes the five latest values (artist summary, songs, album
     * state, artwork state, song sort id) and builds the state; nothing in it suspends.
     */
    @Override
    public final Object invoke(Object page, Object items, Object albums, Object artwork, Object offset, Object continuation) {
        // A new instance per call keeps each emission's inputs in its own fields, so a later call
        // does not overwrite an earlier one's values.
        QueryCoroutine step = new QueryCoroutine(this.params, (kotlin.coroutines.Continuation) continuation);
        step.page = (ArtistSummary) page;
        step.items = (List) items;
        step.primaryFilter = (ArtistDetailAlbumState) albums;
        step.secondaryFilter = (ArtistDetailArtworkState) artwork;
        // The fifth value arrives boxed, so it is read through Number and narrowed to int.
        step.offset = ((Number) offset).intValue();
        return step.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ArtistSummary artistSummary = this.page;
        List<SongEntity> list = this.items;
        ArtistDetailAlbumState artistDetailAlbumState = this.primaryFilter;
        ArtistDetailArtworkState artistDetailArtworkState = this.secondaryFilter;
        int currentOffset = this.offset;
        CoroutineUtils.throwOnFailure(result);
        ArtistViewModel artistViewModel = this.params;
        long artistId = artistViewModel.artistId;
        String summaryText = (String) artistViewModel.albumSummaryMapper.invoke();
        // A non-positive artist id gives Empty whatever data has arrived.
        if (artistId > 0) {
            List distinctPositiveIds = ArtistUtils.distinctPositiveIds(list);
            List distinctIds = ArtistUtils.distinctIds(list);
            // Both states are checked against id lists rebuilt from the current songs; if either
            // was derived from an older list the result is Loading, so stale albums or artwork
            // never show beside new songs.
            if (!NullSafeEquals.areEqual(artistDetailAlbumState.albumEntityIds, distinctPositiveIds) || !NullSafeEquals.areEqual(artistDetailArtworkState.songIds, distinctIds)) {
                return ArtistUiLoading.INSTANCE;
            }
            // Content needs a summary or at least one song; with neither the result is Empty.
            if (artistSummary != null || !list.isEmpty()) {
                SongEntity songEntity = (SongEntity) CollectionUtils.firstOrNull(list);
                String artistName = artistSummary != null ? artistSummary.artist.name : null;
                if (artistName == null) {
                    artistName = "";
                }
                // Name fallback: a summary name of "  " is blank, so if the first song's artist is
                // "Nova" the name becomes "Nova"; with no songs it stays "".
                if (StringUtils.isBlank(artistName)) {
                    String songArtist = songEntity != null ? songEntity.artist : null;
                    artistName = songArtist != null ? songArtist : "";
                }
                ArtistDisplayUi displayUi = ArtistUtils.buildDisplayUi(artistName, summaryText);
                // The summary's count wins when present; with no summary and 12 songs the count is
                // 12.
                int songCount = artistSummary != null ? artistSummary.songCount : list.size();
                List albums = artistDetailAlbumState.albums;
                Map artworkPaths = artistDetailArtworkState.albumArtworkPathBySongId;
                Map albumArtByIds;
                // With no artwork paths the per-song loop is skipped entirely.
                if (artworkPaths.isEmpty()) {
                    albumArtByIds = MapsKt.emptyMap();
                } else {
                    ArrayList pairs = new ArrayList<>();
                    // Only songs that have a path get an entry; for three songs where two have
                    // paths, the map holds two seeds keyed by those songs' ids.
                    for (SongEntity song : list) {
                        String path = (String) artworkPaths.get(song.id);
                        Pair pair;
                        if (path == null) {
                            pair = null;
                        } else {
                            Long songId = song.id;
                            SongArtworkSeed seed = com.bumptech.glide.d_2.o(song, path);
                            pair = new Pair(songId, seed);
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    albumArtByIds = MapUtils.toMap(pairs);
                }
                return new ArtistContent(displayUi, artistSummary, songCount, albums, list, albumArtByIds, currentOffset);
            }
            return ArtistUiEmpty.INSTANCE;
        }
        // Reached when the artist id is zero or negative.
        return ArtistUiEmpty.INSTANCE;
    }
}
