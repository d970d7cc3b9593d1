package app.menu;

import actions.MusicAction;

/**
 * A selection action as the songs selection source builds it: the same as
 * {@link MusicSelectionAction2} (bit 16 of defaults makes it enabled).
 */
public class MenuItem extends MusicSelectionAction2 {
    public MenuItem(MusicAction actionId, int labelRes, int iconRes, boolean enabled, int defaults) {
        super(actionId, labelRes, iconRes, enabled, defaults);
    }
}
