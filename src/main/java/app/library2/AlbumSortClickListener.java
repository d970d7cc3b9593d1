/*
 * Handles clicks on a folders tab's sort control and on a second control, chosen by kind. Kind 0
 * takes a snapshot of the current sort id and the folder sort groups. It then opens a
 * SortBottomSheetFragment whose selection goes to a FolderEventHandler for the same fragment. Any
 * other kind passes the fragment and HomeFoldersCollection.INSTANCE to a4_2.o.
 */
package app.library2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.library3.SortOptions;
import app.menu.HomeFoldersCollection;
import app.sortoption.SortBottomSheetFragment;
import app.sync.MusicRepository2;
import com.pelnotra.arcmusic.R;
import kotlin.reflect.KProperty;

import java.util.List;

public final class AlbumSortClickListener implements View.OnClickListener {

    public final int kind;

    public final FoldersTabFragment owner;

    public AlbumSortClickListener(FoldersTabFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {

        // kind is fixed at construction, so one listener class serves more than one button.
        switch (this.kind) {

            case 0: {

                FoldersTabFragment foldersTabFragment = this.owner;

                KProperty[] stateFlow2 = FoldersTabFragment.delegatedProperties;

                // The flow's value is read once here; the sheet shows that id as selected and does
                // not follow later changes while it is open.
                Object value = MusicRepository2.recentFlow.getValue();
                Integer state = (Integer) value;

                value = SortOptions.folderOptions.getValue();
                List choices = (List) value;
                // getClass() throws NullPointerException on a null options list before any sheet
                // is built.
                choices.getClass();

                FolderEventHandler albumSortClickListener = new FolderEventHandler(foldersTabFragment, 0);
                // The sheet goes into this fragment's child manager, so it is destroyed along with
                // the fragment.
                FragmentManager childFragmentManager = foldersTabFragment.getChildFragmentManager();
                childFragmentManager.getClass();

                SortBottomSheetFragment sortBottomSheetFragment = new SortBottomSheetFragment();
                

                int title = R.string.sort_by;
                sortBottomSheetFragment.titleRes = title;

                Integer sortId = state;
                // The same snapshot id marks both the selected sort and the selected option.
                sortBottomSheetFragment.selectedSortId = sortId;

                Integer sortId2 = state;
                sortBottomSheetFragment.selectedOptionId = sortId2;
                sortBottomSheetFragment.showDivider = false;
                sortBottomSheetFragment.sortGroups = choices;

                sortBottomSheetFragment.onSortSelected = albumSortClickListener;

                // Showing under a fixed tag lets the fragment manager find this sheet by name
                // later.
                String sheetTag = "sort_by_bottom_sheet";
                sortBottomSheetFragment.show(childFragmentManager, sheetTag);
                return;
            }
            default: {
                KProperty[] prop = FoldersTabFragment.delegatedProperties;
                HomeFoldersCollection collection = HomeFoldersCollection.INSTANCE;
                com.google.android.gms.internal.measurement.a4_2.o(this.owner, collection, null, 0);
                return;
            }
        }
    }
}
