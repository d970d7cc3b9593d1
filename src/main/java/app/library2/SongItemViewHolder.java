/*
 * Binds one song row. The root click and the more button go through SongClickListener modes 0 and
 * 1, and the long press goes through ActionLongClickListener with mode 6. artwork wraps the
 * binding's views for AppHelpers.bindCover. TrackListAdapter writes the song field on each bind
 * and sets it to null for a placeholder row.
 */
package app.library2;

import android.view.View;

import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;
import app.ui.common.AppHelpers;
import kotlin.jvm.functions.Function2;
import functions.Task;
import app.db.model.SongEntity;
import recycler.ViewHolderBase;

public final class SongItemViewHolder extends ViewHolderBase {
    public SongEntity song;
    public final MediaEntryBinding binding;
    public final Task onClick;
    public final Task onMore;
    public final Function2 onLongClick;
    public final SongItemHolder artwork;

    public SongItemViewHolder(final MediaEntryBinding binding, final SongClickHandler onClick, final SongClickHandler onMore, final ServiceFunctionReference onLongClick) {
        super(binding.root);
        final View root = binding.root;
        this.binding = binding;
        this.onClick = onClick;
        this.onMore = onMore;
        this.onLongClick = onLongClick;
        this.artwork = AppHelpers.toMediaEntryHolder(binding);
        root.setOnClickListener(new SongClickListener(this, 0));
        root.setOnLongClickListener(new ActionLongClickListener(6, this));
        binding.moreButton.setOnClickListener(new SongClickListener(this, 1));
    }
}
