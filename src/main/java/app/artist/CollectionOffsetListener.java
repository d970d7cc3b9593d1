package app.artist;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;

/**
 * The collection screen's app bar offset listener: it records how far the header is collapsed
 * (0 expanded, 1 collapsed) as the screen's slideOffset and lets the screen fade its toolbar title.
 */
public final class CollectionOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MusicCollectionDetailFragment fragment;

    public CollectionOffsetListener(MusicCollectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        fragment.slideOffset = range == 0 ? 0.0f : -verticalOffset / (float) range;
        fragment.updateTitleAlpha();
    }
}
