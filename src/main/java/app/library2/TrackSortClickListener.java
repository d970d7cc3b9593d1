/*
 * Handles clicks on the artists tab's sort control and on a second control, chosen by kind. Kind 0
 * takes a snapshot of the current sort id from playlistsFlow and the track sort groups. It then
 * opens a SortBottomSheetFragment whose choice is delivered to a HomeEventHandler2 built for the
 * same fragment with mode 1. Any other kind passes the fragment and HomeArtistsCollection.INSTANCE
 * to a4_2.o.
 */
package app.library2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.library3.SortOptions;
import app.menu.HomeArtistsCollection;
import app.sortoption.SortBottomSheetFragment;
import app.sync.MusicRepository2;
import com.pelnotra.arcmusic.R;
import kotlin.reflect.KProperty;

import java.util.List;

public final class TrackSortClickListener implements View.OnClickListener {

    public final int kind;

    public final ArtistsTabFragment owner;

    public TrackSortClickListener(ArtistsTabFragment effectTogglesVisibleListener, int i) {
        this.kind = i;
        this.owner = effectTogglesVisibleListener;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {

            case 0: {
                KProperty[] stateFlow2 = ArtistsTabFragment.delegatedProperties;
                Object value = MusicRepository2.playlistsFlow.getValue();
                // Read once; the sheet marks this id as selected and is not updated if the flow
                // changes while it is open.
                Integer state = (Integer) value;

                value = SortOptions.trackOptions.getValue();
                List choices = (List) value;
                // getClass() throws NullPointerException on a null options list before the sheet
                // is built.
                choices.getClass();

                byte mode = 1;
                ArtistsTabFragment sleepTimerDialogState2 = this.owner;
                // The handler is built for this fragment with mode 1 and receives the sort the
                // user picks.
                HomeEventHandler2 albumSortClickListener = new HomeEventHandler2(sleepTimerDialogState2, mode);
                // The sheet lives in this fragment's child manager, so it is destroyed with the
                // fragment.
                FragmentManager childFragmentManager = sleepTimerDialogState2.getChildFragmentManager();
                childFragmentManager.getClass();

                SortBottomSheetFragment sortBottomSheetFragment = new SortBottomSheetFragment();
                

                int title = R.string.sort_by;
                sortBottomSheetFragment.titleRes = title;

                Integer sortId = state;
                sortBottomSheetFragment.selectedSortId = sortId;

                Integer sortId2 = state;
                // The same snapshot marks both the selected sort and the selected option.
                sortBottomSheetFragment.selectedOptionId = sortId2;
                sortBottomSheetFragment.showDivider = false;
                sortBottomSheetFragment.sortGroups = choices;

                sortBottomSheetFragment.onSortSelected = albumSortClickListener;

                String sheetTag = "sort_by_bottom_sheet";
                // The folders tab uses the same tag, but each sheet sits in its own fragment's
                // child manager, so the two do not collide.
                sortBottomSheetFragment.show(childFragmentManager, sheetTag);

                return;
            }
            default: {

                KProperty[] prop = ArtistsTabFragment.delegatedProperties;
                HomeArtistsCollection collection = HomeArtistsCollection.INSTANCE;
                com.google.android.gms.internal.measurement.a4_2.o(this.owner, collection, null, 0);
                return;
            }
        }
    }
}
