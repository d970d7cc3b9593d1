/*
 * Builds the artist header for a collection screen from three inputs: an optional ArtistSummary,
 * the song list and a map of artwork seeds keyed by song id. It returns EmptyCollectionHeader when
 * there is neither a summary nor a song, and otherwise an ArtistHeaderState with display name,
 * avatar, counts, total duration and artwork for the first song. The whole computation runs
 * without suspending.
 */
package app.collection;

import com.pelnotra.arcmusic.R;

import app.artist.ArtistDisplayUi;
import app.artist.ArtistUtils;
import app.artwork.ArtworkRequest;
import app.artwork.SongArtworkSeed;
import app.coroutines.AppGlobals;
import app.db.model.ArtistSummary;
import app.db.model.SongEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GroupSummaryFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

    public ArtistSummary header;
    public List songs;
    public Map artworks;
    public GroupSummaryFunction(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each call builds a fresh instance to hold its three inputs, so separate calls never
        // share fields, and then runs the body directly.
        GroupSummaryFunction suspending = new GroupSummaryFunction(4, (kotlin.coroutines.Continuation) obj4);
        suspending.header = (ArtistSummary) obj;
        suspending.songs = (List) obj2;
        suspending.artworks = (Map) obj3;
        return suspending.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArtistSummary header = this.header;
        List songs = this.songs;
        Map artworksMap = this.artworks;
        kotlin.ResultKt.throwOnFailure(obj);
        SongEntity first = (SongEntity) kotlin.collections.CollectionsKt.firstOrNull(songs);

        // Only when both sources are missing is there nothing to show; either one alone is enough
        // to build a header.
        if (header == null && first == null) {
            return EmptyCollectionHeader.INSTANCE;
        }

        // The summary's artist name wins, but a null or blank one falls back to the first song's
        // artist. For example, a summary name of two spaces with a first song by X gives X, and if
        // both are missing the name is an empty string.
        String artistName = header != null ? header.artist.name : null;
        if (artistName == null) {
            artistName = "";
        }
        if (kotlin.text.StringsKt.isBlank(artistName)) {
            artistName = first != null ? first.artist : null;
            if (artistName == null) {
                artistName = "";
            }
        }

        // The localized unknown-artist text is passed to the display builder together with the
        // name.
        String unknownArtist = AppGlobals.getAppContext().getString(R.string.unknown_artist);
        unknownArtist.getClass();
        ArtistDisplayUi display = ArtistUtils.buildDisplayUi(artistName, unknownArtist);
        String displayName = display.displayName;
        String avatarText = display.avatarText;
        int avatarColor = display.avatarColor;
        boolean useFallbackIcon = display.useFallbackIcon;

        int albumCount = header != null ? header.albumCount : 0;
        // Without a summary, the song count falls back to the list size and the album count to 0.
        int songCount = header != null ? header.songCount : songs.size();

        long totalDuration = 0;
        Iterator iterator = songs.iterator();
        // The duration is always summed from the songs themselves, even when a summary supplies
        // the counts.
        while (iterator.hasNext()) {
            totalDuration += ((SongEntity) iterator.next()).duration;
        }

        ArtworkCollection artworkCollection = null;
        if (first != null) {
            long firstId = first.id;
            // Artwork is looked up by the first song's id; when the map has no seed for that id,
            // the song is passed to the other builder call in that branch instead.
            SongArtworkSeed seed = (SongArtworkSeed) artworksMap.get(new Long(firstId));
            ArtworkRequest request = com.bumptech.glide.c_2.j(seed == null ? com.bumptech.glide.d_2.o(first, null) : seed);
            artworkCollection = new ArtworkCollection(request);
        }

        return new ArtistHeaderState(displayName, avatarText, avatarColor, useFallbackIcon, albumCount, songCount, totalDuration, artworkCollection);
    }
}
