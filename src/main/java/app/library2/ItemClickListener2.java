/*
 * Click listener for a song row. Action 0 passes the holder's current song to onPlay, and any
 * other action passes it to onLongPress. Neither does anything while no song is bound.
 */
package app.library2;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int action;
    public final ItemViewHolder2 holder;

    public ItemClickListener2(ItemViewHolder2 itemViewHolder2, int i) {
        this.action = i;
        this.holder = itemViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        ItemViewHolder2 itemViewHolder2 = this.holder;
        switch (i) {
            case 0:
                // Read at click time, so a recycled holder acts on the song it shows now, not the
                // song it showed when the listener was made.
                app.db.model.SongEntity songEntity = itemViewHolder2.selectedItem;
                if (songEntity != null) {
                    itemViewHolder2.onPlay.invoke(songEntity);
                }
                break;
            default:
                app.db.model.SongEntity songEntity2 = itemViewHolder2.selectedItem;
                if (songEntity2 != null) {
                    itemViewHolder2.onLongPress.invoke(songEntity2);
                }
                break;
        }
    }
}
