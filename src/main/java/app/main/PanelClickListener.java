/*
 * Sends each tap on the player panel to PlayerPanelController by the mode fixed at construction:
 * it collapses the panel, expands a panel that is not shown, or runs the motion between artwork
 * and lyrics. Before the motion starts, the direction is recorded on the host with
 * setTransitionState; then motionCore animates to its start (artwork) or its end (lyrics).
 */
package app.main;

import android.view.View;

import app.ui.binding.PlayerBinding;

/**
 * Mode 0 collapses. Mode 1 toggles lyrics and artwork, but only while the root is visible. Other
 * modes expand, or switch lyrics back to artwork, but never switch to lyrics.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerPanelController host;

    public PanelClickListener(PlayerPanelController host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        final PlayerPanelController host = this.host;
        switch (mode) {
            case 0: {
                host.collapsePanel(true);
                break;
            }
            case 1: {
                PlayerBinding binding = host.binding;
                View panelRoot = binding.root;
                panelRoot.getClass();
                // 0 is View.VISIBLE. A hidden panel ignores the tap.
                if (panelRoot.getVisibility() == 0) {
                    // A panel that is not shown is only expanded on this tap; switching between
                    // lyrics and artwork needs a shown panel.
                    if (!host.isPanelShown()) {
                        host.expandPanel();
                        break;
                    } else if (host.currentState == LyricsPanelState.LYRICS) {
                        // The direction is stored before transitionToStart runs, so the host
                        // already knows it while the motion plays.
                        host.setTransitionState(ArtworkTransition.LYRICS_TO_ARTWORK);
                        binding.motionCore.transitionToStart();
                        break;
                    } else {
                        host.setTransitionState(ArtworkTransition.ARTWORK_TO_LYRICS);
                        binding.motionCore.transitionToEnd();
                    }
                }
                break;
            }
            default: {
                if (!host.isPanelShown()) {
                    host.expandPanel();
                    break;
                } else if (host.currentState == LyricsPanelState.LYRICS) {
                    host.setTransitionState(ArtworkTransition.LYRICS_TO_ARTWORK);
                    host.binding.motionCore.transitionToStart();
                    break;
                }
            }
        }
    }
}
