package listeners;

import android.view.View;

import equalizer.BandLayoutInfo;
import equalizer.EqualizerBandsView;

import java.util.List;

/**
 * Waits for a view's first layout before finishing work that needs its size. Kind 1 lays out the
 * equalizer bands once their scroll view has a width, then shows the levels that were set before.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        EqualizerBandsView bandsView = (EqualizerBandsView) target;
        BandLayoutInfo layoutInfo = EqualizerBandsView.computeBandLayout(bandsView);
        EqualizerBandsView.applyLayout(bandsView, layoutInfo);
        List<? extends Number> pendingLevels = bandsView.pendingLevels;
        if (pendingLevels != null) {
            bandsView.pendingLevels = null;
            bandsView.setLevels(pendingLevels);
        }
    }
}
