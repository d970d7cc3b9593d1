/*
 * Pair of LinkedHashMaps keyed by path and by MediaStore id, compared, hashed and printed through
 * both maps.
 */
package app.sync;

import java.util.LinkedHashMap;

public final class SongIdentityIndex {
   public final LinkedHashMap byPath;
   public final LinkedHashMap byMediaStoreId;

   public SongIdentityIndex(LinkedHashMap byPath, LinkedHashMap byMediaStoreId) {
      this.byPath = byPath;
      this.byMediaStoreId = byMediaStoreId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SongIdentityIndex)) {
            return false;
         }

         SongIdentityIndex index = (SongIdentityIndex)other;
         // Map equality ignores insertion order, so two indexes holding the same entries added in
         // different orders are equal and hash alike, although toString lists them differently.
         if (!this.byPath.equals(index.byPath)) {
            return false;
         }

         if (!this.byMediaStoreId.equals(index.byMediaStoreId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Both maps must be non-null; two empty maps hash to 0*31+0 = 0.
      return ((this.byPath.hashCode() * 31) + this.byMediaStoreId.hashCode());
   }

   @Override
   public final String toString() {
      return "SongIdentityIndex(byPath=" + this.byPath + ", byMediaStoreId=" + this.byMediaStoreId + ")";
   }
}
