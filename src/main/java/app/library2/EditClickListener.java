/*
 * Handles clicks on a playlist entry: mode 0 passes the holder's selectedItem to its onClick task,
 * and any other mode passes it to onMore. A holder with no selected item ignores the click.
 */
package app.library2;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistItemViewHolder owner;

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                PlaylistItemViewHolder holder = this.owner;
                // Read on each click, so a rebound holder reports its current item.
                SummaryEntry item = holder.selectedItem;
                if (item != null) {
                    holder.onClick.run(item);
                }
                return;
            }
            default: {
                PlaylistItemViewHolder holder = this.owner;
                SummaryEntry item = holder.selectedItem;
                if (item != null) {
                    holder.onMore.run(item);
                }
                return;
            }
        }
    }

    public EditClickListener(PlaylistItemViewHolder playlistItemViewHolder, int i) {
        this.mode = i;
        this.owner = playlistItemViewHolder;
    }
}
