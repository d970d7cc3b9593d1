package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the song lists' row holders: a RecyclerView.ViewHolder around the row's root view. */
public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
