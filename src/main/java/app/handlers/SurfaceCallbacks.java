package app.handlers;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.main.LyricsPanelState;
import app.main.PlayerPanelController;

import com.pelnotra.arcmusic.R;

/**
 * Player surface callbacks; kind picks the role and target what it works on. Kind 27 only carries
 * the PlayerSurfaceBinder to the panel controller; kind 28 follows the panel's motion layout: the
 * progress drives the panel and a finished transition sets the panel state of the state reached.
 */
public final class SurfaceCallbacks implements MotionLayout.TransitionListener {
    public final int kind;
    public final Object target;

    public SurfaceCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        if (kind == 28) {
            ((PlayerPanelController) target).applyProgress(progress);
        }
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        if (kind != 28) {
            return;
        }
        PlayerPanelController panel = (PlayerPanelController) target;
        panel.applyProgress(motionLayout.getProgress());
        if (currentId == R.id.state_collapsed) {
            panel.setPanelState(LyricsPanelState.COLLAPSED);
        } else if (currentId == R.id.state_expanded_artwork) {
            panel.setPanelState(LyricsPanelState.ARTWORK);
        } else if (currentId == R.id.state_expanded_lyrics) {
            panel.setPanelState(LyricsPanelState.LYRICS);
        }
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
