/*
 * Holds one artist-style row binding for a playlist item, plus its click callback. The constructor
 * attaches a ClickHandler, built with mode 4 and this holder, to the row root, so taps anywhere on
 * the row go to that handler.
 */
package app.library2;

import android.view.View;

import app.artist.ArtistDetailHandler;
import app.collection.ClickHandler;
import app.ui.binding.ArtistItemBinding;
import functions.Task;
import recycler.ViewHolderBase;

public final class ItemViewHolder extends ViewHolderBase {
    public PlaylistItem item;
    public final ArtistItemBinding binding;
    public final kotlin.jvm.functions.Function1 onClick;

    public ItemViewHolder(final ArtistItemBinding binding, final ArtistDetailHandler onClick) {
        super(binding.root);
        final View root = binding.root;
        this.binding = binding;
        this.onClick = onClick;
        root.setOnClickListener(new ClickHandler(4, this));
    }
}
