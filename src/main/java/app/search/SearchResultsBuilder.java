/*
 * Two suspend lambdas share this class, chosen by mode. Mode 0 packs four result lists into a
 * SearchResultsSnapshot; any other mode turns a query string, a SearchFilter, a list and a
 * snapshot into a MusicSearchUiState. Each invoke builds a fresh instance, stores its arguments in
 * the fields and runs invokeSuspend at once, so one instance's fields belong to one call. In the
 * second mode an empty trimmed query shows the list as History, otherwise the filter decides which
 * rows are built, and no rows at all yield EmptyResult.
 */
package app.search;

import java.util.ArrayList;

import java.util.List;

import app.db.model.AlbumSummary;

import app.db.model.ArtistSummary;

import app.db.model.PlaylistSummary;

import app.db.model.SongArtworkItem;

import app.library2.ViewBindings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;

public final class SearchResultsBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * query, filter, items and result carry different types per mode: mode 0 keeps four lists in
     * them, the other mode keeps the string, SearchFilter, list and snapshot.
     */
    public Object query;
    public Object filter;
    public List items;
    public Object result;
    public final int mode;

    public SearchResultsBuilder(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object suspendLambda) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                List list3 = (List) obj3;
                List list4 = (List) obj4;
                // Arity 5 counts the four values plus the continuation; a new instance per call
                // keeps separate calls from sharing fields.
                SearchResultsBuilder searchResultsBuilder = new SearchResultsBuilder(5, (Continuation) suspendLambda, 0);
                searchResultsBuilder.items = list;
                // invokeSuspend reads items, query, filter and result back in this order, so the
                // snapshot gets the lists in argument order.
                searchResultsBuilder.query = list2;
                searchResultsBuilder.filter = list3;
                searchResultsBuilder.result = list4;
                return searchResultsBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                String str = (String) obj;
                SearchFilter searchFilter = (SearchFilter) obj2;
                List list5 = (List) obj3;
                SearchResultsSnapshot searchResultsSnapshot = (SearchResultsSnapshot) obj4;
                SearchResultsBuilder searchResultsBuilder2 = new SearchResultsBuilder(5, (Continuation) suspendLambda, 1);
                searchResultsBuilder2.query = str;
                searchResultsBuilder2.filter = searchFilter;
                searchResultsBuilder2.items = list5;
                searchResultsBuilder2.result = searchResultsSnapshot;
                return searchResultsBuilder2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SearchItem searchItem;
        switch (mode) {
            case 0:
                List items = this.items;
                List group = (List) this.query;
                List filter = (List) this.filter;
                List filterState = (List) this.result;
                // throwOnFailure rethrows when the lambda is resumed with a failure; otherwise the
                // resumed value is not used.
                ResultKt.throwOnFailure(obj);
                return new SearchResultsSnapshot(items, group, filter, filterState);
            default:
                String query = (String) this.query;
                SearchFilter filter2 = (SearchFilter) this.filter;
                List items2 = this.items;
                SearchResultsSnapshot result = (SearchResultsSnapshot) this.result;
                ResultKt.throwOnFailure(obj);
                // Trimming only picks between history and results; the untrimmed query is what the
                // returned state stores, while each row keeps the trimmed text.
                String trimmed = StringsKt.trim((CharSequence) query).toString();
                SearchResult contentState;
                if (trimmed.length() == 0) {
                    contentState = new History(items2);
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Dispatch on the filter's ordinal: 0 builds every section, the others one kind each.
                    switch (filter2.ordinal()) {
                        // Ordinal 0 builds four sections in fixed order, songs, albums, artists,
                        // playlists, each passed to ViewBindings.addSection with its SearchFilter.
                        case 0:
                            List<SongArtworkItem> songs = result.songs;
                            // collectionSizeOrDefault presizes the list to the source's size, or
                            // 10 when the source is not a Collection.
                            ArrayList songItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));
                            for (SongArtworkItem artworkItem : songs) {
                                // Ids are prefixed by kind so a song and an album with the same id
                                // stay distinct for diffing; e.g. song 7 becomes "song:7" and
                                // album 7 "album:7".
                                String stableId = "song:" + artworkItem.song.id;
                                searchItem = new SongItem(stableId, artworkItem, trimmed);
                                songItems.add(searchItem);
                            }
                            ViewBindings.addSection(arrayList, SearchFilter.SONGS, songItems);
                            List<AlbumSummary> albums = result.albums;
                            List albumItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(albums, 10));

                            for (AlbumSummary album : albums) {
                                String stableId2 = "album:" + album.album.id;
                                searchItem = new AlbumItem(stableId2, album, trimmed);
                                albumItems.add(searchItem);
                            }
                            ViewBindings.addSection(arrayList, SearchFilter.ALBUMS, albumItems);
                            List<ArtistSummary> artists = result.artists;
                            List artistItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(artists, 10));

                            for (ArtistSummary artist : artists) {
                                String stableId3 = "artist:" + artist.artist.artistId;
                                searchItem = new ArtistItem(stableId3, artist, trimmed);
                                artistItems.add(searchItem);
                            }
                            ViewBindings.addSection(arrayList, SearchFilter.ARTISTS, artistItems);
                            List<PlaylistSummary> playlists = result.playlists;
                            List playlistItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(playlists, 10));

                            for (PlaylistSummary playlist : playlists) {
                                String stableId4 = "playlist:" + playlist.id;
                                searchItem = new PlaylistItem(stableId4, playlist, trimmed);
                                playlistItems.add(searchItem);
                            }
                            ViewBindings.addSection(arrayList, SearchFilter.PLAYLISTS, playlistItems);

                            break;
                        default:
                            // An unhandled ordinal throws NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        // Single-kind filters add their rows flat with addAll and no section
                        // wrapper; ordinals 1, 2, 3 and 4 map to songs, playlists, albums and
                        // artists.
                        case 1:
                            List<SongArtworkItem> songs2 = result.songs;
                            List searchItemSongItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs2, 10));
                            for (SongArtworkItem artworkItem : songs2) {
                                String stableId5 = "song:" + artworkItem.song.id;
                                searchItem = new SongItem(stableId5, artworkItem, trimmed);
                                searchItemSongItems.add(searchItem);
                            }

                            arrayList.addAll(searchItemSongItems);

                            break;
                        case 3:
                            List<AlbumSummary> albums2 = result.albums;
                            List albumSearchItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(albums2, 10));

                            for (AlbumSummary album : albums2) {
                                String stableId6 = "album:" + album.album.id;
                                searchItem = new AlbumItem(stableId6, album, trimmed);
                                albumSearchItems.add(searchItem);
                            }

                            arrayList.addAll(albumSearchItems);

                            break;
                        case 4:
                            List<ArtistSummary> artists2 = result.artists;
                            List artistSearchItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(artists2, 10));

                            for (ArtistSummary artist : artists2) {
                                String stableId7 = "artist:" + artist.artist.artistId;
                                searchItem = new ArtistItem(stableId7, artist, trimmed);
                                artistSearchItems.add(searchItem);
                            }

                            arrayList.addAll(artistSearchItems);

                            break;
                        case 2:
                            List<PlaylistSummary> playlists2 = result.playlists;
                            List playlistSearchItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(playlists2, 10));

                            for (PlaylistSummary playlist : playlists2) {
                                String prefixed = "playlist:" + playlist.id;
                                searchItem = new PlaylistItem(prefixed, playlist, trimmed);
                                playlistSearchItems.add(searchItem);
                            }

                            arrayList.addAll(playlistSearchItems);

                            break;
                    }
                    // No rows, e.g. ordinal 3 with no matching albums, gives EmptyResult holding
                    // the filter; for ordinal 0 the outcome depends on what addSection put into
                    // the list.
                    contentState = arrayList.isEmpty() ? new EmptyResult(filter2) : new Results(arrayList);
                }
                return new MusicSearchUiState(query, filter2, contentState);
        }
    }
}
