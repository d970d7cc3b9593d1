/*
 * Deferred action on a PlayerPanelController, chosen by mode. Mode 0 expands the panel. Mode 1
 * finishes a hide: it hides the root, restores alpha and offset, and marks the panel collapsed.
 * Any other mode clears the animator and restores alpha and offset only.
 */
package app.main;

import android.view.View;

public final class LayoutResetRunnable implements Runnable {
    public final int mode;
    public final PlayerPanelController host;

    public LayoutResetRunnable(PlayerPanelController host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final PlayerPanelController host = this.host;
        switch (mode) {
            case 0:
                host.expandPanel();
                break;
            case 1: {
                host.animator = null;
                View root = host.binding.root;
                root.getClass();
                // 8 is View.GONE. Alpha and translation are restored so the next show starts from
                // the resting position.
                root.setVisibility(8);
                root.setAlpha(1.0f);
                root.setTranslationY(0.0f);
                host.setPanelState(LyricsPanelState.COLLAPSED);
                break;
            }
            default: {
                host.animator = null;
                View root = host.binding.root;
                root.setAlpha(1.0f);
                root.setTranslationY(0.0f);
                break;
            }
        }
    }
}
