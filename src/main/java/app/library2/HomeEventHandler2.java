/*
 * Handles two events from the artists tab, chosen by kind. Kind 0 takes an ArtistSummary and asks
 * the parent HomeFragment to navigate to an ArtistCollectionItem built from the artist id. If the
 * parent is missing or of another type, nothing happens. Other kinds take a position, mark the
 * host ready and launch an ActionLambda with it. Every call returns Unit.INSTANCE.
 */
package app.library2;

import androidx.lifecycle.LifecycleOwnerKt;
import app.artist.ActionLambda;
import app.collection.ArtistCollectionItem;
import app.db.model.ArtistSummary;
import app.ui.common.AppHelpers;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

public final class HomeEventHandler2 implements Function1 {
	public final int kind;

	public final ArtistsTabFragment host;

	public HomeEventHandler2(ArtistsTabFragment host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object invoke(Object o) {
		Unit unit = Unit.INSTANCE;
		HomeFragment homeFragment = null;
		ArtistsTabFragment fragment = this.host;
		switch (this.kind) {
			case 0: {
				ArtistSummary artist = (ArtistSummary) o;
				androidx.fragment.app.Fragment parent = fragment.getParentFragment();
				if (parent instanceof HomeFragment) {
					homeFragment = (HomeFragment) parent;
				}
				if (homeFragment != null) {
					AppHelpers.navigateToAction(homeFragment, new ArtistCollectionItem(artist.artist.artistId));
				}
				return unit;
			}
			default: {
				int position = (Integer) o;
				// The flag is set before the launch, so it is already true when the coroutine
				// begins.
				fragment.isReady = true;
				// This passes 4 as the trailing ActionLambda argument, where the folders tab
				// passes 5.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.u()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionLambda(position, null, 4));
				return unit;
			}
		}
	}
}
