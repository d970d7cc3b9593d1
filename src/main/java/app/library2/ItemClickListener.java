/*
 * Click listener for EntryViewHolder rows; its mode, fixed at construction, picks which holder
 * callback receives the holder's current song.
 */
package app.library2;

import android.view.View;

import app.db.model.SongEntity;

public final class ItemClickListener implements View.OnClickListener {
   public final int which;
   public final EntryViewHolder holder;

   public ItemClickListener(EntryViewHolder holder, int which) {
      super();
      this.which = which;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // Mode 0 invokes onItemClick and any other mode invokes onItemLongClick. Both read
      // selectedItem at click time and do nothing while it is null, so clicks before a song is
      // bound are dropped.
      switch (this.which) {
         case 0: {
            EntryViewHolder holder = this.holder;
            SongEntity item = holder.selectedItem;
            if (item != null) {
               holder.onItemClick.invoke(item);
            }
            return;
         }
         default: {
            EntryViewHolder holder = this.holder;
            SongEntity item = holder.selectedItem;
            if (item != null) {
               holder.onItemLongClick.invoke(item);
            }
            return;
         }
      }
   }
}
