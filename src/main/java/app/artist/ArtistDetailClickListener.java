/*
 * Routes clicks on the artist detail screen to one action, chosen by the destination number fixed
 * at construction. Destinations 2 and 3 both start PlayAllLambda in the view lifecycle scope and
 * differ only in the last number passed. The default opens the sort sheet. Its choice comes back
 * through ArtistDetailActions destination 3, which sets the fragment's loading flag and launches
 * the sort update.
 */
package app.artist;

import android.view.View;

import app.collection.ArtistCollectionItem;

import kotlinx.coroutines.BuildersKt;

import com.google.android.gms.internal.measurement.a4_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import java.util.List;

import app.sync.MusicRepository2;

import app.sortoption.SortBottomSheetFragment;

import app.library3.SortOptions;

import kotlin.reflect.KProperty;

public final class ArtistDetailClickListener implements View.OnClickListener {
    public final int destination;
    public final ArtistDetailFragment task;

    public ArtistDetailClickListener(ArtistDetailFragment fragment, int destination) {
        this.destination = destination;
        this.task = fragment;
    }

    @Override
    public final void onClick(View view) {
        ArtistDetailFragment this$0 = this.task;
        switch (this.destination) {
            case 0:
                {
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // Passes the artist collection with a null song id and position 0.
                    // ArtistDetailFunctions destination 0 makes the same call with a tapped song's
                    // id and position instead.
                    a4_2.n(this$0, new ArtistCollectionItem(this$0.getViewModel().artistId), null, 0);
                    return;
                }
            case 1:
                {
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // Goes through the activity's back dispatcher, so registered back callbacks
                    // get their turn before default back handling.
                    this$0.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 2:
                {
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayAllLambda(this$0, null, 0));
                    return;
                }
            case 3:
                {
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayAllLambda(this$0, null, 1));
                    return;
                }
            default:
                {
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // Read once here, so a later change to currentGenreQuery does not reach a
                    // sheet that is already shown.
                    Integer currentSort = (Integer) MusicRepository2.currentGenreQuery.getValue();
                    List sortOptions = (List) SortOptions.artistOptions.getValue();
                    ArtistDetailActions onSortSelected = new ArtistDetailActions(this$0, 3);
                    androidx.fragment.app.FragmentManager fragmentManager = this$0.getChildFragmentManager();
                    SortBottomSheetFragment sheet = new SortBottomSheetFragment();
                    sheet.titleRes = R.string.sort_by;
                    sheet.selectedOptionId = currentSort;
                    sheet.selectedSortId = currentSort;
                    sheet.showDivider = false;
                    sheet.sortGroups = sortOptions;
                    // Every field is set before show. From show on, the sheet lives under the
                    // child fragment manager with the tag sort_by_bottom_sheet and is tied to this
                    // fragment's lifecycle.
                    sheet.onSortSelected = onSortSelected;
                    sheet.show(fragmentManager, "sort_by_bottom_sheet");
                    return;
                }
        }
    }
}
