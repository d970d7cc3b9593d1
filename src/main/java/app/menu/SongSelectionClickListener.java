package app.menu;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.SuspendTask;
import com.google.android.gms.internal.measurement.d5_2;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import kotlin.reflect.KProperty;

import java.util.LinkedHashSet;

/**
 * Click handler for SongSelectionFragment. Type 0 calls d5_2.m with the fragment; any other type
 * is the select-all toggle.
 */
public final class SongSelectionClickListener implements View.OnClickListener {

    public final SongSelectionFragment fragment;
    public final int type;

    public SongSelectionClickListener(SongSelectionFragment songSelectionFragment, int i) {
        this.type = i;
        this.fragment = songSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SongSelectionFragment songSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] backProperties = SongSelectionFragment.delegates;
                androidx.navigation.fragment.NavHostFragment.findNavController(songSelectionFragment).popBackStack();
                return;
            default:
                KProperty[] selectAllProperties = SongSelectionFragment.delegates;
                MusicSelectionViewModel viewModel = songSelectionFragment.getViewModel();
                // With everything selected the button clears the selection instead
                if (((SongSelectionUiState) viewModel.selectionState.getValue()).allSelected) {
                    kotlinx.coroutines.flow.MutableStateFlow selectedIds = viewModel.selectedIds;
                    // A new empty set on each click, so this path and the clear action never share
                    // one instance.
                    LinkedHashSet emptySelection = new LinkedHashSet();
                    selectedIds.getClass();
                    selectedIds.setValue(emptySelection);
                    return;
                }
                // When not everything is selected, the work is handed to a SuspendTask tied to
                // viewModelScope instead of touching selectedIds here.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(viewModel, null, 19));
                return;
        }
    }
}
