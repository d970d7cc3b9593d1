package app.recycler;

import android.view.View;

/** Base of the song lists' row holders: a ListViewHolder around the row's root view. */
public abstract class ViewHolder extends ListViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
