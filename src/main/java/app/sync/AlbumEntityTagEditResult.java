/*
 * Value pairing an album entity id with a list of replaced artwork paths, compared by id first and
 * then by the list.
 */
package app.sync;

import app.lang.NullSafeEquals;

import java.util.List;

public final class AlbumEntityTagEditResult {
   public final long albumEntityId;
   public final List replacedArtworkPaths;

   public AlbumEntityTagEditResult(long albumEntityId, List replacedArtworkPaths) {
      this.albumEntityId = albumEntityId;
      this.replacedArtworkPaths = replacedArtworkPaths;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlbumEntityTagEditResult)) {
         return false;
      } else {
         AlbumEntityTagEditResult result = (AlbumEntityTagEditResult)other;
         // The long id is compared with != first, so the list comparison runs only when the ids
         // agree.
         if (this.albumEntityId != result.albumEntityId) {
            return false;
         } else {
            return NullSafeEquals.areEqual(this.replacedArtworkPaths, result.replacedArtworkPaths);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: id 5 with an empty list gives 5*31+1 = 156; the list must be non-null here even
      // though equals tolerates null.
      return ((Long.hashCode(this.albumEntityId) * 31) + this.replacedArtworkPaths.hashCode());
   }

   @Override
   public final String toString() {
      return "AlbumEntityTagEditResult(albumEntityId=" + this.albumEntityId + ", replacedArtworkPaths=" + this.replacedArtworkPaths + ")";
   }
}
