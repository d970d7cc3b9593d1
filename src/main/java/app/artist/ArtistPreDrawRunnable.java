package app.artist;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

/**
 * Work done once before a view's next draw, chosen by kind. Kind 0: after the artist screen's state
 * was restored, the restored app bar position is applied to the title as if it had just moved
 * there.
 */
public final class ArtistPreDrawRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final ArtistDetailFragment fragment;

    public ArtistPreDrawRunnable(View view, int kind, ArtistDetailFragment fragment) {
        this.view = view;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.kind == 0 && this.fragment.getView() != null) {
            AppBarLayout appBar = this.fragment.getBinding().appBarLayout;
            this.fragment.getScrollListener().onOffsetChanged(appBar, appBar.getTop());
        }
    }
}
