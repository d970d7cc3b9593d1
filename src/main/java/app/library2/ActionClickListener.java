/*
 * Routes a click on an album row to a callback. Whatever mode it was built with, it reads the
 * owning holder's selectedPlaylist at click time and passes it to the callback, and it does
 * nothing when no album is bound yet.
 */
package app.library2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.db.model.AlbumSummary;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AlbumTrackViewHolder owner;
    public final Function1 callback;

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                // Read on each click rather than captured at construction, so a rebound holder
                // reports the album it shows now.
                AlbumSummary item = this.owner.selectedPlaylist;
                if (item != null) {
                    this.callback.invoke(item);
                }
                return;
            }
            default: {
                AlbumSummary item = this.owner.selectedPlaylist;
                if (item != null) {
                    this.callback.invoke(item);
                }
                return;
            }
        }
    }

    public ActionClickListener(AlbumTrackViewHolder downloadSession, Function1 task, int i) {
        this.mode = i;
        this.owner = downloadSession;
        this.callback = task;
    }
}
