/*
 * Adapts a SongSelectionFragment to the Task interface, with index choosing what run does with its
 * argument. Index 0 passes a list to the action handler's hideSongs with a SongSelectionAction
 * callback. Index 1 toggles one song's id in the view model's selectedIds. Index 2 passes a list
 * to shareMusic with PLAY_ALL, and any other index does the same with SHUFFLE_ALL. Every branch
 * returns Unit.
 */
package app.menu;

import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.dispatch2.PlayMode2;

import app.db.model.SongEntity;

import kotlin.Unit;

import cb.SetsKt;

import pb.Task;

import kotlin.reflect.KProperty;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionCallback implements Task {
    public final int index;
    public final SongSelectionFragment fragment;

    public SelectionCallback(SongSelectionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object run(Object param) {
        // index is fixed at construction and selects the branch on every call.
        int i2 = this.index;
        Unit unit = Unit.INSTANCE;
        SongSelectionFragment fragment = this.fragment;
        switch (i2) {
            case 0: {
                List list = (List) param;
                KProperty[] delegates = SongSelectionFragment.delegates;
                // Dereferencing the argument makes a null list fail here, before the action
                // handler is reached.
                list.getClass();
                SelectionActionHandler actionHandler = fragment.getActionHandler();
                SongSelectionAction callback = new SongSelectionAction(fragment, 0);
                actionHandler.hideSongs(list, callback);
                return unit;
            }
            case 1: {
                SongEntity song = (SongEntity) param;
                KProperty[] delegates = SongSelectionFragment.delegates;
                song.getClass();
                MusicSelectionViewModel viewModel = fragment.getViewModel();
                // The primitive id is boxed, so the set holds Long values and remove matches by
                // value. Example: with {3, 7} selected, toggling 7 leaves {3} and toggling 9 gives
                // {3, 7, 9}.
                long id = song.id;
                MutableStateFlow selectedIds = viewModel.selectedIds;
                // Toggle the song's id in the selection
                Set updated = SetsKt.toMutableSet((Iterable) selectedIds.getValue());
                if (!updated.remove(id)) {
                    updated.add(id);
                }
                // The result is copied into a fresh LinkedHashSet before it is published, so the
                // flow receives an instance distinct from the one just edited, with insertion
                // order kept.
                Set copy = new LinkedHashSet();
                SetsKt.copyInto(updated, copy);
                selectedIds.setValue(copy);
                return unit;
            }
            case 2: {
                List list = (List) param;
                KProperty[] delegates = SongSelectionFragment.delegates;
                list.getClass();
                SelectionActionHandler actionHandler = fragment.getActionHandler();
                fragment.getViewModel();
                // HOME_SONGS is passed as a fixed label alongside the play-in-order mode.
                actionHandler.shareMusic(list, "HOME_SONGS", PlayMode2.PLAY_ALL);
                return unit;
            }
            default: {
                // Every index other than 0, 1 and 2 lands here and uses the shuffle mode.
                List list = (List) param;
                KProperty[] delegates = SongSelectionFragment.delegates;
                list.getClass();
                SelectionActionHandler actionHandler = fragment.getActionHandler();
                fragment.getViewModel();
                actionHandler.shareMusic(list, "HOME_SONGS", PlayMode2.SHUFFLE_ALL);
                return unit;
            }
        }
    }
}
