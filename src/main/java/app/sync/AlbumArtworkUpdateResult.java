/*
 * Immutable record of an album entity, its song ids, the ids whose artwork was cleared and how
 * many were cleared, compared, hashed and printed by all four fields; it is the persistence result
 * without the removed-path list.
 */
package app.sync;

import app.db.model.AlbumEntity;

import java.util.ArrayList;

public final class AlbumArtworkUpdateResult {
   public final AlbumEntity album;
   public final ArrayList songIds;
   public final ArrayList clearedSongArtworkIds;
   public final int clearedSongArtworkCount;

   public AlbumArtworkUpdateResult(AlbumEntity album, ArrayList songIds, ArrayList clearedSongArtworkIds, int clearedSongArtworkCount) {
      this.album = album;
      this.songIds = songIds;
      this.clearedSongArtworkIds = clearedSongArtworkIds;
      this.clearedSongArtworkCount = clearedSongArtworkCount;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance skips straight to the final true; otherwise each field mismatch returns
      // false early, so reaching the end means every field matched.
      if (this != other) {
         if (!(other instanceof AlbumArtworkUpdateResult)) {
            return false;
         }

         AlbumArtworkUpdateResult result = (AlbumArtworkUpdateResult)other;
         if (!this.album.equals(result.album)) {
            return false;
         }

         if (!this.songIds.equals(result.songIds)) {
            return false;
         }

         if (!this.clearedSongArtworkIds.equals(result.clearedSongArtworkIds)) {
            return false;
         }

         if (this.clearedSongArtworkCount != result.clearedSongArtworkCount) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Example: album hash 1, two empty lists (an empty List hashes to 1) and count 2 give
      // ((1*31+1)*31+1)*31+2 = 30785.
      return ((((this.album.hashCode() * 31 + this.songIds.hashCode()) * 31 + this.clearedSongArtworkIds.hashCode()) * 31) + Integer.hashCode(this.clearedSongArtworkCount));
   }

   @Override
   public final String toString() {
      return "AlbumArtworkUpdateResult(album=" + this.album + ", songIds=" + this.songIds + ", clearedSongArtworkIds=" + this.clearedSongArtworkIds + ", clearedSongArtworkCount=" + this.clearedSongArtworkCount + ")";
   }
}
