/*
 * Wraps one favorite flag with value equality, a hash from Boolean.hashCode and readable text.
 */
package app.sync;

public final class FavoriteToggleResult {
   public final boolean isFavorite;

   public FavoriteToggleResult(boolean isFavorite) {
      this.isFavorite = isFavorite;
   }

   @Override
   public final boolean equals(Object other) {
      // True for the same instance or for another FavoriteToggleResult with the same flag.
      if (this != other) {
         if (!(other instanceof FavoriteToggleResult)) {
            return false;
         }

         FavoriteToggleResult result = (FavoriteToggleResult)other;
         if (this.isFavorite != result.isFavorite) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.isFavorite);
   }

   @Override
   public final String toString() {
      return "FavoriteToggleResult(isFavorite=" + this.isFavorite + ")";
   }
}
