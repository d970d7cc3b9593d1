/*
 * Represents an identity provider that reports a failure for a QueueExecutionIdentity, holding the
 * exception and whether a fallback is allowed. identity() returns the stored identity. Equality
 * requires the same identity, an equal cause and the same canFallback flag.
 */
package app.playback3;

public final class ErrorState implements app.playback3.IdentityProvider {

   public final app.playback3.QueueExecutionIdentity identity;
   public final Exception cause;
   public final boolean canFallback;

   public ErrorState(app.playback3.QueueExecutionIdentity identity, Exception cause, boolean canFallback) {
      super();
      // Only identity is null-checked here. equals and hashCode call methods on cause directly, so
      // they expect a non-null cause.
      identity.getClass();
      this.identity = identity;
      this.cause = cause;
      this.canFallback = canFallback;
   }

   @Override
   public app.playback3.QueueExecutionIdentity identity() {
      return this.identity;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ErrorState) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.identity, (Object)((ErrorState)other).identity) && this.cause.equals(((ErrorState)other).cause) && this.canFallback == ((ErrorState)other).canFallback) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Computes (identityHash*31 + causeHash)*31 + Boolean.hashCode(canFallback), where
    * Boolean.hashCode gives 1231 for true and 1237 for false.
    */
   public int hashCode() {
      int identityHash = this.identity.hashCode();
      int combined = this.cause.hashCode();
      combined = identityHash * 31 + combined;
      return combined * 31 + Boolean.hashCode(this.canFallback);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Error(identity=");
      builder.append(this.identity);
      builder.append(", cause=");
      builder.append(this.cause);
      builder.append(", canFallback=");
      builder.append(this.canFallback);
      builder.append(")");
      return builder.toString();
   }
}
