package app.recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** The song lists' adapter base: androidx's ListAdapter of rows diffed by the given callback. */
public abstract class DiffListAdapter extends ListAdapter<Object, ListViewHolder> {
    public DiffListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    /** Rows keep their identity across updates (getItemId is stable). */
    public final void enableStableIds() {
        setHasStableIds(true);
    }
}
