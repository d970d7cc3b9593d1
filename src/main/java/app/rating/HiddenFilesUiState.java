/*
 * Snapshot of the hidden-files screen held in final fields: the loading flag, the selected tab,
 * the song and folder lists, and the sets of hidden song and folder paths. State changes build a
 * new instance through copy, whose bit mask chooses which fields carry over from the old state.
 * Callers such as HiddenFilesClickListener then swap that instance into a state flow. Value-based
 * equals lets the flow and its observers tell when anything actually changed.
 */
package app.rating;

import java.util.List;
import java.util.Set;
import app.db.model.FolderInfo;
import app.db.model.SongArtworkItem;

import intrinsics.NullSafeEquals;

public final class HiddenFilesUiState {
   public final boolean isLoading;
   public final HiddenFilesTab selectedTab;
   public final List<SongArtworkItem> songs;
   public final List<FolderInfo> folders;
   public final Set<String> hiddenSongPaths;
   public final Set<String> hiddenFolderPaths;

   public HiddenFilesUiState(boolean isLoading, HiddenFilesTab selectedTab, List songs, List folders, Set hiddenSongPaths, Set hiddenFolderPaths) {
      this.isLoading = isLoading;
      this.selectedTab = selectedTab;
      this.songs = songs;
      this.folders = folders;
      this.hiddenSongPaths = hiddenSongPaths;
      this.hiddenFolderPaths = hiddenFolderPaths;
   }

   // Each set bit of mask keeps the current value of that field instead of the given one.
   public static HiddenFilesUiState copy(HiddenFilesUiState state, HiddenFilesTab selectedTab, List songs, List folders, Set hiddenSongPaths, Set hiddenFolderPaths, int mask) {
      // Bit 1 keeps isLoading; when it is clear the result is not loading, since copy has no
      // isLoading argument. Mask 61 has bit 1 set, so a tab switch keeps the loading flag as it
      // was.
      boolean isLoading = (mask & 1) != 0 ? state.isLoading : false;
      // Bits 2, 4, 8, 0x10 and 0x20 keep selectedTab, songs, folders, hiddenSongPaths and
      // hiddenFolderPaths in that order; a clear bit takes the argument exactly as passed, even
      // when it is null.
      if ((mask & 2) != 0) {
         selectedTab = state.selectedTab;
      }

      if ((mask & 4) != 0) {
         songs = state.songs;
      }

      if ((mask & 8) != 0) {
         folders = state.folders;
      }

      if ((mask & 0x10) != 0) {
         hiddenSongPaths = state.hiddenSongPaths;
      }

      Set folderPaths = (mask & 0x20) != 0 ? state.hiddenFolderPaths : hiddenFolderPaths;
      return new HiddenFilesUiState(isLoading, selectedTab, songs, folders, hiddenSongPaths, folderPaths);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HiddenFilesUiState)) {
         return false;
      } else {
         HiddenFilesUiState state = (HiddenFilesUiState)other;
         if (this.isLoading != state.isLoading) {
            return false;
         } else if (this.selectedTab != state.selectedTab) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.songs, state.songs)) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.folders, state.folders)) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.hiddenSongPaths, state.hiddenSongPaths)) {
            return false;
         } else {
            return NullSafeEquals.areEqual(this.hiddenFolderPaths, state.hiddenFolderPaths);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds every field with a 31 multiplier, covering the same fields that equals compares, so
      // equal states hash alike.
      return ((((Boolean.hashCode(this.isLoading) * 31 + this.selectedTab.hashCode()) * 31 + this.songs.hashCode()) * 31 + this.folders.hashCode()) * 31 + this.hiddenSongPaths.hashCode()) * 31 + this.hiddenFolderPaths.hashCode();
   }

   @Override
   public final String toString() {
      return "MusicHiddenFilesUiState(isLoading=" + this.isLoading + ", selectedTab=" + this.selectedTab + ", songs=" + this.songs + ", folders=" + this.folders + ", hiddenSongPaths=" + this.hiddenSongPaths + ", hiddenFolderPaths=" + this.hiddenFolderPaths + ")";
   }
}
