/*
 * Wraps a SmartCollectionMoreSummary as a CollectionState value whose equality, hash and text all
 * come from that summary alone.
 */
package app.collection;

public final class RecentlyAddedItem implements CollectionState {
   public final SmartCollectionMoreSummary summary;

   public RecentlyAddedItem(SmartCollectionMoreSummary summary) {
      this.summary = summary;
   }

   public boolean equals(Object other) {
       boolean result;

      if (this != other) {
         // The exact-type check means a RecentlyPlayedItem holding an equal summary is still not
         // equal to this one.
         if (other instanceof RecentlyAddedItem) {
            RecentlyAddedItem item = (RecentlyAddedItem)other;
            if (this.summary.equals(item.summary)) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Hashing the summary alone keeps hashCode consistent with equals.
    */
   public int hashCode() {
      return this.summary.hashCode();
   }

   @Override
   public String toString() {
       StringBuilder builder = new StringBuilder("RecentlyAdded(summary=");
      builder.append(this.summary);
      builder.append(')');
      return builder.toString();
   }
}
