/*
 * Base row holder that installs a ClickHandler on the whole row. notifyClick passes the row's
 * current item to onClickListener. selectedItem is assigned by the adapter on each bind; before
 * the first bind it is null and notifyClick does nothing.
 */
package app.menu;

import android.view.View;

import app.collection.ClickHandler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.functions.Function1;

public abstract class SelectionViewHolder extends ViewHolder {
    public final Function1 onClickListener;
    public SelectionItem selectedItem;

    public SelectionViewHolder(View itemView, Function1 onClickListener) {
        super(itemView);
        itemView.getClass();
        onClickListener.getClass();
        this.onClickListener = onClickListener;
        itemView.setOnClickListener(new ClickHandler(15, this));
    }

    public final void notifyClick() {
        SelectionItem currentItem = this.selectedItem;
        if (currentItem != null) {
            this.onClickListener.invoke(currentItem);
        }
    }
}
