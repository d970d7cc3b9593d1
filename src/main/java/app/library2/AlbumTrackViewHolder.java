/*
 * Recycler row holder for an album entry. It wraps the media-entry views in an AlbumItemHolder and
 * wires the row tap, long press and more button to listeners that each receive this holder and one
 * of the three callbacks.
 */
package app.library2;

import android.view.View;

import app.artist.ArtistDetailHandler;
import app.db.model.AlbumSummary;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;

public final class AlbumTrackViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AlbumItemHolder bindingHolder;
    /**
     * No constructor sets this, so it stays null until first assigned.
     */
    public AlbumSummary selectedPlaylist;
    public final MediaEntryBinding view;

    public AlbumTrackViewHolder(MediaEntryBinding mediaEntryBinding, HomeNavigationFunction fragmentNavigator, ArtistDetailHandler moreOptionsHandler, ServiceFunctionReference longPressAction) {
        super(mediaEntryBinding.root);
        View root = mediaEntryBinding.root;
        this.view = mediaEntryBinding;
        View moreButton = mediaEntryBinding.moreButton;
        this.bindingHolder = new AlbumItemHolder(root, mediaEntryBinding.title, mediaEntryBinding.subtitle, mediaEntryBinding.icon, moreButton);
        // The kind picks the action of the shared listener class: 0 for the row tap with the
        // navigator, 1 for the more button with the options handler.
        root.setOnClickListener(new ActionClickListener(this, fragmentNavigator, 0));
        root.setOnLongClickListener(new LongPressListener(this, 0, longPressAction));
        moreButton.setOnClickListener(new ActionClickListener(this, moreOptionsHandler, 1));
    }
}
