package app.layout;

import android.view.View;

import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment;

/**
 * Layout listener of the theme preview (kind 2): when the preview area changes size, the preview
 * is scaled again to fit it.
 */
public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final MusicThemePreviewFragment fragment;

    public PreviewLayoutListener(int kind, MusicThemePreviewFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            fragment.updatePreviewScale();
        }
    }
}
