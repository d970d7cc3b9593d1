/*
 * Represents a start result reporting a plain start for one QueueExecutionIdentity. Equality is a
 * null-safe comparison of that identity.
 */
package app.playback3;

public final class StartedState implements app.playback3.StartResult {

   public final app.playback3.QueueExecutionIdentity identity;

   public StartedState(app.playback3.QueueExecutionIdentity identity) {
      super();
      this.identity = identity;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StartedState) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.identity, (Object)((StartedState)other).identity)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // The hash multiplies the identity hash by 31 and adds nothing. toString always reports
      // transition as null.
      return this.identity.hashCode() * 31;
   }

   public String toString() {
      return "Started(identity=" + this.identity + ", transition=null)";
   }
}
