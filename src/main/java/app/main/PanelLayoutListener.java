/*
 * One-shot layout listener for a PlayerPanelController that acts after the next layout. Mode 0
 * recomputes the guidelines. Any other mode re-applies the motion layout's current progress and
 * the current panel state, so views sized by the new layout are updated.
 */
package app.main;

import android.view.View;

public final class PanelLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final PlayerPanelController host;

    public PanelLayoutListener(PlayerPanelController host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int mode = this.mode;
        final PlayerPanelController host = this.host;
        view.getClass();
        switch (mode) {
            case 0: {
                // Each branch removes the listener first, so the work runs for a single layout
                // pass and not for every later one.
                view.removeOnLayoutChangeListener(this);
                host.updateGuidelines();
                break;
            }
            default: {
                view.removeOnLayoutChangeListener(this);
                host.applyProgress(host.binding.motionCore.getProgress());
                host.setPanelState(host.currentState);
                break;
            }
        }
    }
}
