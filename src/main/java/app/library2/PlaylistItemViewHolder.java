/*
 * Binds one media entry row for a summary entry. The root click and the more button go through
 * EditClickListener modes 0 and 1 to onClick and onMore, and the long press goes through
 * ActionLongClickListener with mode 3. holder wraps the binding's views through
 * ItemHolders.fromBinding. The listeners read selectedItem when each event fires, so it must be
 * assigned when the row is bound; while it is null, clicks do nothing.
 */
package app.library2;

import android.view.View;

import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;
import kotlin.jvm.functions.Function2;
import functions.Task;
import holders.ItemHolders;
import recycler.ViewHolderBase;

public final class PlaylistItemViewHolder extends ViewHolderBase {
    public SummaryEntry selectedItem;
    public final MediaEntryBinding binding;
    public final Task onClick;
    public final Task onMore;
    public final Task onSecondary;
    public final Function2 onLongClick;
    public final PlaylistItemHolder holder;

    public PlaylistItemViewHolder(final MediaEntryBinding binding, final Task onClick, final Task onMore, final Task onSecondary, final ServiceFunctionReference onLongClick) {
        super(binding.root);
        final View root = binding.root;
        this.binding = binding;
        this.onClick = onClick;
        this.onMore = onMore;
        this.onSecondary = onSecondary;
        this.onLongClick = onLongClick;
        this.holder = ItemHolders.fromBinding(binding);
        root.setOnClickListener(new EditClickListener(this, 0));
        root.setOnLongClickListener(new ActionLongClickListener(3, this));
        binding.moreButton.setOnClickListener(new EditClickListener(this, 1));
    }
}
