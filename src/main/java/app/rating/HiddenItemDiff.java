/*
 * Tells ListAdapter how to diff hidden-file rows. Two items are the same row when they have the
 * same class and equal paths, so a song and a folder with one path stay separate rows. Their
 * contents match when equals holds, and equals includes the hidden flag.
 */
package app.rating;

import intrinsics.NullSafeEquals;

import androidx.recyclerview.widget.DiffUtil;

public final class HiddenItemDiff extends DiffUtil.ItemCallback {
   public static final HiddenItemDiff INSTANCE = new HiddenItemDiff();

   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      HiddenItem oldHidden = (HiddenItem)oldItem;
      HiddenItem newHidden = (HiddenItem)newItem;
      return oldHidden.equals(newHidden);
   }

   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      HiddenItem oldHidden = (HiddenItem)oldItem;
      HiddenItem newHidden = (HiddenItem)newItem;
      return oldHidden.getClass() == newHidden.getClass() && NullSafeEquals.areEqual(oldHidden.getPath(), newHidden.getPath());
   }
}
