package i2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx ListAdapter under the short name the list adapters extend, with the adapter callbacks
 * under the names they override: c = getItemViewType, e = onBindViewHolder, g = onCreateViewHolder,
 * and o = getItem.
 */
public abstract class q0_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected q0_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract int c(int position);

    public abstract void e(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder g(ViewGroup parent, int viewType);

    public final Object o(int position) {
        return getItem(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        e(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }
}
