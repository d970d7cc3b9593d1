package app.menu;

import app.songmenu.SongActions;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Zero-argument action for MusicSelectionFragment. Types 0 to 3 all call clearSelection, type 4
 * builds a SelectionActionHandler, and any other value builds a SongActions.
 */
public final class MusicSelectionAction implements Function0 {

    public final MusicSelectionFragment fragment;
    public final int type;

    public MusicSelectionAction(MusicSelectionFragment musicSelectionFragment, int i) {
        this.type = i;
        this.fragment = musicSelectionFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MusicSelectionFragment musicSelectionFragment = this.fragment;
        switch (this.type) {
            case 0: {
                KProperty[] properties = MusicSelectionFragment.delegates;
                musicSelectionFragment.getViewModel().clearSelection();
                return unit;
            }
            case 1: {
                KProperty[] properties = MusicSelectionFragment.delegates;
                musicSelectionFragment.getViewModel().clearSelection();
                return unit;
            }
            case 2: {
                KProperty[] properties = MusicSelectionFragment.delegates;
                musicSelectionFragment.getViewModel().clearSelection();
                return unit;
            }
            // This is the follow-up MusicSelectionHandler type 1 hands to perform, so changing it
            // changes what happens after perform.
            case 3: {
                KProperty[] properties = MusicSelectionFragment.delegates;
                musicSelectionFragment.getViewModel().clearSelection();
                return unit;
            }
            case 4:
                KProperty[] handlerProperties = MusicSelectionFragment.delegates;
                return new SelectionActionHandler(musicSelectionFragment);
            default:
                KProperty[] actionsProperties = MusicSelectionFragment.delegates;
                return new SongActions(musicSelectionFragment);
        }
    }
}
