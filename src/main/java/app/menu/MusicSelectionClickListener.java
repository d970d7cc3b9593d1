package app.menu;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.playback3.TaskContinuation;
import androidx.navigation.fragment.NavHostFragment;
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
                NavHostFragment.findNavController(musicSelectionFragment).popBackStack();
                return;
            default:
                KProperty[] selectAllProperties = MusicSelectionFragment.delegates;
                SelectionViewModel viewModel = musicSelectionFragment.getViewModel();
                // With everything selected the button clears the selection instead
                if (((MediaListResult) viewModel.selectedItemsFlow.getValue()).allSelected) {
                    // Clears through the view model's clearSelection, whereas
                    // SongSelectionClickListener empties selectedIds directly.
                    viewModel.clearSelection();
                    return;
                }
                // When not everything is selected, a TaskContinuation tied to viewModelScope does
                // the work instead of this click.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskContinuation(viewModel, null, 17));
                return;
        }
    }
}
