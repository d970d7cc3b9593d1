package setup;

import app.artist.PayloadRunnable;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

/**
 * Posted to the home pager so it runs after the current layout pass: points the scroll-to-top
 * button at the list of the page now shown. Kind 0, posted when the home view is made, first runs
 * the start's library scan check (PayloadRunnable kind 8).
 */
public final class DeferredSetup implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public DeferredSetup(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            new PayloadRunnable(8, fragment).run();
        }
        // The view may be gone by the time this runs.
        if (fragment.getView() != null) {
            fragment.updateMenuState();
        }
    }
}
