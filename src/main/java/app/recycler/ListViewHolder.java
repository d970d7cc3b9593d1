package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the rows a DiffListAdapter holds: a RecyclerView.ViewHolder around the row's root view. */
public abstract class ListViewHolder extends RecyclerView.ViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
