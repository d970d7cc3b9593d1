package app.artist;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import kotlin.ranges.RangesKt;

/**
 * App bar movement, chosen by kind. Kind 0: the artist screen records how far its header is
 * collapsed (0 expanded, 1 collapsed) and fades the toolbar title in over the last part of it.
 */
public final class ArtistOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final ArtistDetailFragment fragment;
    public final int kind;

    public ArtistOffsetChangedListener(ArtistDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float collapsed = range == 0 ? 0.0f : -verticalOffset / (float) range;
        this.fragment.appBarOffset = collapsed;
        // Alpha is 0 up to 0.55 collapsed and 1 from 0.85, as on the collection screen.
        this.fragment.getBinding().toolbarTitle.setAlpha(RangesKt.coerceIn((collapsed - 0.55f) / 0.3f, 0.0f, 1.0f));
    }
}
