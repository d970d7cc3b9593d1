package app.menu;

import app.dispatch2.PlayMode2;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One-argument callback for MusicSelectionFragment, chosen by type. Type 0 plays the list
 * shuffled, type 1 runs perform with a selection-clearing follow-up, type 2 toggles one item's id,
 * and any other value plays the list in order.
 */
public final class MusicSelectionHandler implements Function1 {

    public final MusicSelectionFragment fragment;
    public final int type;

    public MusicSelectionHandler(MusicSelectionFragment musicSelectionFragment, int i) {
        this.type = i;
        this.fragment = musicSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MusicSelectionFragment musicSelectionFragment = this.fragment;
        switch (this.type) {
            case 0:
                List shuffleList = (List) obj;
                KProperty[] shuffleProperties = MusicSelectionFragment.delegates;
                // getClass() is a null check. A null list throws NullPointerException here, before
                // play is reached.
                shuffleList.getClass();
                musicSelectionFragment.getActionHandler().shareMusic(shuffleList, musicSelectionFragment.getViewModel().selectionStrategy.getCollectionName(), PlayMode2.SHUFFLE_ALL);
                return unit;
            case 1:
                List performList = (List) obj;
                KProperty[] performProperties = MusicSelectionFragment.delegates;
                performList.getClass();
                // MusicSelectionAction type 3 calls clearSelection, so it is the step perform is
                // handed to run afterwards.
                musicSelectionFragment.getActionHandler().hideSongs(performList, new MusicSelectionAction(musicSelectionFragment, 3));
                return unit;
            case 2:
                SelectionItem selectionItem = (SelectionItem) obj;
                KProperty[] toggleProperties = MusicSelectionFragment.delegates;
                selectionItem.getClass();
                SelectionViewModel viewModel = musicSelectionFragment.getViewModel();
                String id = selectionItem.getId();
                // A null id throws here, so null is never added to or removed from the selection.
                id.getClass();
                kotlinx.coroutines.flow.MutableStateFlow selectedIds = viewModel.selectedIds;
                Set toggled = kotlin.collections.CollectionsKt.toMutableSet((Iterable) selectedIds.getValue());
                // Remove the id when it was selected, add it otherwise
                if (!toggled.remove(id)) {
                    toggled.add(id);
                }
                // selectedIds always receives a new LinkedHashSet instance, never the toggled set
                // itself.
                LinkedHashSet updated = new LinkedHashSet();
                kotlin.collections.CollectionsKt.toCollection(toggled, updated);
                selectedIds.setValue(updated);
                return unit;
            default:
                List playList = (List) obj;
                KProperty[] playProperties = MusicSelectionFragment.delegates;
                playList.getClass();
                musicSelectionFragment.getActionHandler().shareMusic(playList, musicSelectionFragment.getViewModel().selectionStrategy.getCollectionName(), PlayMode2.PLAY_ALL);
                return unit;
        }
    }
}
