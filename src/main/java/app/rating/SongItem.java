/*
 * Wraps a SongArtworkItem as a HiddenItem with its hidden flag, taking the path from the item's
 * song at construction. That path identifies the row when HiddenItemDiff compares items. equals
 * and hashCode cover both the whole artwork item and the flag, so a change to either counts as
 * changed content.
 */
package app.rating;

import app.db.model.SongArtworkItem;

public final class SongItem implements HiddenItem {
   public final SongArtworkItem item;
   public final boolean isHidden;
   public final String path;

   public SongItem(SongArtworkItem item, boolean isHidden) {
      this.item = item;
      this.isHidden = isHidden;
      this.path = item.song.path;
   }

   @Override
   public final boolean isHidden() {
      return this.isHidden;
   }

   @Override
   public final String getPath() {
      return this.path;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SongItem)) {
         return false;
      } else {
         SongItem song = (SongItem)other;
         return this.item.equals(song.item) && this.isHidden == song.isHidden;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same fields as equals, with a 31 multiplier, so equal items hash alike.
      return this.item.hashCode() * 31 + Boolean.hashCode(this.isHidden);
   }

   @Override
   public final String toString() {
      return "Song(item=" + this.item + ", isHidden=" + this.isHidden + ")";
   }
}
