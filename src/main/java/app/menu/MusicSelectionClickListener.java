package app.menu;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.playback3.TaskContinuation;
import com.google.android.gms.internal.measurement.d5_2;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import kotlin.reflect.KProperty;

/**
 * Click handler for MusicSelectionFragment. Type 0 calls d5_2.m with the fragment; any other type
 * is the select-all toggle.
 */
public final class MusicSelectionClickListener implements View.OnClickListener {

    public final MusicSelectionFragment fragment;
    public final int type;

    public MusicSelectionClickListener(MusicSelectionFragment musicSelectionFragment, int i) {
        this.type = i;
        this.fragment = musicSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MusicSelectionFragment musicSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] backProperties = MusicSelectionFragment.delegates;
                d5_2.m(musicSelectionFragment).b();
                return;
            default:
                KProperty[] selectAllProperties = MusicSelectionFragment.delegates;
                MusicSelectionViewModel viewModel = musicSelectionFragment.getViewModel();
                // With everything selected the button clears the selection instead
                if (((SelectedItemsState) viewModel.selectedItemsFlow.flow.getValue()).allSelected) {
                    // Clears through the view model's clearSelection, whereas
                    // SongSelectionClickListener empties selectedIds directly.
                    viewModel.clearSelection();
                    return;
                }
                // When not everything is selected, a TaskContinuation tied to viewModelScope does
                // the work instead of this click.
                cc.z_2.s(ViewModelKt.getViewModelScope(viewModel), null, null, new TaskContinuation(viewModel, null, 17), 3);
                return;
        }
    }
}
