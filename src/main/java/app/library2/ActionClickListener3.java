/*
 * Handles three click actions on the albums tab, picked by the action code given at construction.
 * Code 0 opens a sort bottom sheet that preselects the current value of sortOrderFlow and lists
 * albumSortOptions, and it passes the picked sort to a HomeNavigationFunction of action 1. Code 1
 * passes the fragment and HomeAlbumsCollection.INSTANCE to a4_2.o. Any other code switches the
 * tab's layout mode inside a coroutine.
 */
package app.library2;

import android.view.View;

import com.pelnotra.arcmusic.R;

import java.util.List;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens the sort sheet, 1 makes the collection call, and any
     * other value switches the layout.
     */
    public final int action;
    public final AlbumsTabFragment fragment;

    public ActionClickListener3(AlbumsTabFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        AlbumsTabFragment fragment = this.fragment;
        switch (i) {
            case 0:
                app.properties.KProperty[] sortProperties = AlbumsTabFragment.bindingProperties;
                Integer value = (Integer) app.sync.MusicRepository2.sortOrderFlow.getValue();
                List list = (List) app.library3.SortOptions.albumSortOptions.getValue();
                // The sheet calls this back with the picked sort id, and HomeNavigationFunction
                // applies it in its non-zero branch.
                HomeNavigationFunction onSelected = new HomeNavigationFunction(fragment, 1);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
                app.sortoption.SortBottomSheetFragment sheet = new app.sortoption.SortBottomSheetFragment();
                sheet.titleRes = R.string.sort_by;
                sheet.selectedSortId = value;
                sheet.selectedOptionId = value;
                sheet.showDivider = false;
                sheet.sortGroups = list;
                sheet.onSortSelected = onSelected;
                // The tag names the sheet inside the parent fragment manager.
                sheet.show(fragmentManager, "sort_by_bottom_sheet");
                break;
            case 1:
                app.properties.KProperty[] navigateProperties = AlbumsTabFragment.bindingProperties;
                com.google.android.gms.internal.measurement.a4_2.o(fragment, app.menu.HomeAlbumsCollection.INSTANCE, null, 0);
                break;
            default:
                app.library2.LayoutMode layoutMode = fragment.layoutMode;
                // A fragment that has no layout mode yet is treated as LIST.
                if (layoutMode == null) {
                    layoutMode = app.library2.LayoutMode.LIST;
                }
                int ordinal = layoutMode.ordinal();
                LayoutMode nextMode = LayoutMode.LIST;
                // Ordinal 0 switches to GRID and ordinal 1 keeps the LIST default. Any other
                // ordinal calls throwInternalError and returns, so no coroutine is launched.
                switch (ordinal) {
                    case 0:
                        nextMode = LayoutMode.GRID;
                        break;
                    case 1:
                        break;
                    default:
                        app.billing.PremiumBillingHelper.throwInternalError();
                        return;
                }
                // Runs in the view lifecycle scope, so the coroutine is cancelled if the view is
                // destroyed first.
                app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new app.coroutines.SuspendTask(nextMode, null, 7), 3);
                break;
        }
    }
}
