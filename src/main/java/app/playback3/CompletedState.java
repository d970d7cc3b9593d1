/*
 * Represents an identity provider that wraps one QueueExecutionIdentity and returns it from
 * identity(). Equality is a null-safe comparison of that identity, and the hash and text form come
 * from it as well.
 */
package app.playback3;

public final class CompletedState implements app.playback3.IdentityProvider {

   public final app.playback3.QueueExecutionIdentity identity;

   public CompletedState(app.playback3.QueueExecutionIdentity identity) {
      super();
      this.identity = identity;
   }

   @Override
   public app.playback3.QueueExecutionIdentity identity() {
      return this.identity;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompletedState)) {
         return false;
      } else {
         return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.identity, (Object)((CompletedState)other).identity);
      }
   }

   /**
    * Hashes by the identity alone, so values with equal identities fall in the same bucket.
    */
   public int hashCode() {
      return this.identity.hashCode();
   }

   public String toString() {
      return "Completed(identity=" + this.identity + ")";
   }
}
