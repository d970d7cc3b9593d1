/*
 * Handles a tap on an artist row in the search results. Type 0 hides the keyboard and opens the
 * artist's collection screen; any other type shows the artist's action menu and leaves the
 * keyboard alone. Either way submitCurrentQuery runs on the fragment's view model first.
 */
package app.search;

import android.view.View;

import app.collection.ArtistCollectionItem;

import app.db.model.ArtistSummary;

import app.library2.MediaItemUtils;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.ui.common.AppHelpers;

public final class ArtistClickListener implements View.OnClickListener {
    public final int type;
    public final AlbumSectionHolder holder;
    public final ArtistItem item;

    /**
     * Fields are final and read only in onClick, so the listener always acts on the item it was
     * built with.
     */
    public ArtistClickListener(AlbumSectionHolder holder, ArtistItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MusicSearchFragment fragment = holder.fragment;
                ArtistSummary summary = item.artist;
                fragment.getClass();
                fragment.hideKeyboard();
                fragment.getViewModel().submitCurrentQuery();
                // The screen is keyed by summary.artist.artistId, taken from the tapped summary at
                // click time.
                AppHelpers.navigateToAction(fragment, new ArtistCollectionItem(summary.artist.artistId));
                break;
            default:
                MusicSearchFragment fragment2 = holder.fragment;
                ArtistSummary summary2 = item.artist;
                fragment2.getClass();
                fragment2.getViewModel().submitCurrentQuery();
                MediaItemUtils.showArtistActionMenu(fragment2, summary2);
                break;
        }
    }
}
