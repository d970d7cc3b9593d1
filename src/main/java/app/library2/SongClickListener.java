package app.library2;

import android.view.View;

import app.db.model.SongEntity;

/**
 * Clicks on a song row of the songs tab: mode 0 (the row) hands the row's song to onClick, any
 * other mode (the more button) to onMore. Before a song is bound the click does nothing.
 */
public final class SongClickListener implements View.OnClickListener {
    public final SongItemViewHolder holder;
    public final int mode;

    public SongClickListener(SongItemViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SongEntity song = this.holder.song;
        if (song == null) {
            return;
        }
        if (this.mode == 0) {
            this.holder.onClick.invoke(song);
        } else {
            this.holder.onMore.invoke(song);
        }
    }
}
