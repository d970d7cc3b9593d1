package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the search result rows' view holders. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
