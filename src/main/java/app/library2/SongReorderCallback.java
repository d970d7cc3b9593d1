/*
 * Lets a list of PlaylistSummary items be reordered by dragging up or down. Swiping is off, and
 * long-press drag is disabled, so dragging must be started elsewhere. Each accepted move reorders
 * the adapter's items list in place, notifies the adapter, and then invokes its lifecycleOwner.
 */
package app.library2;

import androidx.recyclerview.widget.RecyclerView;

import app.collection.SortAdapter;
import app.db.model.PlaylistSummary;

import java.util.ArrayList;

public final class SongReorderCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {
   public final SortAdapter model;

   public SongReorderCallback(SortAdapter model) {
      super(androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN, 0);
      this.model = model;
   }

   @Override
   public final boolean isLongPressDragEnabled() {
      return false;
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
      int from = viewHolder.getBindingAdapterPosition();
      int to = target.getBindingAdapterPosition();
      // -1 means a holder has no adapter position. Equal or out-of-range positions are refused as
      // well. For example, moving items [A, B, C] from 0 to 2 gives [B, C] after the removal and
      // [B, C, A] after the insertion.
      if (from != -1 && to != -1) {
         SortAdapter adapter = this.model;
         ArrayList items = adapter.items;
         if (from != to && from >= 0 && from < items.size() && to >= 0 && to < items.size()) {
            items.add(to, (PlaylistSummary)items.remove(from));
            adapter.notifyItemMoved(from, to);
            ((androidx.lifecycle.TaskDispatcher)adapter.lifecycleOwner).invoke();
            return true;
         }
      }

      return false;
   }

   /**
    * Empty because the swipe directions passed to the constructor are 0, so no swipe ever reaches
    * this method.
    */
   @Override
   public final void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
   }
}
