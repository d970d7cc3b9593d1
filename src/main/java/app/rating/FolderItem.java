/*
 * Wraps a FolderInfo as a HiddenItem paired with its hidden flag, so the hidden-files list can
 * hold folders beside songs. The path is taken from folder.folderPath at construction and serves
 * as the row's identity in HiddenItemDiff. equals and hashCode cover both the folder and the flag,
 * so toggling hidden reads as changed content for the same row.
 */
package app.rating;

import app.db.model.FolderInfo;

public final class FolderItem implements HiddenItem {
   public final FolderInfo folder;
   public final boolean isHidden;
   public final String path;

   public FolderItem(FolderInfo folder, boolean isHidden) {
      this.folder = folder;
      this.isHidden = isHidden;
      this.path = folder.folderPath;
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
      } else if (!(other instanceof FolderItem)) {
         return false;
      } else {
         FolderItem item = (FolderItem)other;
         return this.folder.equals(item.folder) && this.isHidden == item.isHidden;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same two fields that equals compares, using a 31 multiplier, so equal items
      // always hash alike.
      return this.folder.hashCode() * 31 + Boolean.hashCode(this.isHidden);
   }

   @Override
   public final String toString() {
      return "Folder(folder=" + this.folder + ", isHidden=" + this.isHidden + ")";
   }
}
