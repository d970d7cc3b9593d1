package app.library2;

import androidx.lifecycle.t0_2;
import app.artist.ActionLambda;
import app.collection.ArtistCollectionItem;
import app.db.model.ArtistSummary;
import app.ui.common.AppHelpers;
import bb.x_2;
import cc.z_2;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 takes an ArtistSummary. Every other kind takes an Integer position.
 */
public final class HomeEventHandler2 implements l_2 {
	public final int kind;

	public final ArtistsTabFragment host;

	public HomeEventHandler2(ArtistsTabFragment host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object h(Object o) {
		x_2 unit = x_2.a;
		HomeFragment homeFragment = null;
		ArtistsTabFragment fragment = this.host;
		switch (this.kind) {
			case 0: {
				ArtistSummary artist = (ArtistSummary) o;
				// Navigation happens only when the parent fragment is a HomeFragment. Otherwise
				// the tap is dropped.
				y_2 parent = fragment.M;
				if (parent instanceof HomeFragment) {
					homeFragment = (HomeFragment) parent;
				}
				if (homeFragment != null) {
					AppHelpers.navigateToAction(homeFragment, new ArtistCollectionItem(artist.artist.id));
				}
				return unit;
			}
			default: {
				int position = (Integer) o;
				// The ready flag is set before the launch, so it is already true when the
				// ActionLambda runs.
				fragment.ready = true;
				z_2.s(t0_2.e(fragment.u()), null, null, new ActionLambda(position, null, 4), 3);
				return unit;
			}
		}
	}
}
