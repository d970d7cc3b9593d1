/*
 * Wraps a SmartCollectionMoreSummary as a CollectionState value whose equality, hash and text all
 * come from that summary alone.
 */
package app.collection;

public final class RecentlyPlayedItem implements CollectionState {
   public final SmartCollectionMoreSummary summary;

   public RecentlyPlayedItem(SmartCollectionMoreSummary summary) {
      this.summary = summary;
   }

   public boolean equals(Object other) {
      if (this != other) {
         // A RecentlyAddedItem with an equal summary does not match, because of this type check.
         if (other instanceof RecentlyPlayedItem) {
            RecentlyPlayedItem item = (RecentlyPlayedItem)other;
            if (this.summary.equals(item.summary)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Hashing only the summary matches what equals compares.
    */
   public int hashCode() {
      return this.summary.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RecentlyPlayed(summary=");
      builder.append(this.summary);
      builder.append(')');
      return builder.toString();
   }
}
