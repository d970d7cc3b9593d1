/*
 * Supplies one of two objects for the artists tab through c(), chosen by kind. Kind 0 returns
 * whatever host.V() gives. Every other kind builds a new AlbumAdapter wired to three callbacks:
 * HomeEventHandler2 kind 0 for item taps, a reference to MediaItemUtils.showArtistMoreMenu for the
 * more menu, and a reference to the fragment's openSelection.
 */
package app.library2;

import app.artist.ArtistDetailHandler;
import app.flow3.ServiceFunctionReference;
import kotlin.jvm.functions.Function0;

public final class ArtistListFactory implements a_2 {
	public final int kind;

	public final ArtistsTabFragment host;

	public ArtistListFactory(ArtistsTabFragment host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object c() {
		switch (this.kind) {
			case 0:
				return this.host.V();
			// A new adapter is created on every call, so the caller must keep the instance it
			// gets.
			default: {
				ArtistsTabFragment fragment = this.host;
				return new AlbumAdapter(
					new HomeEventHandler2(fragment, 0),
					new ArtistDetailHandler(1, fragment, MediaItemUtils.class, "showArtistMoreMenu",
						"showArtistMoreMenu(Landroidx/fragment/app/Fragment;Lcom/pelnotra/arcmusic/data/dao/entity/ArtistSummary;)V",
						1, 0, 18),
					new ServiceFunctionReference(2, fragment, ArtistsTabFragment.class, "openSelection",
						"openSelection(Lcom/pelnotra/arcmusic/data/dao/entity/ArtistSummary;I)V", 0, 0, 3));
			}
		}
	}
}
