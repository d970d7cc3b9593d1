/*
 * Represents an identity provider that records that an item ended for a given
 * QueueExecutionIdentity at a position in milliseconds. The constructor requires the identity and
 * the item. Equality checks the identity, then the item, then the position, and the hash combines
 * them in that same order.
 */
package app.playback3;

import app.media.MediaMetadata;

public final class EndedState implements app.playback3.IdentityProvider {

   public final app.playback3.QueueExecutionIdentity identity;
   public final MediaMetadata item;
   public final long positionMs;

   public EndedState(app.playback3.QueueExecutionIdentity identity, MediaMetadata item, long positionMs) {
      super();
      // Calling getClass() on a null reference throws a NullPointerException, so identity and item
      // must be non-null. positionMs is stored without a range check.
      identity.getClass();
      item.getClass();
      this.identity = identity;
      this.item = item;
      this.positionMs = positionMs;
   }

   @Override
   public app.playback3.QueueExecutionIdentity identity() {
      return this.identity;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndedState)) {
         return false;
      } else {
         if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.identity, (Object)((EndedState)other).identity)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.item, (Object)((EndedState)other).item)) {
            return false;
         } else {
            return this.positionMs == ((EndedState)other).positionMs;
         }
      }
   }

   /**
    * Computes (identityHash*31 + itemHash)*31 + Long.hashCode(positionMs), where Long.hashCode
    * folds the high 32 bits into the low ones. For example, position 5 contributes 5.
    */
   public int hashCode() {
      int identityHash = this.identity.hashCode();
      int itemHash = this.item.hashCode();
      long positionMs = this.positionMs;
      return (identityHash * 31 + itemHash) * 31 + Long.hashCode(positionMs);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Ended(identity=");
      builder.append(this.identity);
      builder.append(", item=");
      builder.append(this.item);
      builder.append(", positionMs=");
      return builder.append(this.positionMs).append(")").toString();
   }
}
