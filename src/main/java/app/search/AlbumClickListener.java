/*
 * Handles a tap on an album row in the search results. Type 0 hides the keyboard and opens the
 * album's collection screen; any other type opens the album's action menu without touching the
 * keyboard. Both paths call submitCurrentQuery on the fragment's view model before they leave the
 * results.
 */
package app.search;

import android.view.View;

import app.collection.AlbumCollectionItem;

import app.db.model.AlbumSummary;

import app.library2.ViewBindings;

import app.ui.common.AppHelpers;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

public final class AlbumClickListener implements View.OnClickListener {
    public final int type;
    public final SongSectionHolder holder;
    public final AlbumItem item;

    /**
     * The holder supplies the fragment and the item supplies the album summary; both are read at
     * click time, not here.
     */
    public AlbumClickListener(SongSectionHolder holder, AlbumItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MusicSearchFragment fragment = holder.fragment;
                AlbumSummary summary = item.album;
                fragment.getClass();
                fragment.hideKeyboard();
                fragment.getViewModel().submitCurrentQuery();
                // The destination is keyed by summary.album.id, so the summary must carry its
                // album when the row is tapped.
                AppHelpers.navigateToAction(fragment, new AlbumCollectionItem(summary.album.id));
                break;
            default:
                MusicSearchFragment fragment2 = holder.fragment;
                AlbumSummary summary2 = item.album;
                fragment2.getClass();
                fragment2.getViewModel().submitCurrentQuery();
                ViewBindings.showAlbumMenu(fragment2, summary2);
                break;
        }
    }
}
