/*
 * Pairs an ArrayList of songs with an optional list of removed custom artwork paths, with value
 * equality, hashing and text over both.
 */
package app.sync;

import app.lang.NullSafeEquals;

import java.util.ArrayList;
import java.util.List;

public final class SongIngestResult {
   public final ArrayList songs;
   public final List removedCustomArtworkPaths;

   public SongIngestResult(ArrayList songs, List removedCustomArtworkPaths) {
      this.songs = songs;
      this.removedCustomArtworkPaths = removedCustomArtworkPaths;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SongIngestResult)) {
            return false;
         }

         SongIngestResult result = (SongIngestResult)other;
         // songs must be non-null, while the paths list may be null, in which case NullSafeEquals
         // compares it.
         if (!this.songs.equals(result.songs)) {
            return false;
         }

         if (!NullSafeEquals.areEqual(this.removedCustomArtworkPaths, result.removedCustomArtworkPaths)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // A null paths list counts as 0, so an empty songs list with null paths hashes to 1*31+0 =
      // 31.
      return ((this.songs.hashCode() * 31) + (this.removedCustomArtworkPaths == null ? 0 : this.removedCustomArtworkPaths.hashCode()));
   }

   @Override
   public final String toString() {
      return "SongIngestResult(songs=" + this.songs + ", removedCustomArtworkPaths=" + this.removedCustomArtworkPaths + ")";
   }
}
