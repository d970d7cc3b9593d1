package app.menu;

import app.songmenu.SongActions;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import java.util.LinkedHashSet;

/**
 * Zero-argument action for SongSelectionFragment, chosen by type. Type 0 empties the selection,
 * type 1 builds a SelectionActionHandler, and any other value builds a SongActions.
 */
public final class SongSelectionAction implements Function0 {

    public final SongSelectionFragment fragment;
    public final int type;

    public SongSelectionAction(SongSelectionFragment songSelectionFragment, int i) {
        this.type = i;
        this.fragment = songSelectionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        SongSelectionFragment songSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] clearProperties = SongSelectionFragment.delegates;
                MusicSelectionViewModel viewModel = songSelectionFragment.getViewModel();
                // A fresh set is built on every call, so two invocations never hand selectedIds
                // the same instance.
                LinkedHashSet emptySelection = new LinkedHashSet();
                kotlinx.coroutines.flow.MutableStateFlow selectedIds = viewModel.selectedIds;
                selectedIds.getClass();
                selectedIds.setValue(emptySelection);
                return Unit.INSTANCE;
            case 1:
                KProperty[] handlerProperties = SongSelectionFragment.delegates;
                return new SelectionActionHandler(songSelectionFragment);
            default:
                KProperty[] actionsProperties = SongSelectionFragment.delegates;
                return new SongActions(songSelectionFragment);
        }
    }
}
