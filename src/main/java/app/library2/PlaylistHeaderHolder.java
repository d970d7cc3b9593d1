/*
 * Recycler holder that wraps a media-entry binding in a PlaylistItemHolder and keeps a callback in
 * a field. Unlike the other row holders here, it installs no listeners.
 */
package app.library2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines.ResultDispatcher;
import app.ui.binding.MediaEntryBinding;

public final class PlaylistHeaderHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MediaEntryBinding binding;
    public final kotlin.jvm.functions.Function1 callback;
    public final PlaylistItemHolder holder;

    public PlaylistHeaderHolder(MediaEntryBinding mediaEntryBinding, ResultDispatcher onAdjustDragSensitivity) {
        super(mediaEntryBinding.root);
        this.binding = mediaEntryBinding;
        this.callback = onAdjustDragSensitivity;
        ConstraintLayout root = mediaEntryBinding.root;
        // The argument order is root, title, subtitle, more button, icon, which differs from
        // AlbumItemHolder's order of icon before more button.
        this.holder = new PlaylistItemHolder(root, mediaEntryBinding.title, mediaEntryBinding.subtitle, mediaEntryBinding.moreButton, mediaEntryBinding.icon);
    }
}
