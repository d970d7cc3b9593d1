/*
 * Callback from the albums tab that takes one of two forms, chosen by action. Action 0 takes an
 * AlbumSummary and, when the tab sits inside HomeFragment, navigates to that album's collection by
 * id. Any other action takes the sort id picked in the sort sheet, sets scrollPending and applies
 * the id in a coroutine. Both forms return Unit.
 */
package app.library2;

import com.pelnotra.arcmusic.ui.home.HomeFragment;

public final class HomeNavigationFunction implements app.functions.Task {
    public final int action;
    public final AlbumsTabFragment host;

    public HomeNavigationFunction(AlbumsTabFragment albumsTabFragment, int i) {
        this.action = i;
        this.host = albumsTabFragment;
    }

    @Override
    public final Object invoke(final Object object) {
        int i = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final AlbumsTabFragment fragment = this.host;
        switch (i) {
            case 0:
                app.db.model.AlbumSummary model = (app.db.model.AlbumSummary) object;
                app.properties.KProperty[] properties = AlbumsTabFragment.bindingProperties;
                HomeFragment homeFragment = null;
                androidx.fragment.app.Fragment parent = fragment.getParentFragment();
                // When the tab is hosted anywhere else, homeFragment stays null and the click does
                // nothing.
                if (parent instanceof HomeFragment) {
                    homeFragment = (HomeFragment) parent;
                }
                if (homeFragment != null) {
                    app.ui.common.AppHelpers.navigateToAction(homeFragment, new app.collection.AlbumCollectionItem(model.album.id));
                }
                break;
            default:
                // The argument must be an Integer; unboxing a null would throw.
                int intValue = (Integer) object;
                // Set before the coroutine is launched, so it is already true when the coroutine
                // runs.
                fragment.scrollPending = true;
                app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new app.artist.ActionLambda(intValue, null, 3), 3);
                break;
        }
        return unit;
    }
}
