/*
 * Handles long presses for three kinds of row, chosen by mode, with owner and action cast to the
 * types that mode expects. Modes 0 and 1 pass an album holder's selectedPlaylist and the row
 * root's y position in the window to a two-argument callback. Any other mode hands a queue holder
 * to its adapter's dragActions. A mismatched owner or action fails with a ClassCastException at
 * press time.
 */
package app.library2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;
import app.db.model.AlbumSummary;
import app.musicqueue.QueueAdapter;
import app.musicqueue.QueueViewHolder;
import app.datastore.AppUtils;

public final class LongPressListener implements View.OnLongClickListener {
    public final int mode;
    public final Object owner;
    public final Object action;

    @Override
    public final boolean onLongClick(View it) {
        switch (this.mode) {
            case 0: {
                final AlbumTrackViewHolder session = (AlbumTrackViewHolder) this.owner;
                final Function2 function = (Function2) this.action;
                AlbumSummary item = session.selectedPlaylist;
                boolean b;
                // Returning false when no album is bound leaves the press unconsumed, so the
                // view's default long-click handling still runs.
                if (item == null) {
                    b = false;
                } else {
                    final ConstraintLayout root = session.view.root;
                    function.invoke(item, AppUtils.getYInWindow(root));
                    b = true;
                }
                return b;
            }
            case 1: {
                final PlaylistViewHolder entry = (PlaylistViewHolder) this.owner;
                final Function2 function = (Function2) this.action;
                AlbumSummary item = entry.selectedPlaylist;
                boolean b;
                if (item == null) {
                    b = false;
                } else {
                    final ConstraintLayout root = entry.binding.root;
                    function.invoke(item, AppUtils.getYInWindow(root));
                    b = true;
                }
                return b;
            }
            default: {
                final QueueAdapter adapter = (QueueAdapter) this.owner;
                final QueueViewHolder queueItem = (QueueViewHolder) this.action;
                // Queue rows always consume the press; what dragging does is left to the adapter's
                // dragActions.
                adapter.dragActions.invoke(queueItem);
                return true;
            }
        }
    }

    public LongPressListener(Object owner, int i, Object action) {
        this.mode = i;
        this.owner = owner;
        this.action = action;
    }
}
