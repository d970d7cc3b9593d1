/*
 * Supplies the two adapters of the artist detail screen on demand. Destination 0 yields the album
 * adapter, and any other value yields the song adapter.
 */
package app.artist;

import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import app.library2.AlbumSongsAdapter;
import app.library2.TrackOrder;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

public final class ArtistDetailFactory implements Function0 {
    public final int destination;
    public final ArtistDetailFragment fragment;

    public ArtistDetailFactory(ArtistDetailFragment artistDetailFragment, int destination) {
        this.destination = destination;
        this.fragment = artistDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (destination) {
            case 0:
                KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                ArtistDetailFragment artistDetailFragment = this.fragment;
                // The handler is built with context 0, the ArtistDetailHandler branch that
                // navigates to an AlbumCollectionItem for the album's id.
                return new ArtistAlbumAdapter(new ArtistDetailHandler(1, artistDetailFragment, ArtistDetailFragment.class, "openAlbum", "openAlbum(Lcom/pelnotra/arcmusic/data/dao/entity/AlbumSummary;)V", 0, 0, 0));
            default:
                KProperty[] kPropertyArr2 = ArtistDetailFragment.delegatedProperties;
                ArtistDetailFragment artistDetailFragment2 = this.fragment;
                // Wires three callbacks into the adapter, all bound to the same fragment:
                // ArtistDetailActions 1 (song coroutine), ArtistDetailActions 2 (song menu) and
                // ArtistDetailFunctions 0 (song id with position). The adapter uses track order
                // DEFAULT.
                return new AlbumSongsAdapter(new ArtistDetailActions(artistDetailFragment2, 1), new ArtistDetailActions(artistDetailFragment2, 2), new ArtistDetailFunctions(0, artistDetailFragment2), TrackOrder.DEFAULT);
        }
    }
}
