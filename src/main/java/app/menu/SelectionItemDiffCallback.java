package app.menu;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Rows of the multi-select list: the same row while its id stays (a selection change keeps the
 * id), redrawn when anything else about it, the selected flag included, changed.
 */
public final class SelectionItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final SelectionItemDiffCallback INSTANCE = new SelectionItemDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((SelectionItem) oldItem).getId().equals(((SelectionItem) newItem).getId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
