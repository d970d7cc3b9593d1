/*
 * Forwards a tap on a playlist row to a callback with the holder's current AlbumSummary. The value
 * is read at click time, so a recycled holder reports what it shows now. Both kinds run the same
 * code; kind only tells apart the instances for the row and the more button.
 */
package app.library2;

import android.view.View;

import app.db.model.AlbumSummary;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final PlaylistViewHolder holder;
    public final kotlin.jvm.functions.Function1 callback;

    public ClickForwarder(PlaylistViewHolder viewHolder, kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AlbumSummary selected = this.holder.selectedPlaylist;
                // Taps that come while selectedPlaylist is still null are dropped.
                if (selected != null) {
                    this.callback.invoke(selected);
                }
                return;
            }
            default: {
                AlbumSummary selected = this.holder.selectedPlaylist;
                if (selected != null) {
                    this.callback.invoke(selected);
                }
                return;
            }
        }
    }
}
