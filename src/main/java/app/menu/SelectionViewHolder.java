package app.menu;

import android.view.View;

import app.collection.ClickHandler;

import i2.ViewHolder;

import pb.Task;

public abstract class SelectionViewHolder extends ViewHolder {
    public final Task onClickListener;
    public SelectionItem selectedItem;

    public SelectionViewHolder(View itemView, Task onClickListener) {
        super(itemView);
        itemView.getClass();
        onClickListener.getClass();
        this.onClickListener = onClickListener;
        // Clicks on the whole row go through a handler bound to this holder.
        itemView.setOnClickListener(new ClickHandler(15, this));
    }

    /**
     * A click arriving before the adapter binds an item is dropped, since selectedItem is still
     * null.
     */
    public final void notifyClick() {
        SelectionItem currentItem = this.selectedItem;
        if (currentItem != null) {
            this.onClickListener.run(currentItem);
        }
    }
}
