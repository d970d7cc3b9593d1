package app.recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** A list adapter of search rows, diffed off the main thread by the given callback. */
public abstract class ItemListAdapter extends ListAdapter<Object, ItemViewHolder> {
    public ItemListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    /** Rows keep their identity across updates (getItemId is stable). */
    public final void enableStableIds() {
        setHasStableIds(true);
    }
}
