/*
 * Immutable record of an album entity, a list of removed song artwork paths, the song ids, the
 * cleared artwork ids and a cleared count, with equality, hashing and text built from all five
 * fields.
 */
package app.sync;

import app.db.model.AlbumEntity;
import app.lang.NullSafeEquals;
import app.support.HashBuilder;

import java.util.ArrayList;
import java.util.List;

public final class AlbumArtworkPersistenceResult {
   public final AlbumEntity album;
   /**
    * Only this list is compared through NullSafeEquals; album, songIds and clearedSongArtworkIds
    * must be non-null, because equals and hashCode call methods on them directly.
    */
   public final List removedSongArtworkPaths;
   public final ArrayList songIds;
   public final ArrayList clearedSongArtworkIds;
   public final int clearedSongArtworkCount;

   public AlbumArtworkPersistenceResult(AlbumEntity album, List removedSongArtworkPaths, ArrayList songIds, ArrayList clearedSongArtworkIds, int clearedSongArtworkCount) {
      this.album = album;
      this.removedSongArtworkPaths = removedSongArtworkPaths;
      this.songIds = songIds;
      this.clearedSongArtworkIds = clearedSongArtworkIds;
      this.clearedSongArtworkCount = clearedSongArtworkCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlbumArtworkPersistenceResult)) {
         return false;
      } else {
         AlbumArtworkPersistenceResult result = (AlbumArtworkPersistenceResult)other;
         // Fields are checked in declaration order and the first mismatch returns false; the
         // primitive count is compared last with ==.
         if (!this.album.equals(result.album)) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.removedSongArtworkPaths, result.removedSongArtworkPaths)) {
            return false;
         } else if (!this.songIds.equals(result.songIds)) {
            return false;
         } else if (!this.clearedSongArtworkIds.equals(result.clearedSongArtworkIds)) {
            return false;
         } else {
            return this.clearedSongArtworkCount == result.clearedSongArtworkCount;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31; for example, with all four
      // object hashes 0 and a count of 3 the result is 3.
      return (((((this.album.hashCode() * 31 + this.removedSongArtworkPaths.hashCode()) * 31 + this.songIds.hashCode()) * 31 + this.clearedSongArtworkIds.hashCode()) * 31) + Integer.hashCode(this.clearedSongArtworkCount));
   }

   @Override
   public final String toString() {
      // HashBuilder.build receives the partial text, the cleared count and the closing parenthesis
      // as separate arguments.
      return HashBuilder.build(new StringBuilder("AlbumArtworkPersistenceResult(album=").append(this.album).append(", removedSongArtworkPaths=").append(this.removedSongArtworkPaths).append(", songIds=").append(this.songIds).append(", clearedSongArtworkIds=").append(this.clearedSongArtworkIds).append(", clearedSongArtworkCount="), this.clearedSongArtworkCount, ")");
   }
}
