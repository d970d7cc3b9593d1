package app.menu;

import android.view.View;

import app.db.model.SongArtworkItem;

/**
 * Click listener for a SongItemViewHolder. Both types send the holder's current song to its
 * listener. SongItemViewHolder uses type 0 for the row and type 1 for the check box.
 */
public final class HolderClickListener implements View.OnClickListener {

    public final SongItemViewHolder holder;

    public final int type;

    public HolderClickListener(SongItemViewHolder songItemViewHolder, int i) {
        this.type = i;
        this.holder = songItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SongArtworkItem songArtworkItem = this.holder.currentItem;
                // currentItem is null before binding or when bound to a null item. The click then
                // does nothing.
                if (songArtworkItem != null) {
                    this.holder.listener.invoke(songArtworkItem.song);
                    return;
                }
                return;
            default:
                SongArtworkItem checkedItem = this.holder.currentItem;
                if (checkedItem != null) {
                    this.holder.listener.invoke(checkedItem.song);
                    return;
                }
                return;
        }
    }
}
