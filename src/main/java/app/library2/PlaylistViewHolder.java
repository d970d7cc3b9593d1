/*
 * Recycler holder for a playlist row. The tap and more button go through ClickForwarder, which
 * reports the AlbumSummary last stored in selectedPlaylist and skips the callback while it is
 * null. The long press goes to LongPressListener with kind 1.
 */
package app.library2;

import android.view.View;

import app.artist.ArtistDetailHandler;
import app.db.model.AlbumSummary;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;

public final class PlaylistViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MediaEntryBinding binding;
    public final AlbumItemHolder holder;
    public AlbumSummary selectedPlaylist;

    public PlaylistViewHolder(MediaEntryBinding mediaEntryBinding, HomeNavigationFunction fragmentNavigator, ArtistDetailHandler moreOptionsHandler, ServiceFunctionReference longPressAction) {
        super(mediaEntryBinding.root);
        View root = mediaEntryBinding.root;
        this.binding = mediaEntryBinding;
        // The display holder comes from MediaItemUtils here, whereas AlbumTrackViewHolder builds
        // its AlbumItemHolder directly.
        this.holder = MediaItemUtils.toDisplayModel(mediaEntryBinding);
        root.setOnClickListener(new ClickForwarder(this, fragmentNavigator, 0));
        root.setOnLongClickListener(new LongPressListener(this, 1, longPressAction));
        mediaEntryBinding.moreButton.setOnClickListener(new ClickForwarder(this, moreOptionsHandler, 1));
    }
}
