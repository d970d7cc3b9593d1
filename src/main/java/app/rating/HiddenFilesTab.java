/*
 * Names the two hidden-files tabs, Songs and Folders, each fixed at declaration with a plurals
 * resource id and a string resource id.
 */
package app.rating;

import com.pelnotra.arcmusic.R;

public enum HiddenFilesTab {
   Songs(R.plurals.song_quantity, R.string.no_songs),
   Folders(R.plurals.folder_quantity, R.string.no_folders);

   public final int quantityRes;
   public final int labelRes;

   HiddenFilesTab(int quantityRes, int labelRes) {
      this.quantityRes = quantityRes;
      this.labelRes = labelRes;
   }
}
