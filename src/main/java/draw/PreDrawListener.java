package draw;

import android.view.ViewTreeObserver;

import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;

/**
 * Pre-draw listener of the external player screen (kind 1): the first frame is let through and
 * the listener then takes itself off the view tree.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExternalAudioPlayerActivity activity;
    public final int kind;

    public PreDrawListener(ExternalAudioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        activity.removePreDrawListener();
        return true;
    }
}
